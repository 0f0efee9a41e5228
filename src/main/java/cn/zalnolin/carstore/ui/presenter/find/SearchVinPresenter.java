/*
 * Reads an image file, posts it Base64-encoded as a form to HttpConstant.OCR_URL with pid 1,
 * parses the JSON reply into a VinCodeEntity and reports either the VIN or a failure to the view.
 * The request runs synchronously inside checkImage through OkHttp's execute, so the method returns
 * only after a reply, an error or a timeout.
 */
package cn.zalnolin.carstore.ui.presenter.find;

import android.util.Base64;

import cn.zalnolin.carstore.data.entity.VinCodeEntity;
import cn.zalnolin.carstore.ui.contract.find.SearchVinContract;

import com.caldetec.iot.common.data.local.HttpConstant;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.caldetec.iot.common.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SearchVinPresenter extends SearchVinContract.Presenter {
    @Override
    public void checkImage(String path) {

        File jpgFile = new File(path);
        byte[] data;  //读取图片字节数组

        // try-with-resources closes the file stream whether the upload succeeds or throws.
        try (FileInputStream in = new FileInputStream(jpgFile)) {

            data = new byte[in.available()];
            in.read(data);
            String res = Base64.encodeToString(data, Base64.DEFAULT);
            OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(30,TimeUnit.SECONDS)
                    .readTimeout(60,TimeUnit.SECONDS)
                    .build();
            FormBody formBody = new FormBody.Builder().add("pid", "1")
                    .add("file", res).add("key","YOUR_VIN_KEY")
                    .add("secret", "YOUR_VIN_SECRET").build();
            String base_url = HttpConstant.OCR_URL;



            Request request = new Request.Builder()
                    .url(base_url)
                    .post(formBody)
                    .build();

            Call call = mOkHttpClient.newCall(request);
            Response response = call.execute();
            String result =response.body().string();
            LogUtils.e("scan_result", result);
            VinCodeEntity codeEntity = new Gson().fromJson(result,VinCodeEntity.class);
            // Success needs a parsed entity whose error code is the string "0"; a null parse
            // result, as Gson returns for an empty body, or any other code goes to scanFail.
            if (codeEntity != null && "0".equals(codeEntity.getErrorCode())){
                mvpView.scanSuccess(codeEntity.getVIN());
            }
            else {
                mvpView.scanFail();
            }

        } catch (IOException | JsonParseException e) {
            e.printStackTrace();
            mvpView.scanFail();

        }
    }
}
