/*
 * Lists a ledger's members, removes or approves them, and fetches the bill's code for the view.
 * The list is unwrapped to its collection before delivery. Removal and approval both signal
 * deleteSuc, only for an AppException with code 200, so the view reacts the same way to either.
 */
package cn.zalnolin.carstore.ui.presenter.bill;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.data.entity.CheckUserEntity;
import cn.zalnolin.carstore.ui.contract.bill.BillMemberListContract;

import com.caldetec.iot.common.exception.AppException;

public class BillMemberListPresenter extends BillMemberListContract.Presenter {
    @Override
    public void getMemberList(String id, String ledgerId) {
        startTask(UserBiz.getInstance().getMemberList(id, ledgerId), target -> {
                    mvpView.getListSuc(target.getCollection());
                },
                throwable -> {

                });
    }

    @Override
    public void deleteMember(String memberId, String ledgerId) {
        startTask(UserBiz.getInstance().deleteStoreMember(memberId, ledgerId), target -> {

                },
                throwable -> {
                    // Other codes and errors are dropped.
                    if (throwable instanceof AppException && ((AppException) throwable).getCode() == 200) {
                        mvpView.deleteSuc();
                    }
                });

    }

    @Override
    public void getBillCode(String id) {
        // Calls getMemberUrl, the same call the member presenters use for their link, but delivers
        // the result through getCodeSuc.
        startTask(UserBiz.getInstance().getMemberUrl(id), target -> {
                    mvpView.getCodeSuc(target);
                },
                throwable -> {

                });
    }

    @Override
    public void passMember(String id, CheckUserEntity entity) {
        startTask(UserBiz.getInstance().billMemberPass(id,entity), target -> {

                },
                throwable -> {
                    // Approving a member reuses deleteSuc on code 200.
                    if (throwable instanceof AppException && ((AppException) throwable).getCode() == 200) {
                        mvpView.deleteSuc();
                    }
                });
    }
}
