/*
 * Pairs a presenter that creates a store from its name alone, with no store id, with a view
 * offering createSuc and doFail.
 */
package cn.zalnolin.carstore.ui.contract.store;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

public interface CreateStoreContract {
    interface MvpView extends BaseView {
        void doFail(Throwable e);

        void createSuc();
    }

    abstract class Presenter extends BasePresenter<MvpView> {
        public abstract void createStore(String storeName);
    }
}
