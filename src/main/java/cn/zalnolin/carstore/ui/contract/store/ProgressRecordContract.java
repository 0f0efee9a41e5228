/*
 * Declares a view and a presenter bound to it, neither adding any members to their base types.
 */
package cn.zalnolin.carstore.ui.contract.store;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

public interface ProgressRecordContract {

    interface MvpView extends BaseView {

    }

    abstract class Presenter extends BasePresenter<MvpView> {

    }
}
