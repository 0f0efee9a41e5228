/*
 * Declares a view with only a failure callback and a presenter with no operations beyond
 * BasePresenter.
 */
package cn.zalnolin.carstore.ui.contract.bill;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

public interface CreateBillContract {
    interface MvpView extends BaseView {

        void doFail(Throwable e);
    }


    abstract class Presenter extends BasePresenter<CreateBillContract.MvpView> {
    }
}
