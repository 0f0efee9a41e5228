/*
 * Pairs a presenter fetching one car by store id and an int car id, unlike the String car ids
 * elsewhere, with a view receiving a CarInfoEntity or a Throwable.
 */
package cn.zalnolin.carstore.ui.contract.store;

import cn.zalnolin.carstore.data.entity.CarInfoEntity;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

public interface CarDetailContract {
    interface MvpView extends BaseView {
        void doFail(Throwable e);

        void getCarInfoSuc(CarInfoEntity entity);
    }

    abstract class Presenter extends BasePresenter<MvpView> {
        public abstract void getCarInfo(String storeId, int carId);
    }
}
