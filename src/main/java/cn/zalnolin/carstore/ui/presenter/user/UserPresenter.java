/*
 * Loads and saves a user profile by id and uploads an image file. Each request goes from UserBiz
 * through startTask, and its outcome is reported to mvpView.
 */
package cn.zalnolin.carstore.ui.presenter.user;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.data.entity.UserEntity;
import cn.zalnolin.carstore.ui.contract.user.UserContract;

import com.caldetec.iot.common.exception.AppException;
import com.caldetec.iot.common.utils.LogUtils;

import java.io.File;

public class UserPresenter extends UserContract.Presenter {

    @Override
    public void getUserInfo(String id) {
        startTask(UserBiz.getInstance()
                .getUserInfo(id), result -> {
            mvpView.getUserInfoSuc(result);
        }, error -> {
            // A failed load is only logged, and the view gets no callback.
            LogUtils.e("error_info2", error.getMessage());
        });
    }

    @Override
    public void setUserInfo(String id, UserEntity entity) {
        startTask(UserBiz.getInstance()
                .setUserInfo(id, entity), result -> {

        }, error -> {
            // Saving counts as done only when the error callback receives an AppException with
            // code 200.
            if (error instanceof AppException && ((AppException) (error)).getCode() == 200) {
                mvpView.setSuc();
            }
        });
    }

    @Override
    public void uploadImg(String name, String path) {
        // The local path is wrapped in a File. On success the uploaded URL goes to the view; on
        // failure only the loading indicator is hidden.
        startTask(UserBiz.getInstance()
                        .upload(name, new File(path)),
                result -> {
                    mvpView.uploadImgSuc(result.getUrl());
                }, error -> {
                    mvpView.hideLoading();
                });
    }
}
