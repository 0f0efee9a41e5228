/*
 * Pairs a presenter that checks an image at a file path with a view offering scanSuccess with a
 * String result and scanFail with no argument.
 */
package cn.zalnolin.carstore.ui.contract.find;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

public interface SearchVinContract {
    interface MvpView extends BaseView {
        void scanFail();

        void scanSuccess(String data);
    }

    abstract class Presenter extends BasePresenter<MvpView> {
        public abstract void checkImage(String path);
    }
}
