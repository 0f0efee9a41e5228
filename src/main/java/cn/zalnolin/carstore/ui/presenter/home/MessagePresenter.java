/*
 * Requests the message list for a token through UserBiz and passes the list to getMessageSuc, or
 * the error to doFail.
 */
package cn.zalnolin.carstore.ui.presenter.home;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.ui.contract.home.MessageContract;

public class MessagePresenter extends MessageContract.Presenter {

    @Override
    public void getMessageList(String token) {
        startTask(
                UserBiz.getInstance().getMsgList(token),
                messageEntityList -> mvpView.getMessageSuc(messageEntityList),
                throwable -> mvpView.doFail(throwable)
        );
    }
}
