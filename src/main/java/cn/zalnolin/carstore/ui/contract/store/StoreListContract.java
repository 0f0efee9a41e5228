/*
 * Pairs a presenter that lists stores and adds one from a CollectionBean with a view that receives
 * the list, addSuc, or doFail. Both presenter calls take a store id.
 */
package cn.zalnolin.carstore.ui.contract.store;

import cn.zalnolin.carstore.data.entity.StoreListEntity;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

import java.util.List;

public interface StoreListContract {
    interface MvpView extends BaseView {
        void getListSuc(List<StoreListEntity.CollectionBean> list);

        void addSuc();

        void doFail(Throwable e);
    }

    abstract class Presenter extends BasePresenter<MvpView> {
        public abstract void getStoreList(String storeId);
        public abstract void addStore(String storeId, StoreListEntity.CollectionBean request);
    }
}
