/*
 * Declares a stepwise car lookup. Brands are fetched with no argument, styles and gears by an int
 * brand id, and detail lists by an int style id. Each step has its own success callback, and
 * doFail reports errors.
 */
package cn.zalnolin.carstore.ui.contract.store;

import cn.zalnolin.carstore.data.entity.CarBrandDetailEntity;
import cn.zalnolin.carstore.data.entity.CarBrandEntity;
import cn.zalnolin.carstore.data.entity.CarBrandStyleEntity;
import cn.zalnolin.carstore.data.entity.CarGearEntity;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

import java.util.HashMap;
import java.util.List;

public interface CarBrandContract {
    interface MvpView extends BaseView {
        void doFail(Throwable e);
        void getCarBrandSuc(List<CarBrandEntity> list);
        void getCarStyleSuc(List<CarBrandStyleEntity> list);
        void getCarDetailListSuc(List<CarBrandDetailEntity> list);
        void refreshCarDetailListSuc(List<CarBrandDetailEntity> list);
        void getCarGearSuc(CarGearEntity list);
    }

    abstract class Presenter extends BasePresenter<MvpView> {
        public abstract void getCarBrands();
        public abstract void getCarStyle(int brandId);
        /**
         * params is a raw HashMap, so its keys and values are unchecked. getCarDetailList and
         * refreshCarDetailList take identical arguments and report through separate callbacks.
         */
        public abstract void getCarDetailList(int styleId, HashMap params);
        public abstract void refreshCarDetailList(int styleId, HashMap params);
        public abstract void getCarGear(int brandId);
    }
}
