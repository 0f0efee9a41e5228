/*
 * Loads car brand data through UserBiz: brands, the styles of a brand, a filtered detail list and
 * gear data. Each request is run by startTask, and its result goes to one view callback. Only
 * getCarBrands logs a failure; the other methods drop errors, so the view hears nothing.
 */
package cn.zalnolin.carstore.ui.presenter.store;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.ui.contract.store.CarBrandContract;

import com.caldetec.iot.common.utils.LogUtils;

import java.util.HashMap;

public class CarBrandPresenter extends CarBrandContract.Presenter {
    @Override
    public void getCarBrands() {
        startTask(UserBiz.getInstance().getCarBrands(), data ->{
            mvpView.getCarBrandSuc(data);
        },throwable ->{LogUtils.e("get_brand_error", "---");});
    }

    @Override
    public void getCarStyle(int carId) {
        startTask(UserBiz.getInstance().getBrandStyle(carId),data ->{
            mvpView.getCarStyleSuc(data);
        },throwable ->{});
    }

    @Override
    public void getCarDetailList(int carId, HashMap hashMap) {
        startTask(UserBiz.getInstance().getCarDetailList(carId, hashMap),data ->{
            mvpView.getCarDetailListSuc(data);
        },throwable ->{});
    }

    /**
     * Sends the same request as getCarDetailList but reports through refreshCarDetailListSuc, so
     * the view can tell which call answered.
     */
    @Override
    public void refreshCarDetailList(int carId, HashMap hashMap) {
        startTask(UserBiz.getInstance().getCarDetailList(carId, hashMap),data ->{
            mvpView.refreshCarDetailListSuc(data);
        },throwable ->{});
    }

    @Override
    public void getCarGear(int carId) {
        startTask(UserBiz.getInstance().getCarGear(carId),data ->{
            mvpView.getCarGearSuc(data);
        },throwable ->{});
    }
}
