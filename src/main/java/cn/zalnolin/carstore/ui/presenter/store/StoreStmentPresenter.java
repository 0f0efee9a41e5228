/*
 * Submits and reads a car stment record for a shop. Submitting reports doSuc only when an
 * AppException with code 200 reaches the error path. Other errors and any read error are dropped.
 * A read passes the whole CarStmentEntity to getSuc.
 */
package cn.zalnolin.carstore.ui.presenter.store;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.data.entity.CarStmentEntity;
import cn.zalnolin.carstore.ui.contract.store.StoreStmentContract;

import com.caldetec.iot.common.exception.AppException;

public class StoreStmentPresenter extends StoreStmentContract.Presenter {
    @Override
    public void carStment(String token, CarStmentEntity entity) {
        startTask(UserBiz.getInstance().carStment(token, entity), ob -> {

        }, (Throwable t) -> {
            if (t instanceof AppException && ((AppException) t).getCode() == 200) {
                mvpView.doSuc();
            }
        });
    }


    @Override
    public void getStment(String token, String shopId) {
        startTask(UserBiz.getInstance().getStmemt(token, shopId), (CarStmentEntity entity) -> {
            mvpView.getSuc(entity);
        }, (Throwable t) -> {
        });
    }
}
