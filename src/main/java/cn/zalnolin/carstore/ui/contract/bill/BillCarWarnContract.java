/*
 * Declares the MVP pairing for a car's warning: the presenter loads the warning for a store and
 * car, then sends one back. The view declares callbacks for the loaded data, a plain success and a
 * failure.
 */
package cn.zalnolin.carstore.ui.contract.bill;

import cn.zalnolin.carstore.data.entity.CarWarnEntity;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

public interface BillCarWarnContract {
    interface MvpView extends BaseView {

        void getWarnSuc(CarWarnEntity data);

        void suc();

        void doFail(Throwable e);
    }

    abstract class Presenter extends BasePresenter<BillCarWarnContract.MvpView> {
        public abstract void getWarn(String storeId, String carId);

        /**
         * Takes the same CarWarnEntity type that getWarnSuc delivers, so a loaded warning can be
         * edited and sent back.
         */
        public abstract void sentWarn(String storeId, CarWarnEntity warn);
    }
}
