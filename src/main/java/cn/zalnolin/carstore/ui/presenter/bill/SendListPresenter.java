/*
 * Loads the store list and bill list and sends a car against a bill id. The two loads pass only
 * each response's collection to the view and drop errors. sendCar keeps its result callback empty,
 * calls sendSuc on an AppException with code 200 and calls doFail on anything else.
 */
package cn.zalnolin.carstore.ui.presenter.bill;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.data.entity.SendCarEntity;
import cn.zalnolin.carstore.ui.contract.bill.SendListContract;

import com.caldetec.iot.common.exception.AppException;

public class SendListPresenter extends SendListContract.Presenter {
    @Override
    public void getStoreList(String token) {
        startTask(UserBiz.getInstance().getStoreList(token), entity -> {
            mvpView.getListSuc(entity.getCollection());
        }, e -> {
        });
    }

    @Override
    public void getBillList(String token) {
        startTask(UserBiz.getInstance().getBillList(token), entity -> {
            mvpView.getBillSuc(entity.getCollection());
        }, e -> {
        });
    }

    @Override
    public void sendCar(String token, String bill_id, SendCarEntity entity) {
        startTask(UserBiz.getInstance().sendCar(token, bill_id, entity), entity1 -> {
        }, e -> {
            if (e instanceof AppException && ((AppException) e).getCode() == 200) {
                mvpView.sendSuc();
            } else {
                mvpView.doFail(e);
            }
        });
    }
}
