/*
 * Pairs a view with a presenter that sends a FeedbackEntity for a user id; the view learns the
 * outcome only through doSuc or a Throwable in doFail.
 */
package cn.zalnolin.carstore.ui.contract.user;

import cn.zalnolin.carstore.data.entity.FeedbackEntity;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

public interface FeedbackContract {
    interface MvpView extends BaseView {
        void doFail(Throwable throwable);
        void doSuc();
    }

    abstract class Presenter extends BasePresenter<MvpView> {

        public abstract void sendContent(String uId, FeedbackEntity feedbackEntity);
    }
}
