/*
 * Declares a presenter that loads one member's detail for a store, member, month and id. The view
 * declares callbacks for the MemberDetailEntity and for failure.
 */
package cn.zalnolin.carstore.ui.contract.bill;

import cn.zalnolin.carstore.data.entity.MemberDetailEntity;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

public interface BillMemberDetailContract {
    interface MvpView extends BaseView {
        void getMemberSuc(MemberDetailEntity data);

        void doFail(Throwable e);
    }

    abstract class Presenter extends BasePresenter<BillMemberDetailContract.MvpView> {
        /**
         * The month is passed as a string, like the ids.
         */
        public abstract void getMemberDetail(String storeId, String memberId, String month, String id);
    }
}
