/*
 * Binds an abstract presenter with eleven requests to a view with seven callbacks through
 * BasePresenter's type parameter. Failure reaches this view as a String, not a Throwable as in the
 * other contracts here.
 */
package cn.zalnolin.carstore.ui.contract.bill;

import cn.zalnolin.carstore.data.entity.ApprovalUser;
import cn.zalnolin.carstore.data.entity.BillIncomeEntity;
import cn.zalnolin.carstore.data.entity.BillPayEntity;
import cn.zalnolin.carstore.data.entity.CheckUserEntity;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

import java.util.List;

public interface RecordPayContract {


    interface MvpView extends BaseView {
        void doSuc();

        void getPaySuc(BillPayEntity billPayEntity);

        void getIncomeSuc(BillIncomeEntity billIncomeEntity);

        void deleteSuc();

        void doFail(String s);

        void getApprovalUserSuc(List<ApprovalUser.ApprovasBean> response);

        void uploadSuc(List<String> url);
    }

    abstract class Presenter extends BasePresenter<MvpView> {

        public abstract void uploadImages(String token, List<String> imgUrl);

        public abstract void getApprovalUser(String token, String shopId);

        public abstract void setCheckUser(String token, CheckUserEntity checkUserEntity);

        public abstract void savePay(String token, BillPayEntity billPayEntity);

        public abstract void saveIncome(String token, BillIncomeEntity billIncomeEntity);

        /**
         * Income and pay are requested per shop id, yet each callback delivers a single entity,
         * not a list.
         */
        public abstract void getBillIncome(String token, String shopId);

        public abstract void getBillPay(String token, String shopId);

        public abstract void deleteBillPay(String token, String id);

        /**
         * From here on the first String parameter is named s rather than token; the contract does
         * not constrain its content.
         */
        public abstract void deleteBillIncome(String s, String id);

        /**
         * Edit requests take the target id as a separate argument next to the full entity.
         */
        public abstract void editBillPay(String s, String id, BillPayEntity billPayEntity);

        public abstract void editIncome(String s, String payId, BillIncomeEntity billIncomeEntity);
    }
}
