/*
 * Creates and deletes car income records and fetches the bill items of a given type for the view.
 * Create and delete keep their result callbacks empty and share one outcome rule, so the view's
 * suc and doFail serve both. getBillItemList forwards its list to getListSuc and ignores errors.
 */
package cn.zalnolin.carstore.ui.presenter.bill;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.data.entity.CarIncomeEntitiy;
import cn.zalnolin.carstore.ui.contract.bill.CreateCarIncomeContract;

import com.caldetec.iot.common.exception.AppException;

public class CreateCarIncomePresenter extends CreateCarIncomeContract.Presenter {
    @Override
    public void createCarIncome(String token, CarIncomeEntitiy entitiy) {
        startTask(UserBiz.getInstance().createCarIncome(token, entitiy), entity -> {
        }, e -> {
            // Success comes only through this error path, as an AppException with code 200. Any
            // other code is passed to the view as a failure.
            if (e instanceof AppException && ((AppException) e).getCode() == 200) {
                mvpView.suc();
            } else {
                mvpView.doFail(e);
            }
        });
    }

    @Override
    public void getBillItemList(String token, int type) {
        startTask(UserBiz.getInstance().getBillItemList(token, type), entity -> {
            mvpView.getListSuc(entity);
        }, e -> {
        });
    }

    @Override
    public void deleteCarIncome(String token, String id) {
        // Delete follows the same rule as createCarIncome: an AppException with code 200 calls
        // suc, and every other error, including a non-AppException, calls doFail.
        startTask(UserBiz.getInstance().deleteCarIncome(token, id), entity -> {
        }, e -> {
            if (e instanceof AppException && ((AppException) e).getCode() == 200) {
                mvpView.suc();
            } else {
                mvpView.doFail(e);
            }
        });
    }
}
