/*
 * Loads a car by its string id and a statement for an organisation id through UserBiz, passes each
 * result to its view callback and ignores failures.
 */
package cn.zalnolin.carstore.ui.presenter.store;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.ui.contract.store.CarInfoContract;

public class CarInfoPresenter extends CarInfoContract.Presenter {
    @Override
    public void getCarInfo(String userToken, String carInfo) {
        startTask(UserBiz.getInstance().getCar(userToken, carInfo), data ->{
            mvpView.getCarSuc(data);
        }, throwable ->{});
    }

    @Override
    public void getStment(String userToken, String orgId) {
        startTask(UserBiz.getInstance().getStmemt(userToken, orgId),data ->{
            mvpView.getStementSuc(data);
        },throwable ->{});
    }
}
