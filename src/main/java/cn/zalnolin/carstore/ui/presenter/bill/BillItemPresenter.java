/*
 * Fetches a bill's items of one type and passes them to the view through doSuc, ignoring failures.
 */
package cn.zalnolin.carstore.ui.presenter.bill;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.ui.contract.bill.BillItemContract;

public class BillItemPresenter extends BillItemContract.Presenter {
    @Override
    public void getBillItemList(String billId, int type) {
        startTask(UserBiz.getInstance().getBillItemList(billId, type), target -> {
                    mvpView.doSuc(target);
                },
                throwable -> {
                });
    }

}
