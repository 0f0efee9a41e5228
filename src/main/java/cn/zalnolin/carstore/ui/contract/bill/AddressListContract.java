/*
 * Declares the MVP pairing for an address list screen. The presenter loads, adds and edits
 * addresses under an id. The view declares callbacks for a loaded list, a finished add and a
 * failure that carries the Throwable.
 */
package cn.zalnolin.carstore.ui.contract.bill;

import cn.zalnolin.carstore.data.entity.AddressEntity;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

import java.util.List;

public interface AddressListContract {
    interface MvpView extends BaseView {
        void getAddressListSuc(List<AddressEntity> list);

        /**
         * This is the only success callback for changes. The view declares no separate callback
         * for a finished edit.
         */
        void addSuc();

        void doFail(Throwable e);
    }


    abstract class Presenter extends BasePresenter<AddressListContract.MvpView> {
        public abstract void getAddressList(String id);

        /**
         * 添加地址
         */
        public abstract void addAddress(String id, AddressEntity address);

        /**
         * 编辑地址
         *
         * @param id
         * @param addressId
         * @param address
         */
        public abstract void editAddress(String id, String addressId, AddressEntity address);

    }
}
