/*
 * Loads the list of failed customers for the token; errors are passed to the view's doFail rather
 * than dropped.
 */
package cn.zalnolin.carstore.ui.presenter.bill;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.ui.contract.bill.FailCustomerContract;

public class FailCustomerPresenter extends FailCustomerContract.Presenter {
    @Override
    public void getFailCustomerList(String token) {
        startTask(UserBiz.getInstance().getFailCustomerList(token),entity -> {
            mvpView.getListSuc(entity);
        },e -> mvpView.doFail(e));
    }
}
