/*
 * Runs the add-car screen's requests; most methods hand a UserBiz request to startTask and send
 * the result, a null, or the failure to a matching view callback. Writes (add, edit, delete) treat
 * an AppException with code 200 in the error callback as success and send other failures to
 * doFail. checkVin instead reads an image file, Base64-encodes it and posts it as a form to
 * HttpConstant.OCR_URL with OkHttp, then parses the JSON reply with Gson. Several lookups ignore
 * errors, so the view gets no callback when they fail.
 */
package cn.zalnolin.carstore.ui.presenter.store;

import android.util.Base64;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.data.entity.AddCarInfoEntity;
import cn.zalnolin.carstore.data.entity.CarPlateEntity;
import cn.zalnolin.carstore.data.entity.OrcCodeEntity;
import cn.zalnolin.carstore.data.entity.VinCodeEntity;
import cn.zalnolin.carstore.ui.contract.store.AddCarContract;

import com.caldetec.iot.common.data.local.HttpConstant;
import com.google.gson.Gson;
import com.caldetec.iot.common.exception.AppException;
import com.caldetec.iot.common.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class AddCarPresenter extends AddCarContract.Presenter {
    /**
     * Success arrives only as an AppException with code 200, which calls addCarSuc. Every other
     * throwable is logged and sent to doFail, and a normal result is ignored.
     */
    @Override
    public void addCar(String userToken, AddCarInfoEntity carInfoEntity) {
        startTask(UserBiz.getInstance().addCar(userToken, carInfoEntity), data ->{

        }, throwable ->{
            if( throwable instanceof AppException && ((AppException)throwable).getCode() == 200){
                mvpView.addCarSuc();
            }else{
                LogUtils.e("error_info", throwable.toString());
                mvpView.doFail(throwable);
            }
        });
    }

    /**
     * Failure is reported as getVinSuc(null), so the view has to treat a null argument as the
     * failed case.
     */
    @Override
    public void getCarInfo(String userToken, File file) {
        startTask(UserBiz.getInstance().getCarInfo(userToken, file), data ->{
            mvpView.getVinSuc(data);
        }, throwable ->{
            mvpView.getVinSuc(null);
        });
    }

    /**
     * Errors are dropped, so getCarInComeListSuc is never called when the request fails.
     */
    @Override
    public void getCarInComeList(String userToken, String carId) {
        startTask(UserBiz.getInstance().getCarIncomeList(userToken, carId), data ->{
            mvpView.getCarInComeListSuc(data);
        }, throwable ->{
        });
    }

    /**
     * Shares addCarSuc with addCar, so the view cannot tell an edit from an add by the callback.
     * Code 200 means success, and anything else goes to doFail.
     */
    @Override
    public void editCar(String userToken, String carId, AddCarInfoEntity carInfoEntity) {
        startTask(UserBiz.getInstance().editCar(userToken, carId, carInfoEntity), data ->{
        }, throable ->{
            if( throable instanceof AppException && ((AppException)throable).getCode() == 200){
                mvpView.addCarSuc();
            }else{
                mvpView.doFail(throable);
            }
        });
    }

    /**
     * Does work only when pid is "1"; for any other pid it returns with no callback. The request
     * runs on the calling thread through execute(), so it must not be called on the Android main
     * thread.
     */
    @Override
    public void checkVin(String filepath, String pid) {
        //图片内容string
        String imgContent = "";
        File file = new File(filepath);
        if(pid.equals("1")){
            try (FileInputStream ins = new FileInputStream(file)) {
                //获取数据长度
                int length = ins.available();
                byte[] buffer = new byte[length];
                //读取数据，写入byte类型数组中
                ins.read(buffer);
                //编码成string类型
                imgContent = Base64.encodeToString(buffer, Base64.DEFAULT);
                //设置超时时间
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(15, TimeUnit.SECONDS)
                        .writeTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .build();
                //设置参数
                RequestBody formBody = new FormBody.Builder()
                        .add("pid",pid)
                        .add("file",imgContent)//图片数据
                        .add("key","YOUR_OCR_KEY")
                        .add("secret", "YOUR_OCR_SECRET")
                        .build();
                //创建post请求
                Request request = new Request.Builder()
                        .url(HttpConstant.OCR_URL)
                        .post(formBody)
                        .build();
                //发送请求
                Call call = client.newCall(request);
                // Blocks until the reply arrives or a timeout passes (15 s connect, 30 s write, 60
                // s read). A timeout surfaces as an IOException, which the catch below handles.
                Response response = call.execute();
                ResponseBody body = response.body();
                String result = body.string();
                if(pid.equals("5")){
                    // OrcCodeEntity carries a numeric error code where 0 means success. The first
                    // result's field list is logged before the entity goes to getVinSuc.
                    OrcCodeEntity numberBean = new Gson().fromJson(result,OrcCodeEntity.class);
                    if (numberBean.getErrorCode() == 0) {//成功
                        LogUtils.e("result_info", numberBean.getResultList().get(0).getFieldList().toString());
                        mvpView.getVinSuc(numberBean);
                    }else{
                        mvpView.getVinSuc(null);
                    }
                }else{
                    // VinCodeEntity carries its error code as a string, so success is the text
                    // "0". Any other value sends null to getVinCode.
                    VinCodeEntity vinCodeEntity = new Gson().fromJson(result,VinCodeEntity.class);
                    if (vinCodeEntity.getErrorCode().equals("0")) {//成功
                        mvpView.getVinCode(vinCodeEntity);
                    }else{
                        mvpView.getVinCode(null);
                    }
                }
            } catch (IOException e) {
                // Read, network and timeout errors end here and give the view a null through the
                // same callback the success path would use.
                e.printStackTrace();
                if(pid.equals("5")){
                    mvpView.getVinSuc(null);
                }else{
                    mvpView.getVinCode(null);
                }
            }
        }
    }

    /**
     * This overload looks up a stored car by id, unlike the File overload above, and sends null to
     * getCarInfo on failure.
     */
    @Override
    public void getCarInfo(String userToken, String carId) {
        startTask(UserBiz.getInstance().getCar(userToken, carId), data ->{
            mvpView.getCarInfo(data);
        }, throwable ->{
            mvpView.getCarInfo(null);
        });
    }

    @Override
    public void getTemplate(String userToken) {
        // Only the collection inside the reply reaches the view, and errors are dropped.
        startTask(UserBiz.getInstance().getTemplate(userToken), data ->{
            mvpView.getTemplateSuc(data.getCollection());
        }, throwable ->{});
    }

    @Override
    public void getTemplateContent(String userToken, String id, String brand, String model, String vin, String engineSerial, String color, String licensePlate) {
        // The view receives either the reply's toString() or, on an AppException, its message
        // text, both through getTemplateContentSuc. Other throwables are ignored.
        startTask(UserBiz.getInstance().getTemplateContent(userToken, id,  brand,  model, vin, engineSerial,  color, licensePlate), data ->{
            mvpView.getTemplateContentSuc(data.toString());
            LogUtils.e("get_content_suc", data.toString());
        }, throable ->{
            if(throable instanceof AppException){
                LogUtils.e("get_content-", throable.toString());
                mvpView.getTemplateContentSuc(((AppException) throable).getMsg());
            }
        });
    }

    @Override
    public void getAccount(String userToken, String orgId) {
        startTask(UserBiz.getInstance().getBillAccount(userToken, orgId), data ->{
            mvpView.getAccountSuc(data);
        },throwable ->{});
    }

    @Override
    public void deleteCar(String userToken, String carId) {
        // Both a normal result and an AppException with code 200 count as success and call
        // addCarSuc, the same callback that add and edit use.
        startTask(UserBiz.getInstance().deleteCar(userToken, carId), dara ->{
            mvpView.addCarSuc();
        },throable ->{
            if( throable instanceof AppException && ((AppException)throable).getCode() == 200){
                mvpView.addCarSuc();
            }else{
                mvpView.doFail(throable);
            }
        });
    }

    @Override
    public void getOwner(String userToken, String carId) {
        startTask(UserBiz.getInstance().getOwner(userToken, carId), carOwnerEntity ->{
            mvpView.getCarOwner(carOwnerEntity);
        },throwable ->{});
    }

    @Override
    public void getMemo(String userToken, String carId) {
        startTask(UserBiz.getInstance().getMemo(userToken, carId), data ->{
            mvpView.getMemo(data);
        },throwable ->{});
    }

    @Override
    public void getVinCar(String userToken, String vin) {
        // Unlike most lookups here, failure is passed to getVinFail.
        startTask(UserBiz.getInstance().getVinCar(userToken, vin), data ->{
            mvpView.getVinCarInfo(data);
        },throwable ->{
            mvpView.getVinFail(throwable);
        });
    }

    @Override
    public void getCarPlate(String userToken, String carplate) {
        // The plate goes into a raw HashMap under the key "plate", and the result is cast to
        // CarPlateEntity before it reaches the view. Errors are ignored.
        HashMap hashMap = new HashMap();
        hashMap.put("plate", carplate);
        startTask(UserBiz.getInstance().getCarPlate(userToken, hashMap),data1 ->{
            mvpView.getCarPlate((CarPlateEntity) data1);
        },throwable ->{
        });
    }

    /**
     * Neither deleteImage nor postCarImage notifies the view, whether the request succeeds or
     * fails.
     */
    @Override
    public void deleteImage(String userToken, String imgUrl) {
        startTask(UserBiz.getInstance().deleteImage(userToken, imgUrl), data ->{

        },throwable ->{});
    }

    @Override
    public void postCarImage(String userToken, String carId, int type) {
        startTask(UserBiz.getInstance().postCarImage(userToken, carId, type), data ->{},throable ->{});
    }
}
