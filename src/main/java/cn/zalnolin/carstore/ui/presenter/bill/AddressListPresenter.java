/*
 * Loads, adds and edits a ledger's addresses through UserBiz and reports back to the view. The
 * list load passes its result to the view in the success callback. Add and edit signal success
 * only from the error callback, when it receives an AppException with code 200, and drop every
 * other failure.
 */
package cn.zalnolin.carstore.ui.presenter.bill;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.data.entity.AddressEntity;
import cn.zalnolin.carstore.ui.contract.bill.AddressListContract;

import com.caldetec.iot.common.exception.AppException;

public class AddressListPresenter extends AddressListContract.Presenter {
    @Override
    public void getAddressList(String ledgerId) {
        // Failures are ignored, so the view gets no call when the list cannot be loaded.
        startTask(UserBiz.getInstance().getAddressList(ledgerId), target -> {
                    mvpView.getAddressListSuc(target);
                },
                throwable -> {
                });
    }

    @Override
    public void addAddress(String ledgerId, AddressEntity entity) {
        startTask(UserBiz.getInstance().addCarAddress(ledgerId, entity), target -> {

                },
                throwable -> {
                    // The success callback does nothing, so addSuc is reached only through this
                    // code-200 check.
                    if (throwable instanceof AppException && ((AppException) throwable).getCode() == 200) {
                        mvpView.addSuc();
                    }
                });
    }

    @Override
    public void editAddress(String ledgerId, String id,AddressEntity entity) {
        // Follows the same code-200 rule as addAddress and reuses addSuc for a finished edit.
        startTask(UserBiz.getInstance().editBillAddress(ledgerId,id,entity), target -> {

                },
                throwable -> {
                    if (throwable instanceof AppException && ((AppException) throwable).getCode() == 200) {
                        mvpView.addSuc();
                    }
                });
    }
}
