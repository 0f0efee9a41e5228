/*
 * Loads either the public or the caller's own customer list for a bill and delivers both through
 * the same getListSuc.
 */
package cn.zalnolin.carstore.ui.presenter.bill;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.ui.contract.bill.BillCustomerContract;

public class BillCustomerPresenter extends BillCustomerContract.Presenter {
    @Override
    public void getPublicCustomerList(String billId) {
        startTask(UserBiz.getInstance().getCustomerList(billId), target -> {
                    mvpView.getListSuc(target);
                },
                throwable -> {

                });
    }

    @Override
    public void getMyCustomerList(String billId) {
        // Shares getListSuc with the public list, so the view has to track which request it
        // issued; failures of either are ignored.
        startTask(UserBiz.getInstance().getMyCustomerList(billId), target -> {
                    mvpView.getListSuc(target);
                },
                throwable -> {

                });
    }
}
