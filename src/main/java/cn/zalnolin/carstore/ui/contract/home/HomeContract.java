/*
 * Binds a view that reports a Throwable through doFail to a presenter with no declared operations.
 */
package cn.zalnolin.carstore.ui.contract.home;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

public interface HomeContract {
    interface MvpView extends BaseView {
        void doFail(Throwable e);
    }

    abstract class Presenter extends BasePresenter<MvpView> {
    }
}
