/*
 * Pairs a presenter that creates a progress record from a store id and a CustomerProgressEntity
 * with a view whose doSuc callback takes no result data.
 */
package cn.zalnolin.carstore.ui.contract.customer;

import cn.zalnolin.carstore.data.entity.CustomerProgressEntity;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

public interface CreateProgressContract {
    interface MvpView extends BaseView {
        void doSuc();
    }

    abstract class Presenter extends BasePresenter<MvpView>{
        public abstract void createProgress(String storeId, CustomerProgressEntity progress);
    }
}
