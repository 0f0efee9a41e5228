/*
 * Fetches one car by numeric id through UserBiz and hands it to getCarInfoSuc; a failed request is
 * silently dropped.
 */
package cn.zalnolin.carstore.ui.presenter.store;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.ui.contract.store.CarDetailContract;

public class CarDetailPresenter extends CarDetailContract.Presenter {
    @Override
    public void getCarInfo(String userToken, int carId) {
        startTask(UserBiz.getInstance().getCarInfo(userToken, carId),data ->{
            mvpView.getCarInfoSuc(data);
        },throwable ->{});
    }
}
