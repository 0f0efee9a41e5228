/*
 * Creates, edits and loads customer records and uploads their images, each through a UserBiz
 * request run by startTask. Create and edit handle errors the same way: an AppException with code
 * 200 means success, and both report it through createSuc. Images are compressed with Luban and
 * uploaded one at a time. Their URLs are collected in one list that the callbacks of a single call
 * share until every image has answered.
 */
package cn.zalnolin.carstore.ui.presenter.store;

import android.text.TextUtils;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.data.entity.CustomerEntity;
import cn.zalnolin.carstore.ui.contract.store.CreateCustomerContract;

import com.caldetec.iot.common.base.BaseApplication;
import com.caldetec.iot.common.exception.AppException;
import com.caldetec.iot.common.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CreateCustomerPresenter extends CreateCustomerContract.Presenter {
    /**
     * A throwable that is not an AppException goes straight to onFail. An AppException with code
     * 200 calls createSuc, and any other code is logged with both messages and sent to onFail.
     */
    @Override
    public void createCustomer(String userToken, CustomerEntity customerEntity) {
        startTask(UserBiz.getInstance().createCustomer(userToken, customerEntity), data ->{

        }, throwable ->{
            if(!(throwable instanceof AppException)){
                mvpView.onFail(throwable);
                return;
            }
            if( ((AppException)throwable).getCode() == 200){
                mvpView.createSuc();
            }else {
                LogUtils.e("error_info", throwable.getMessage()+"-"+((AppException)throwable).getMsg());
                mvpView.onFail(throwable);
            }
        });
    }

    /**
     * Follows the same rule as createCustomer, so the view cannot tell an edit from a create by
     * the callback.
     */
    @Override
    public void editCustomer(String userToken, String bizId, CustomerEntity customerEntity) {
        startTask(UserBiz.getInstance().editCustomer(userToken, bizId, customerEntity), data ->{

        }, throwable ->{
            if(!(throwable instanceof AppException)){
                mvpView.onFail(throwable);
                return;
            }
            if( ((AppException)throwable).getCode() == 200){
                mvpView.createSuc();
            }else {
                LogUtils.e("error_info", throwable.getMessage()+"-"+((AppException)throwable).getMsg());
                mvpView.onFail(throwable);
            }
        });
    }

    /**
     * Errors are dropped; getCustomerSuc fires only when a result arrives.
     */
    @Override
    public void getCustomer(String userToken, String customerId) {
        startTask(UserBiz.getInstance().getCustomer(userToken, customerId), data ->{
            mvpView.getCustomerSuc(data);
        },throwable ->{

        });
    }

    /**
     * Removes an empty entry at index 0 from the caller's list before uploading, and an empty list
     * starts no work.
     */
    @Override
    public void uploadImages(String token, List<String> imgList) {
        if(imgList.size() > 0){
            if(TextUtils.isEmpty(imgList.get(0))){
                imgList.remove(0);
            }
        }
        List<String> upLoadFileEntities = new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            mvpView.showLoading();
            // ignoreBy(1024) sets Luban's size threshold, below which a file is kept as it is.
            // Compressed copies go to the fixed target directory.
            Luban.with(BaseApplication.getAppContext())
                    .load(new File(imgList.get(i)))
                    .ignoreBy(1024)
                    .setTargetDir("/storage/emulated/0/com.xtxn.carstore/temp/multimedia")
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            startTask(UserBiz.getInstance().upload(token, file),uploadEntity ->{
                                upLoadFileEntities.add(uploadEntity.getUrl());
                                LogUtils.e("photo_url", uploadEntity.getUrl() +"--"+upLoadFileEntities.size()+"-"+imgList.size());
                                // uploadSuc fires when the URL count equals the list size. For
                                // example, two paths give one call after the second URL arrives,
                                // with URLs in the order uploads finish.
                                if(upLoadFileEntities.size() == imgList.size()){
                                    mvpView.uploadSuc(upLoadFileEntities);
                                    LogUtils.e("upload_suc", "-------");
                                }
                            },error ->{
                                // A failure here only hides loading and sends no error. uploadSuc
                                // then never fires, and the view gets no failure callback.
                                mvpView.hideLoading();
                            });
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.e("compress_error", e.toString());
                            mvpView.hideLoading();
                        }
                    }).launch();
        }
    }
}
