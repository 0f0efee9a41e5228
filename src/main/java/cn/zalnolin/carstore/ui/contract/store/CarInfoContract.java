/*
 * Pairs a presenter with two lookups keyed by store id and car id, getCarInfo and getStment, with
 * a view that receives an AddCarInfoEntity, a CarStmentEntity, or a Throwable through doFail.
 */
package cn.zalnolin.carstore.ui.contract.store;

import cn.zalnolin.carstore.data.entity.AddCarInfoEntity;
import cn.zalnolin.carstore.data.entity.CarStmentEntity;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

public interface CarInfoContract {

    interface MvpView extends BaseView{
        void getCarSuc(AddCarInfoEntity car);
        void getStementSuc(CarStmentEntity entity);

        void doFail(Throwable e);
    }

    abstract class Presenter extends BasePresenter<MvpView> {

        public abstract void getCarInfo(String storeId, String carId);
        public abstract void getStment(String storeId, String carId);
    }
}
