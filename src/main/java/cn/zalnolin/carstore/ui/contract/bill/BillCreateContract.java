/*
 * Declares a presenter that creates a named bill under a store. Its view declares callbacks for
 * success and for failure.
 */
package cn.zalnolin.carstore.ui.contract.bill;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

public interface BillCreateContract {
    interface MvpView extends BaseView {

        void createSuc();

        void doFail(Throwable e);
    }


    abstract class Presenter extends BasePresenter<MvpView> {
        public abstract void createBill(String storeId, String billName);
    }
}
