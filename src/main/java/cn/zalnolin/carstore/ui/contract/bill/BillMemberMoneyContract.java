/*
 * Declares a presenter that loads member money figures for a store and bill. The view declares
 * callbacks for the MemberMoneyEntity or a failure.
 */
package cn.zalnolin.carstore.ui.contract.bill;

import cn.zalnolin.carstore.data.entity.MemberMoneyEntity;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

public interface BillMemberMoneyContract {
    interface MvpView extends BaseView {
        void getListSuc(MemberMoneyEntity entities);

        void doFail(Throwable e);
    }

    abstract class Presenter extends BasePresenter<BillMemberMoneyContract.MvpView> {
        public abstract void getMemberMoneyList(String storeId, String billId);

    }
}
