/*
 * Loads a bill's members and its member link through UserBiz and passes each to the view, ignoring
 * failures.
 */
package cn.zalnolin.carstore.ui.presenter.bill;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.ui.contract.bill.BillMemberContract;

public class BillMemberPresenter extends BillMemberContract.Presenter {

    @Override
    public void getMemberList(String billId, String storeId) {
        startTask(UserBiz.getInstance().getMemberList(billId,storeId), target -> {
                    // Unlike BillMemberListPresenter, the whole result goes to getListSuc without
                    // taking its collection.
                    mvpView.getListSuc(target);
                },
                throwable -> {

                });
    }

    @Override
    public void getUrl(String id) {
        startTask(UserBiz.getInstance().getMemberUrl(id), target -> {
                    mvpView.getUrlSuc(target);
                },
                throwable -> {

                });
    }
}
