/*
 * Pairs a presenter that loads a car's bill items for a store with a view that receives the list
 * or a failure.
 */
package cn.zalnolin.carstore.ui.contract.bill;

import cn.zalnolin.carstore.data.entity.BillItemEntity;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

import java.util.List;

public interface BillItemContract {
    interface MvpView extends BaseView {
        void doSuc(List<BillItemEntity> list);

        void doFail(Throwable e);
    }


    abstract class Presenter extends BasePresenter<BillItemContract.MvpView> {
        /**
         * carId is an int here, while most ids in these contracts are passed as strings.
         */
        public abstract void getBillItemList(String storeId, int carId);
    }
}
