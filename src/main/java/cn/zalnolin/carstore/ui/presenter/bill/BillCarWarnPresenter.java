/*
 * Sends and reads car warning settings for a ledger through UserBiz. Sending reports suc only for
 * an AppException with code 200. Reading passes its result to getWarnSuc and drops failures.
 */
package cn.zalnolin.carstore.ui.presenter.bill;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.data.entity.CarWarnEntity;
import cn.zalnolin.carstore.ui.contract.bill.BillCarWarnContract;

import com.caldetec.iot.common.exception.AppException;

public class BillCarWarnPresenter extends BillCarWarnContract.Presenter {
    @Override
    public void sentWarn(String id, CarWarnEntity entity) {
        startTask(UserBiz.getInstance().sendCarWarn(id, entity), target -> {

                },
                throwable -> {
                    if (throwable instanceof AppException && ((AppException) throwable).getCode() == 200) {
                        mvpView.suc();
                    }
                });
    }

    @Override
    public void getWarn(String id, String billId) {
        // No failure of this read reaches the view.
        startTask(UserBiz.getInstance().getCarWarn(id, billId), target -> {
                    mvpView.getWarnSuc(target);
                },
                throwable -> {
                });
    }
}
