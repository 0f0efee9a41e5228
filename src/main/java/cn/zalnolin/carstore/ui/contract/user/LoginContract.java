/*
 * Pairs a login view with its presenter for phone-and-code sign-in: request a code, exchange phone
 * and code for a TokenEntity, fetch a ProtocolEntity by type, and load a UserPackageEntity by
 * phone. Besides the Throwable-based doFail, the view has a separate getCodeFail taking a message
 * string.
 */
package cn.zalnolin.carstore.ui.contract.user;

import cn.zalnolin.carstore.data.entity.ProtocolEntity;
import cn.zalnolin.carstore.data.entity.TokenEntity;
import cn.zalnolin.carstore.data.entity.UserPackageEntity;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

public interface LoginContract {
    interface MvpView extends BaseView {
        void getCodeSuc();
        void getCodeFail(String msg);
        void loginSuc(TokenEntity token);
        void getSuc(ProtocolEntity protocolEntity);
        void doFail(Throwable throwable);
        void getUserPackageSuc(UserPackageEntity userPackage);
    }

    abstract class Presenter extends BasePresenter<MvpView> {

        public abstract void getCode(String phone);
        public abstract void loginByCode(String phone, String code);
        public abstract void getProtocol(String type);
        public abstract void getUserPackage(String phone);
    }
}
