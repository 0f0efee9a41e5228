/*
 * Sends soft content and uploads one image for it. Sending reports doSuc only when the error path
 * receives an AppException with code 200 and drops other errors. An upload failure hides loading
 * and goes to doFail; a successful upload passes only the returned URL.
 */
package cn.zalnolin.carstore.ui.presenter.store;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.data.entity.SoftEntity;
import cn.zalnolin.carstore.data.entity.UploadEntity;
import cn.zalnolin.carstore.ui.contract.store.StoreSoftContract;

import com.caldetec.iot.common.exception.AppException;

import java.io.File;

public class StoreSoftPresenter extends StoreSoftContract.Presenter {

    @Override
    public void sendSoft(String token, SoftEntity entity) {
        startTask(UserBiz.getInstance().sendSoft(token, entity), ob -> {

        }, (Throwable t) -> {
            if (t instanceof AppException && ((AppException) t).getCode() == 200) {
                mvpView.doSuc();
            }
        });
    }

    /**
     * Each call uploads a single path, so several images need several calls.
     */
    @Override
    public void uploadImage(String token, String path) {
        File file = new File(path);
        startTask(UserBiz.getInstance().upload(token, file), (UploadEntity entity) -> {
            mvpView.uploadSuc(entity.getUrl());
        }, (Throwable t) -> {
            mvpView.hideLoading();
            mvpView.doFail(t);
        });
    }
}
