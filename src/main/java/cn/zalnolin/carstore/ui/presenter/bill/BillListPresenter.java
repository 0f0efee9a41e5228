/*
 * Lists bills, switches the active one and creates new ones for the view. switchBill is the only
 * call here that reports non-200 failures, through doFail. createBill reports only the code-200
 * completion, and the list load ignores errors.
 */
package cn.zalnolin.carstore.ui.presenter.bill;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.data.entity.ApprovaRequest;
import cn.zalnolin.carstore.data.entity.BaseCreateRequest;
import cn.zalnolin.carstore.ui.contract.bill.BillListContract;

import com.caldetec.iot.common.exception.AppException;

public class BillListPresenter extends BillListContract.Presenter {
    @Override
    public void getBillList(String id) {
        startTask(UserBiz.getInstance().getBillList(id), target -> {
                    // Only the BillEntity's collection reaches the view.
                    mvpView.doSuc(target.getCollection());
                },
                throwable -> {
                });
    }

    @Override
    public void switchBill(String id, String ledgerId) {
        // The ledger to switch to travels in the request body, while id goes to switchBill as its
        // first argument.
        ApprovaRequest request = new ApprovaRequest();
        request.setLedgerId(ledgerId);
        startTask(UserBiz.getInstance().switchBill(id, request), target -> {

                },
                throwable -> {
                    // Code 200 marks success; every other failure, whether or not it is an
                    // AppException, goes to doFail.
                    if (throwable instanceof AppException && ((AppException) throwable).getCode() == 200) {
                        mvpView.switchSuc();
                    } else {
                        mvpView.doFail(throwable);
                    }
                });
    }

    @Override
    public void createBill(String ledgerId, String name) {
        BaseCreateRequest request = new BaseCreateRequest();
        request.setName(name);
        startTask(UserBiz.getInstance().createBill(ledgerId, request), target -> {

                },
                throwable -> {
                    // Failures other than code 200 are dropped, so the view sees nothing.
                    if (throwable instanceof AppException && ((AppException) throwable).getCode() == 200) {
                        mvpView.createSuc();
                    }
                });
    }
}
