/*
 * Pairs a view with a presenter keyed by a shop identifier: one call fetches a StoreCurrentEntity,
 * the other a list of BillCarEntity filtered by a String-to-Object parameter map; the view
 * declares no failure callback.
 */
package cn.zalnolin.carstore.ui.contract.store;

import cn.zalnolin.carstore.data.entity.BillCarEntity;
import cn.zalnolin.carstore.data.entity.StoreCurrentEntity;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

import java.util.List;
import java.util.Map;

public interface StoreSaleContract {
    interface MvpView extends BaseView {
        void getStoreSuc(StoreCurrentEntity storeCurrentEntity);
        void getCarListSuc(List<BillCarEntity> list);
    }

    abstract class Presenter extends BasePresenter<MvpView> {

        public abstract void getStoreCurrent(String shop);
        public abstract void getCarList(String shop, Map<String, Object> map);
    }
}
