/*
 * Loads per-member money figures for a bill and sends either the list or the failure to the view.
 */
package cn.zalnolin.carstore.ui.presenter.bill;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.ui.contract.bill.BillMemberMoneyContract;

public class BillMemberMoneyPresenter extends BillMemberMoneyContract.Presenter {


    @Override
    public void getMemberMoneyList(String billId, String id) {
        // Unlike most presenters here, failures reach the view through doFail.
        startTask(UserBiz.getInstance().getMemberMoney(billId, id), target -> {
                    // The result reaches getListSuc as returned, with no unwrapping.
                    mvpView.getListSuc(target);
                },
                throwable -> {
                    mvpView.doFail(throwable);
                });
    }
}
