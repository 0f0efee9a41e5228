/*
 * Pairs a presenter that uploads photos and creates, edits and loads a customer with a view
 * reporting each outcome. Failures arrive through onFail rather than the doFail name used by most
 * other contracts.
 */
package cn.zalnolin.carstore.ui.contract.store;

import cn.zalnolin.carstore.data.entity.CustomerEntity;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

import java.util.List;

public interface CreateCustomerContract {
    interface MvpView extends BaseView {
        void uploadSuc(List<String> list);

        void createSuc();

        void getCustomerSuc(CustomerEntity entity);

        void onFail(Throwable e);
    }

    abstract class Presenter extends BasePresenter<MvpView> {
        public abstract void uploadImages(String storeId, List<String> photos);

        public abstract void createCustomer(String storeId, CustomerEntity customer);

        /**
         * editCustomer and getCustomer identify the customer by a String id passed after the store
         * id.
         */
        public abstract void editCustomer(String storeId, String id, CustomerEntity customer);

        public abstract void getCustomer(String storeId, String id);
    }
}
