/*
 * Handles a car's pay entries the same way the income presenter handles income entries. getList
 * passes results to getListSuc, and editItem submits one changed entry by its id.
 */
package cn.zalnolin.carstore.ui.presenter.bill;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.data.entity.CarPayEntity;
import cn.zalnolin.carstore.ui.contract.bill.CarPayContract;

import com.caldetec.iot.common.exception.AppException;

public class CarPayPresenter extends CarPayContract.Presenter {
    @Override
    public void getList(String billId, String carId) {
        startTask(UserBiz.getInstance().getCarPayList(billId, carId), target -> {
                    // Load failures do not reach the view.
                    mvpView.getListSuc(target);

                },
                throwable -> {
                });
    }

    @Override
    public void editItem(String billId, String itemId, CarPayEntity entitiy) {
        // Only an AppException with code 200 calls setSuc; other failures are dropped.
        startTask(UserBiz.getInstance().editCarPay(billId, itemId, entitiy), target -> {

                },
                throwable -> {
                    if (throwable instanceof AppException && ((AppException) throwable).getCode() == 200) {
                        mvpView.setSuc();
                    }
                });
    }
}
