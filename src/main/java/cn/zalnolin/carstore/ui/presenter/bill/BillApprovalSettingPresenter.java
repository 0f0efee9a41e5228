/*
 * Reads, removes, adds and configures approval users for a ledger member through UserBiz.
 * getApproval hands its result to getApprovalSuc. The three write methods share one completion
 * signal, suc, which fires only when the error callback gets an AppException with code 200. Every
 * other error, and any failure of getApproval, is ignored, so the view hears nothing.
 */
package cn.zalnolin.carstore.ui.presenter.bill;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.data.entity.ApprovalUser;
import cn.zalnolin.carstore.ui.contract.bill.BillApprovalSettingContract;

import com.caldetec.iot.common.exception.AppException;

public class BillApprovalSettingPresenter extends BillApprovalSettingContract.Presenter {
    @Override
    public void getApproval(String ledgerId, String memberId) {
        // A failed load leaves the view unchanged.
        startTask(UserBiz.getInstance().getApprovalUser(ledgerId, memberId), target -> {
                    mvpView.getApprovalSuc(target);
                },
                throwable -> {
                });
    }

    @Override
    public void deleteApproval(String ledgerId, String approvalId) {
        startTask(UserBiz.getInstance().deleteApprova(ledgerId, approvalId), target -> {

                },
                throwable -> {
                    // Code 200 counts as success and any other code or error is ignored.
                    if (throwable instanceof AppException && ((AppException) throwable).getCode() == 200) {
                        mvpView.suc();
                    }
                });
    }

    @Override
    public void addApproval(String ledgerId, ApprovalUser.ApprovasBean bean) {
        // Adding uses the same code-200 rule as deleteApproval, so suc alone cannot tell the view
        // which write finished.
        startTask(UserBiz.getInstance().addApprova(ledgerId, bean), target -> {

                },
                throwable -> {
                    if (throwable instanceof AppException && ((AppException) throwable).getCode() == 200) {
                        mvpView.suc();
                    }
                });
    }

    @Override
    public void setApprovalType(String ledgerId, ApprovalUser bean) {
        // The whole ApprovalUser is sent, not a single bean, and success again arrives only as
        // code 200.
        startTask(UserBiz.getInstance().setApprovalType(ledgerId, bean), target -> {

                },
                throwable -> {
                    if (throwable instanceof AppException && ((AppException) throwable).getCode() == 200) {
                        mvpView.suc();
                    }
                });
    }
}
