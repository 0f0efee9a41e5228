/*
 * Fetches customer state for the token and passes it to the view; errors are swallowed, so a
 * failure leaves the view uncalled.
 */
package cn.zalnolin.carstore.ui.presenter.bill;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.ui.contract.bill.CustomerManagerContract;

public class CustomerManagerPresenter extends CustomerManagerContract.Presenter {
    @Override
    public void getCustomerState(String token) {
        startTask(UserBiz.getInstance().getCustomerState(token),entity -> {
            mvpView.getCustomerStateSuc(entity);
        },e ->{});
    }
}
