/*
 * Pairs a presenter that lists, adds and edits store addresses with a view that receives the
 * address list, addSuc, or doFail.
 */
package cn.zalnolin.carstore.ui.contract.store;

import cn.zalnolin.carstore.data.entity.StoreAddressEntity;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

import java.util.List;

public interface StoreAddressContract {
    interface MvpView extends BaseView {
        void getListSuc(List<StoreAddressEntity> list);
        void addSuc();

        void doFail(Throwable e);
    }

    abstract class Presenter extends BasePresenter<MvpView> {
        public abstract void getAddressList(String storeId);
        public abstract void addAddress(String storeId, StoreAddressEntity request);
        /**
         * editAddress places the address id after the request, unlike most calls in these
         * contracts, which pass ids before the payload.
         */
        public abstract void editAddress(String storeId, StoreAddressEntity request, String addressId);
    }
}
