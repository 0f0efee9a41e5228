/*
 * Creates a bill from a name by wrapping it in a BaseCreateRequest and submitting it through
 * UserBiz; the view is told of neither outcome.
 */
package cn.zalnolin.carstore.ui.presenter.bill;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.data.entity.BaseCreateRequest;
import cn.zalnolin.carstore.ui.contract.bill.BillCreateContract;

public class BillCreatePresenter extends BillCreateContract.Presenter {
    @Override
    public void createBill(String phone, String name) {
        BaseCreateRequest request = new BaseCreateRequest();
        request.setName(name);
        // Both callbacks are empty, so callers cannot learn from here whether creation happened.
        startTask(UserBiz.getInstance().createBill(phone, request), target -> {

                },
                throwable -> {

                });
    }
}
