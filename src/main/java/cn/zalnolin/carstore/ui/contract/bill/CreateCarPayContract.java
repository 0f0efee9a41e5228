/*
 * Defines the view callbacks and presenter requests for one screen, tied together by
 * BasePresenter's type parameter; every request takes a token string first.
 */
package cn.zalnolin.carstore.ui.contract.bill;

import cn.zalnolin.carstore.data.entity.ApprovalUser;
import cn.zalnolin.carstore.data.entity.CarPayEntity;
import cn.zalnolin.carstore.data.entity.CheckUserEntity;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

import java.util.List;

public interface CreateCarPayContract {

    interface MvpView extends BaseView {
        /**
         * There are two parameterless success callbacks, and the contract itself does not say
         * which request leads to which.
         */
        void suc();

        void createSuc();

        void doFail(Throwable e);

        /**
         * Approval users arrive as the nested ApprovasBean type, not as ApprovalUser itself.
         */
        void getApprovalUserSuc(List<ApprovalUser.ApprovasBean> data);

        void getPaySuc(CarPayEntity car);
    }

    abstract class Presenter extends BasePresenter<MvpView> {

        public abstract void passCheck(String token, CheckUserEntity checkUserEntity);

        public abstract void createCarPay(String token, CarPayEntity carPayEntity);

        public abstract void getApprovalUser(String token, String key);

        public abstract void deleteCarPay(String token, String payId);

        public abstract void getPayEntity(String token, String payId);
    }


}
