/*
 * Asks UserBiz for the protocol entity using the caller's token and passes a successful result to
 * the view's getSuc; a failure reaches no view method.
 */
package cn.zalnolin.carstore.ui.page.user;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.ui.contract.user.AboutContract;

public class AboutPresenter  extends AboutContract.Presenter {
    @Override
    public void getProtocol(String token) {
        startTask(UserBiz.getInstance().getProtocol(token), protocolEntity -> {
            mvpView.getSuc(protocolEntity);
        }, e -> {

        });
    }
}
