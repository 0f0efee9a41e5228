/*
 * Binds an abstract presenter to its view through BasePresenter's type parameter; one request
 * takes a token and image path strings, and the view gets strings or a throwable.
 */
package cn.zalnolin.carstore.ui.contract.bill;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

import java.util.List;

public interface MemoContract {

    interface MvpView extends BaseView {
        void doFail(Throwable t);

        void uploadSuc(List<String> response);
    }

    abstract class Presenter extends BasePresenter<MvpView> {

        public abstract void uploadImages(String token, List<String> imagePathList);

    }
}
