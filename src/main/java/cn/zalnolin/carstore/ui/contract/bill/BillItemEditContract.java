/*
 * Declares the MVP pairing for editing bill items. The presenter loads the list, pushes a whole
 * list, and adds or deletes single items. Each of these operations has its own success callback on
 * the view, and failures go to doFail.
 */
package cn.zalnolin.carstore.ui.contract.bill;

import cn.zalnolin.carstore.data.entity.BillItemEntity;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

import java.util.List;

public interface BillItemEditContract {
    interface MvpView extends BaseView {

        void getListSuc(List<BillItemEntity> list);

        void pushSuc();

        void addSuc();

        void deleteSuc();

        void doFail(Throwable e);
    }


    abstract class Presenter extends BasePresenter<MvpView> {
        public abstract void getList(String storeId, int carId);

        /**
         * The second parameter is named carId but holds the full list of BillItemEntity to send.
         */
        public abstract void pushList(String storeId, List<BillItemEntity> carId);

        public abstract void addItem(String billId, BillItemEntity item);

        public abstract void deleteItem(String billId, String id);
    }
}
