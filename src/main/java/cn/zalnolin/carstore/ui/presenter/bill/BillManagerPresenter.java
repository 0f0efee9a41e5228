/*
 * Handles ledger administration for the view: loading the current bill, deleting, leaving,
 * switching, renaming, handing over admin, and two store-sync settings. Every write treats an
 * AppException with code 200 in the error callback as success. Delete, quit, rename, admin change
 * and both syncs report it through deleteSuc, and switch reports it through switchSuc. Only
 * delete, quit and changeAdmin forward other codes to doFail.
 */
package cn.zalnolin.carstore.ui.presenter.bill;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.data.entity.ApprovaRequest;
import cn.zalnolin.carstore.data.entity.BaseCreateRequest;
import cn.zalnolin.carstore.data.entity.BillSyncEntity;
import cn.zalnolin.carstore.ui.contract.bill.BillManagerContract;

import com.caldetec.iot.common.exception.AppException;

public class BillManagerPresenter extends BillManagerContract.Presenter {
    @Override
    public void getCurrentBill(String id) {
        // Failures that carry an error body are passed to doFail, which reads that body.
        startTask(UserBiz.getInstance().getCurrentBill(id), target -> {
                    mvpView.getCurrentBillSuc(target);
                },
                throwable -> {
                    // Failures without a response, including errors that are not AppException, are
                    // dropped.
                    if (throwable instanceof AppException && ((AppException) throwable).getResponse() != null) {
                        mvpView.doFail(throwable);
                    }
                });
    }

    @Override
    public void deleteBill(String ledgerId, String memberId) {
        startTask(UserBiz.getInstance().deleteBill(ledgerId, memberId), target -> {

                },
                throwable -> {
                    // The callback treats every failure as an AppException: code 200 means the
                    // delete went through, and anything else goes to doFail.
                    AppException e = (AppException) throwable;
                    if (e.getCode() == 200) {
                        mvpView.deleteSuc();
                    } else {
                        mvpView.doFail(throwable);
                    }
                });
    }

    @Override
    public void quitBill(String ledgerId) {
        startTask(UserBiz.getInstance().quitBill(ledgerId), target -> {

                },
                throwable -> {
                    // Leaving reuses deleteSuc, so the view handles a finished quit like a
                    // finished delete.
                    AppException e = (AppException) throwable;
                    if (e.getCode() == 200) {
                        mvpView.deleteSuc();
                    } else {
                        mvpView.doFail(throwable);
                    }
                });
    }

    @Override
    public void switchBill(String ledgerId, String memberId) {
        // memberId becomes the request's ledger id, and ledgerId is the first argument to
        // switchBill.
        ApprovaRequest request = new ApprovaRequest();
        request.setLedgerId(memberId);
        startTask(UserBiz.getInstance().switchBill(ledgerId, request), target -> {

                },
                throwable -> {
                    // Only code 200 is reported; other codes are dropped without a doFail call.
                    AppException e = (AppException) throwable;
                    if (e.getCode() == 200) {
                        mvpView.switchSuc();
                    }
                });
    }

    @Override
    public void editBill(String id, String memberId, String name) {
        BaseCreateRequest request = new BaseCreateRequest();
        request.setName(name);
        startTask(UserBiz.getInstance().editBill(id, memberId, request), target -> {

                },
                throwable -> {
                    // A rename reports through deleteSuc on code 200; other codes are dropped.
                    AppException e = (AppException) throwable;
                    if (e.getCode() == 200) {
                        mvpView.deleteSuc();
                    }
                });
    }

    @Override
    public void changeAdmin(String id, String memberId, BaseCreateRequest request) {
        startTask(UserBiz.getInstance().billChangeAdmin(id, memberId, request), target -> {

                },
                throwable -> {
                    AppException e = (AppException) throwable;
                    // Unlike editBill, any code other than 200 reaches doFail.
                    if (e.getCode() == 200) {
                        mvpView.deleteSuc();
                    }else {
                        mvpView.doFail(throwable);
                    }
                });
    }

    @Override
    public void syncStore(String ledgerId, String memberId, BillSyncEntity entity) {
        // setSyncShop here and setBoolSyncShop below take the same arguments and both end in
        // deleteSuc on code 200, so the view cannot tell them apart by callback.
        startTask(UserBiz.getInstance().setSyncShop(ledgerId, memberId, entity), target -> {

                },
                throwable -> {
                    AppException e = (AppException) throwable;
                    if (e.getCode() == 200) {
                        mvpView.deleteSuc();
                    }
                });
    }

    @Override
    public void boolSyncStore(String ledgerId, String memberId, BillSyncEntity entity) {
        startTask(UserBiz.getInstance().setBoolSyncShop(ledgerId, memberId, entity), target -> {

                },
                throwable -> {
                    // Non-200 codes are ignored here too.
                    AppException e = (AppException) throwable;
                    if (e.getCode() == 200) {
                        mvpView.deleteSuc();
                    }
                });
    }
}
