/*
 * Pairs a lookup presenter with a view that has one callback per result type. getNewCar, checkVin,
 * getVinCar and getCarPlate each take a store id first. The view receives an OrcCodeEntity, a
 * String id, a VinCarInfoEntity, a VinCodeEntity or a CarPlateEntity, and doFail takes a
 * Throwable.
 */
package cn.zalnolin.carstore.ui.contract.home;

import cn.zalnolin.carstore.data.entity.CarPlateEntity;
import cn.zalnolin.carstore.data.entity.OrcCodeEntity;
import cn.zalnolin.carstore.data.entity.VinCarInfoEntity;
import cn.zalnolin.carstore.data.entity.VinCodeEntity;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

public interface FindContract {
    interface MvpView extends BaseView {
        void getVinSuc(OrcCodeEntity entity);

        void getNewSuc(String id);

        void getVinCarInfo(VinCarInfoEntity entity);

        void getVinCode(VinCodeEntity entity);

        void getCarPlate(CarPlateEntity entity);

        void doFail(Throwable e);
        
    }

    abstract class Presenter extends BasePresenter<MvpView> {
        public abstract void getNewCar(String storeId);

        /**
         * The second argument is named image here, while AddCarContract.checkVin names it vin;
         * both are plain Strings, so the compiler cannot tell the two meanings apart.
         */
        public abstract void checkVin(String storeId, String image);

        public abstract void getVinCar(String storeId, String vin);

        public abstract void getCarPlate(String storeId, String plate);
    }
}
