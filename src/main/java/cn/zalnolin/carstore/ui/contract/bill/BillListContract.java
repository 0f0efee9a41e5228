/*
 * Declares the MVP pairing for the bill list screen. The presenter loads a store's bills, creates
 * one by name, or switches the active bill. The view declares separate callbacks for the list,
 * creation, switching and failure.
 */
package cn.zalnolin.carstore.ui.contract.bill;

import cn.zalnolin.carstore.data.entity.BillEntity;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

import java.util.List;

public interface BillListContract {
    interface MvpView extends BaseView {
        void createSuc();

        void switchSuc();

        void doFail(Throwable e);

        void doSuc(List<BillEntity.CollectionBean> list);
    }

    abstract class Presenter extends BasePresenter<BillListContract.MvpView> {

        /**
         * 获取用户所有帐套
         */
        public abstract void getBillList(String storeId);

        /**
         * 创建帐套
         */
        public abstract void createBill(String storeId, String billName);

        /**
         * Reported through switchSuc, which carries no data.
         */
        public abstract void switchBill(String storeId, String billId);
    }
}
