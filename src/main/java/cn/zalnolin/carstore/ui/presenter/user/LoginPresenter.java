/*
 * Drives phone login for the login view: it requests an SMS code, logs in with phone and code, and
 * loads a protocol and a user package by id. Each method gives a UserBiz request and a success and
 * error callback to startTask, and reports back through mvpView.
 */
package cn.zalnolin.carstore.ui.presenter.user;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.data.entity.SmsEntity;
import cn.zalnolin.carstore.ui.contract.user.LoginContract;

import com.caldetec.iot.common.exception.AppException;
import com.caldetec.iot.common.utils.JsonUtils;

public class LoginPresenter extends LoginContract.Presenter {

    @Override
    public void loginByCode(String phone, String code) {
        startTask(UserBiz.getInstance()
                .loginByCode(phone, code), result -> {
            mvpView.loginSuc(result);
        }, error -> {
            // An AppException shows the message parsed from the server response, and any other
            // error shows its own message; both go to getCodeFail.
            if (error instanceof AppException) {
                mvpView.getCodeFail(JsonUtils.getErrorContent(((AppException) error).getResponse()));
            } else {
                mvpView.getCodeFail(error.getMessage());
            }
        });
    }

    @Override
    public void getCode(String phone) {
        SmsEntity entity = new SmsEntity();
        entity.setPhone(phone);
        startTask(UserBiz.getInstance()
                .getCode(entity), result -> {

        }, error -> {
            // Success is only signalled through the error path: an AppException with code 200
            // calls getCodeSuc, and other codes show the parsed response message.
            if (!(error instanceof AppException)) {
                mvpView.getCodeFail(error.getMessage());
                return;
            }
            AppException e = (AppException) error;
            if (e.getCode() == 200) {
                mvpView.getCodeSuc();
            } else {
                mvpView.getCodeFail(JsonUtils.getErrorContent(e.getResponse()));
            }
        });
    }

    @Override
    public void getProtocol(String id) {
        // Failures here and in getUserPackage reach no view callback.
        startTask(UserBiz.getInstance()
                .getProtocol(id), result -> {
            mvpView.getSuc(result);
        }, error -> {

        });
    }

    @Override
    public void getUserPackage(String id) {
        startTask(UserBiz.getInstance()
                        .getUserPackage(id)
                , result -> {
                    mvpView.getUserPackageSuc(result);
                }, error -> {
                });
    }
}
