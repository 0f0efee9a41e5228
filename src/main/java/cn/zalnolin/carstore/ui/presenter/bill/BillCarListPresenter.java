/*
 * Fetches a ledger's car list for a bill and passes it to the view; failures are logged and the
 * view is not told.
 */
package cn.zalnolin.carstore.ui.presenter.bill;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.ui.contract.bill.BillCarListContract;

import com.caldetec.iot.common.utils.LogUtils;

import java.util.HashMap;

public class BillCarListPresenter extends BillCarListContract.Presenter {
    @Override
    public void getCarList(String id, String billId) {
        // Always asks for page 1 with an empty filter map, so this presenter never requests later
        // pages or filters.
        startTask(UserBiz.getInstance().getBillCarList(id, billId, 1, new HashMap<>()), target -> {
                    mvpView.getCarListSuc(target);
                },
                throwable -> {
                    LogUtils.e("fucking_error", throwable.getMessage());
                });
    }
}
