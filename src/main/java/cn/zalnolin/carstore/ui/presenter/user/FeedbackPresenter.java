/*
 * Sends feedback text with a feedback entity through UserBiz and tells the view once the
 * submission has gone through.
 */
package cn.zalnolin.carstore.ui.presenter.user;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.data.entity.FeedbackEntity;
import cn.zalnolin.carstore.ui.contract.user.FeedbackContract;

import com.caldetec.iot.common.exception.AppException;

public class FeedbackPresenter extends FeedbackContract.Presenter {

    @Override
    public void sendContent(String content, FeedbackEntity entity) {
        startTask(UserBiz.getInstance()
                .feedback(content, entity), result -> {

        }, error -> {
            // Success comes in on the error callback as an AppException with code 200; the result
            // callback and all other errors leave the view unchanged.
            if (error instanceof AppException && ((AppException) error).getCode() == 200) {
                mvpView.doSuc();
            }
        });
    }
}
