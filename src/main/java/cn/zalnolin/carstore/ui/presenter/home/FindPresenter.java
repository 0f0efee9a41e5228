/*
 * Serves the find screen: getNewCar, getVinCar and getCarPlate go through UserBiz and startTask,
 * while checkVin posts an image file itself with OkHttp to HttpConstant.OCR_URL and parses the
 * reply. The pid argument sets the request's pid field and also picks which entity parses the
 * reply and which view callback receives it. Failures of the UserBiz calls reach mvpView.doFail,
 * except the code 200 case in getNewCar.
 */
package cn.zalnolin.carstore.ui.presenter.home;

import android.util.Base64;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.data.entity.OrcCodeEntity;
import cn.zalnolin.carstore.data.entity.VinCodeEntity;
import cn.zalnolin.carstore.ui.contract.home.FindContract;

import com.caldetec.iot.common.data.local.HttpConstant;
import com.google.gson.Gson;
import com.caldetec.iot.common.exception.AppException;
import com.caldetec.iot.common.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FindPresenter extends FindContract.Presenter {

    @Override
    public void getNewCar(String token) {
        startTask(
                UserBiz.getInstance().getNewCar(token),
                count -> {
                    LogUtils.e("get_count_suc",count + "----");
                    mvpView.getNewSuc(count);
                },
                throwable -> {
                    // An AppException with code 200 counts as a success: its message goes to
                    // getNewSuc in place of a count, and the return keeps doFail from running;
                    // every other error falls through to doFail.
                    if (throwable instanceof AppException) {
                        LogUtils.e("get_count---",throwable.toString());
                        AppException exception = (AppException) throwable;
                        if (exception.getCode() == 200) {
                            mvpView.getNewSuc(exception.getMsg());
                            return;
                        }
                    }
                    mvpView.doFail(throwable);
                }
        );
    }

    @Override
    public void checkVin(String path, String pid) {
        File jpgFile = new File(path);
        byte[] data;  //读取图片字节数组

        try (FileInputStream in = new FileInputStream(jpgFile)) {

            data = new byte[in.available()];
            in.read(data);
            String res = Base64.encodeToString(data, Base64.DEFAULT);


            OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(30,TimeUnit.SECONDS)
                    .readTimeout(60,TimeUnit.SECONDS)
                    .build();
            FormBody formBody = new FormBody.Builder().add("pid", pid)
                    .add("file", res).add("key", "YOUR_VIN_KEY")
                    .add("secret", "YOUR_VIN_SECRET").build();
            String base_url = HttpConstant.OCR_URL;



            Request request = new Request.Builder()
                    .url(base_url)
                    .post(formBody)
                    .build();

            Call call = mOkHttpClient.newCall(request);
            Response response = call.execute();
            String result =response.body().string();
            // With pid "5" the reply is parsed as an OrcCodeEntity, whose error code is numeric,
            // and reported through getVinSuc; any other pid is parsed as a VinCodeEntity, whose
            // error code is a string, and reported through getVinCode.
            if (pid.equals("5")){
                //营运证
                OrcCodeEntity codeEntity = new Gson().fromJson(result, OrcCodeEntity.class);
                // A zero code logs the first result's field list before calling getVinSuc, so such
                // a reply has to hold at least one result; any other code sends null to the view.
                if (codeEntity.getErrorCode().intValue() == 0){
                    LogUtils.e("result_info",codeEntity.getResultList().get(0).getFieldList().toString());
                    mvpView.getVinSuc(codeEntity);
                }
                else{
                    mvpView.getVinSuc(null);
                }

            }
            else {
                VinCodeEntity codeEntity = new Gson().fromJson(result, VinCodeEntity.class);
                // Putting the constant "0" on the left keeps a null error code from throwing and
                // sends it to the null branch.
                if (("0").equals(codeEntity.getErrorCode())){
                    mvpView.getVinCode(codeEntity);
                }
                else{
                    mvpView.getVinCode(null);
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
            if (pid.equals("5")){
                mvpView.getVinSuc(null);
            }
            else {
                mvpView.getVinCode(null);
            }

        }
    }

    @Override
    public void getVinCar(String token, String vin) {
        startTask(
                UserBiz.getInstance().getVinCar(token, vin),
                vinCarInfoEntity -> mvpView.getVinCarInfo(vinCarInfoEntity),
                throwable -> {
                    mvpView.doFail(throwable);
                }
        );
    }

    @Override
    public void getCarPlate(String token, String plate) {
        Map<String,Object> list = new HashMap<>();
        list.put("plate",plate);
        startTask(
                UserBiz.getInstance().getCarPlate(token, list),
                carPlateEntity -> {
                    mvpView.getCarPlate(carPlateEntity);
                },
                throwable -> {
                    mvpView.doFail(throwable);
                }
        );
    }


}
