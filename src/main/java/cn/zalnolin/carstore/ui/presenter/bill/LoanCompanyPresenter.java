package cn.zalnolin.carstore.ui.presenter.bill;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.ui.contract.bill.LoanCompanyContract;

public class LoanCompanyPresenter extends LoanCompanyContract.Presenter {
    @Override
    public void getCompanyList(String token) {
        // Failures are dropped, so the view gets only getListSuc.
        startTask(UserBiz.getInstance().getLoanCompanyList(token),entity -> {
            mvpView.getListSuc(entity);
        },e -> {});
    }
}
