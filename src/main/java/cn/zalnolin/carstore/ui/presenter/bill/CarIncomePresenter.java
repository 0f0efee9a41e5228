/*
 * Loads a car's income entries in a bill and edits one entry. The edit is reported through setSuc
 * only when the error callback gets an AppException with code 200.
 */
package cn.zalnolin.carstore.ui.presenter.bill;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.data.entity.CarIncomeEntitiy;
import cn.zalnolin.carstore.ui.contract.bill.CarIncomeContract;

import com.caldetec.iot.common.exception.AppException;

public class CarIncomePresenter extends CarIncomeContract.Presenter {
    @Override
    public void getList(String billId, String carId) {
        startTask(UserBiz.getInstance().getCarIncomeList(billId, carId), target -> {
                    // Load failures are ignored.
                    mvpView.getListSuc(target);

                },
                throwable -> {
                });
    }

    @Override
    public void editItem(String billId, String itemId, CarIncomeEntitiy entitiy) {
        startTask(UserBiz.getInstance().editCarIncome(billId, itemId, entitiy), target -> {

                },
                throwable -> {
                    // The success callback is empty, so this check is the only path to setSuc.
                    if (throwable instanceof AppException && ((AppException) throwable).getCode() == 200) {
                        mvpView.setSuc();
                    }
                });
    }
}
