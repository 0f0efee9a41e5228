/*
 * Binds an abstract presenter to its view through BasePresenter's type parameter; its one request
 * takes only a token, and the view accepts a customer-state entity or a throwable.
 */
package cn.zalnolin.carstore.ui.contract.bill;

import cn.zalnolin.carstore.data.entity.CustomerStateEntity;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

public interface CustomerManagerContract {

    interface MvpView extends BaseView {
        void doFail(Throwable t);

        void getCustomerStateSuc(CustomerStateEntity customerStateEntity);
    }

    abstract class Presenter extends BasePresenter<MvpView> {

        public abstract void getCustomerState(String token);
    }
}
