package cn.zalnolin.carstore.ui.presenter.bill;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.ui.contract.bill.FailCustomerContract;

public class FailCustomerPresenter extends FailCustomerContract.Presenter {
    @Override
    public void getFailCustomerList(String token) {
        // Failures are dropped, so the view gets only getListSuc.
        startTask(UserBiz.getInstance().getFailCustomerList(token),entity -> {
            mvpView.getListSuc(entity);
        },e -> {});
    }
}
