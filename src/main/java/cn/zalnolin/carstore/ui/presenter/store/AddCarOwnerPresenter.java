/*
 * Compresses local images and uploads them one at a time, hands the collected URLs to the view,
 * and saves car owner edits; each step is a UserBiz request run by startTask. Each image goes
 * through Luban first, and only the compressed file is uploaded. The uploaded URLs go into one
 * list that every callback of a single uploadImages call shares. Owner edits report success only
 * from the error callback, as an AppException with code 200.
 */
package cn.zalnolin.carstore.ui.presenter.store;

import android.text.TextUtils;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.data.entity.AddCarInfoEntity;
import cn.zalnolin.carstore.ui.contract.store.AddCarOwnerContract;

import com.caldetec.iot.common.base.BaseApplication;
import com.caldetec.iot.common.exception.AppException;
import com.caldetec.iot.common.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AddCarOwnerPresenter extends AddCarOwnerContract.Presenter {
    /**
     * The caller's list is changed in place: index 0 is removed when it is empty, and no other
     * entry is checked. An empty list starts no work and never calls uploadSuc.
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
            // showLoading runs once per image. Any compression or upload failure hides it and
            // calls doFail, and after that the URL count can no longer reach the list size.
            mvpView.showLoading();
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
                                // URLs are added in the order uploads finish, which may differ
                                // from input order. For example, with paths ["", a, b] the empty
                                // head is dropped, the size becomes 2, and uploadSuc fires when
                                // the second URL arrives.
                                if(upLoadFileEntities.size() == imgList.size()){
                                    mvpView.uploadSuc(upLoadFileEntities);
                                    LogUtils.e("upload_suc", "-------");
                                }
                            },error ->{
                                mvpView.hideLoading();
                                mvpView.doFail(error);
                            });
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.e("compress_error", e.toString());
                            mvpView.hideLoading();
                            mvpView.doFail(e);
                        }
                    }).launch();
        }
    }

    /**
     * A normal result is ignored. Only an AppException with code 200 calls editSuc, and any other
     * failure is dropped with no view callback.
     */
    @Override
    public void editCarOwner(String token, String carId, AddCarInfoEntity.OwnerDTOBean ownerDTOBean) {
        startTask(UserBiz.getInstance().editCarOwner(token, carId, ownerDTOBean),data ->{

        },throwable -> {
            if(throwable instanceof AppException && ((AppException)throwable).getCode() == 200){
                mvpView.editSuc();
            }
        });
    }
}
