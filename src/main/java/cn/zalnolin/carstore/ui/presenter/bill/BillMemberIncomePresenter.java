/*
 * Implements the member contract but only fetches the member link; getMemberList does nothing
 * here.
 */
package cn.zalnolin.carstore.ui.presenter.bill;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.ui.contract.bill.BillMemberContract;

public class BillMemberIncomePresenter extends BillMemberContract.Presenter {

    @Override
    public void getMemberList(String billId, String storeId) {
    }

    @Override
    public void getUrl(String id) {
        // The result of getMemberUrl goes straight to getUrlSuc, and failures are ignored.
        startTask(UserBiz.getInstance().getMemberUrl(id), target -> {
                    mvpView.getUrlSuc(target);
                },
                throwable -> {

                });
    }
}
