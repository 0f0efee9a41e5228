/*
 * Declares a presenter that requests a bill's income list. Its view adds no callbacks beyond
 * BaseView.
 */
package cn.zalnolin.carstore.ui.contract.bill;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

public interface BillMemberIncomeContract {
    interface MvpView extends BaseView {
    }

    abstract class Presenter extends BasePresenter<BillMemberIncomeContract.MvpView> {

        public abstract void getIncomeList(String billId);

    }
}
