/*
 * Handles car pay records: it creates, approves (passCheck), deletes and loads them, and it
 * fetches the store's approval users. The three writes keep their result callback empty, use
 * createSuc as their success callback and treat only an AppException with code 200 as success,
 * sending anything else to doFail. The two reads forward their data and drop errors, so the view
 * gets no call when they fail.
 */
package cn.zalnolin.carstore.ui.presenter.bill;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.data.entity.CarPayEntity;
import cn.zalnolin.carstore.data.entity.CheckUserEntity;
import cn.zalnolin.carstore.ui.contract.bill.CreateCarPayContract;

import com.caldetec.iot.common.exception.AppException;

public class CreateCarPayPresenter extends CreateCarPayContract.Presenter {
    @Override
    public void createCarPay(String token, CarPayEntity entity) {
        startTask(UserBiz.getInstance().createCarPay(token, entity), entity1 -> {
        }, e -> {
            if (e instanceof AppException && ((AppException) e).getCode() == 200) {
                mvpView.createSuc();
            } else {
                mvpView.doFail(e);
            }
        });
    }

    @Override
    public void getApprovalUser(String token, String store_id) {
        startTask(UserBiz.getInstance().getApprovalUser(token, store_id), entity -> {
            // Only the approvas list from the response reaches the view, not the whole entity.
            mvpView.getApprovalUserSuc(entity.getApprovas());
        }, e -> {
        });
    }

    @Override
    public void passCheck(String token, CheckUserEntity entity) {
        // Approval goes through billCarCheck and ends in createSuc, so the view receives it the
        // same way as a create.
        startTask(UserBiz.getInstance().billCarCheck(token, entity), entity1 -> {
        }, e -> {
            if (e instanceof AppException && ((AppException) e).getCode() == 200) {
                mvpView.createSuc();
            } else {
                mvpView.doFail(e);
            }
        });
    }

    @Override
    public void deleteCarPay(String token, String id) {
        startTask(UserBiz.getInstance().deleteCarPay(token, id), entity1 -> {
        }, e -> {
            if (e instanceof AppException && ((AppException) e).getCode() == 200) {
                mvpView.createSuc();
            } else {
                mvpView.doFail(e);
            }
        });
    }

    @Override
    public void getPayEntity(String token, String id) {
        startTask(UserBiz.getInstance().getCarPay(token, id), entity -> {
            mvpView.getPaySuc(entity);
        }, e -> {
        });
    }
}
