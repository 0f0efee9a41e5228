/*
 * Declares the MVP pairing for bill approval settings. The presenter sets the approval type, loads
 * the current approval, and adds or deletes single approvers. The view declares callbacks for the
 * loaded ApprovalUser, a generic success and a failure.
 */
package cn.zalnolin.carstore.ui.contract.bill;

import cn.zalnolin.carstore.data.entity.ApprovalUser;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

public interface BillApprovalSettingContract {
    interface MvpView extends BaseView {

        /**
         * Apart from the fetch callback, this is the only success callback, so set, add and delete
         * have no callbacks of their own.
         */
        void suc();

        void doFail(Throwable e);

        void getApprovalSuc(ApprovalUser entity);
    }


    abstract class Presenter extends BasePresenter<BillApprovalSettingContract.MvpView> {

        public abstract void setApprovalType(String id, ApprovalUser entity);

        public abstract void getApproval(String id, String billId);

        public abstract void addApproval(String id, ApprovalUser.ApprovasBean entity);

        public abstract void deleteApproval(String id, String aprovId);
    }
}
