/*
 * Binds an abstract presenter to its view through BasePresenter's type parameter; one token-only
 * request, and the view accepts a customer-entity list or a throwable.
 */
package cn.zalnolin.carstore.ui.contract.bill;

import cn.zalnolin.carstore.data.entity.CustomerEntity;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

import java.util.List;

public interface FailCustomerContract {

    interface MvpView extends BaseView {
        void doFail(Throwable t);

        void getListSuc(List<CustomerEntity> list);
    }

    abstract class Presenter extends BasePresenter<MvpView> {

        public abstract void getFailCustomerList(String token);
    }
}
