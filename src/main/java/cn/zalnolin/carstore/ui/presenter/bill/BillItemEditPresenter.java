/*
 * Lists, adds, deletes and reorders bill items through UserBiz. addItem maps the item's type to a
 * server path before submitting. Add, delete and reorder each report success only when the error
 * callback gets an AppException with code 200, each through its own view method, and ignore other
 * failures.
 */
package cn.zalnolin.carstore.ui.presenter.bill;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.data.entity.BillItemEntity;
import cn.zalnolin.carstore.ui.contract.bill.BillItemEditContract;

import com.caldetec.iot.common.exception.AppException;

import java.util.List;

public class BillItemEditPresenter extends BillItemEditContract.Presenter {
    @Override
    public void getList(String billId, int type) {
        startTask(UserBiz.getInstance().getBillItemList(billId,type), target -> {
                    mvpView.getListSuc(target);
                },
                throwable -> {
                });
    }

    @Override
    public void addItem(String billId, BillItemEntity entity) {
        // The item type picks the path: 1 income, 2 pay, 3 car pay, 4 car income. For example,
        // type 3 yields pay-income/items/car/pay. Any other type leaves the path empty, and the
        // request is still submitted.
        String path = "";
        switch (entity.getItemType()) {
            case 1:
                path = "pay-income/items/income";
                break;
            case 2:
                path = "pay-income/items/pay";
                break;
            case 3:
                path = "pay-income/items/car/pay";
                break;
            case 4:
                path = "pay-income/items/car/income";
                break;
        }

        startTask(UserBiz.getInstance().addBillItem(billId,path, entity), target -> {

                },
                throwable -> {
                    // The success callback is empty, so addSuc comes only from this code-200
                    // check.
                    if (throwable instanceof AppException && ((AppException) throwable).getCode() == 200) {
                        mvpView.addSuc();
                    }
                });
    }

    @Override
    public void deleteItem(String billId, String itemId) {
        startTask(UserBiz.getInstance().deleteBillItemList(billId,itemId), target -> {

                },
                throwable -> {
                    if (throwable instanceof AppException && ((AppException) throwable).getCode() == 200) {
                        mvpView.deleteSuc();
                    }
                });
    }

    @Override
    public void pushList(String ledgerId, List<BillItemEntity> list) {
        // The list is sent as given, so its order is the order being saved; pushSuc fires on code
        // 200.
        startTask(UserBiz.getInstance().setBillItemSort(ledgerId, list), target -> {

                },
                throwable -> {
                    if (throwable instanceof AppException && ((AppException) throwable).getCode() == 200) {
                        mvpView.pushSuc();
                    }
                });
    }
}
