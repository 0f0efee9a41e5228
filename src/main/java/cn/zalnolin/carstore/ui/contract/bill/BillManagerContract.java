/*
 * Declares the MVP pairing for managing the current bill. The presenter can load, delete, rename,
 * quit, switch and sync the bill, and can hand the admin role to another member. The view declares
 * result callbacks only for loading, deleting and switching, plus doFail. Most operations are
 * scoped by both a store id and a bill id; loading and quitting take a single id.
 */
package cn.zalnolin.carstore.ui.contract.bill;

import cn.zalnolin.carstore.data.entity.BaseCreateRequest;
import cn.zalnolin.carstore.data.entity.BillEntity;
import cn.zalnolin.carstore.data.entity.BillSyncEntity;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

public interface BillManagerContract {
    interface MvpView extends BaseView {

        void getCurrentBillSuc(BillEntity.CollectionBean item);

        void deleteSuc();

        void switchSuc();

        void doFail(Throwable e);
    }


    abstract class Presenter extends BasePresenter<BillManagerContract.MvpView> {
        /**
         * 获取当前帐套
         *
         * @param id
         */
        public abstract void getCurrentBill(String id);

        /**
         * Paired with deleteSuc.
         */
        public abstract void deleteBill(String id, String billId);

        /**
         * 转让管理员
         *
         * @param storeId
         * @param billId
         * @param request
         */
        public abstract void changeAdmin(String storeId, String billId, BaseCreateRequest request);

        /**
         * The view declares no callback specific to renaming.
         */
        public abstract void editBill(String storeId, String billId, String billName);

        /**
         * This is the only operation here that takes just a store id.
         */
        public abstract void quitBill(String storeId);

        /**
         * Takes the same parameters as boolSyncStore. Both carry a BillSyncEntity along with the
         * store id and bill id.
         */
        public abstract void syncStore(String storeId, String billId, BillSyncEntity entity);

        public abstract void switchBill(String storeId, String billId);

        public abstract void boolSyncStore(String storeId, String billId, BillSyncEntity entity);
    }
}
