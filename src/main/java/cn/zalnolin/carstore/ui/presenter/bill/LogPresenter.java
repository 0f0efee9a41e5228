package cn.zalnolin.carstore.ui.presenter.bill;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.ui.contract.bill.LogContract;

public class LogPresenter extends LogContract.Presenter {
    @Override
    public void getLogList(String token,String bill_id) {
        // bill_id goes to getCarLog unchanged. Failures are dropped.
        startTask(UserBiz.getInstance().getCarLog(token,bill_id),entity ->{
            mvpView.getListSuc(entity);
        },e -> {});
    }
}
