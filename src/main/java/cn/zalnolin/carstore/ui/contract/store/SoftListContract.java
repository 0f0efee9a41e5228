/*
 * Pairs a presenter that lists items by store id, plan id and keyword with a view that receives
 * SoftListEntity.CollectionBean items, or a Throwable through doFail.
 */
package cn.zalnolin.carstore.ui.contract.store;

import cn.zalnolin.carstore.data.entity.SoftListEntity;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

import java.util.List;

public interface SoftListContract {

    interface MvpView extends BaseView {
        void getListSuc(List<SoftListEntity.CollectionBean> list);

        void doFail(Throwable e);
    }

    abstract class Presenter extends BasePresenter<MvpView> {
        public abstract void getSoftList(String storeId, String planId, String keyword);
    }
}
