/*
 * Pairs a view with a presenter that fetches a CarStmentEntity for one vehicle of a shop and
 * submits one back; the view gets the entity, a bare success, or a Throwable.
 */
package cn.zalnolin.carstore.ui.contract.store;

import cn.zalnolin.carstore.data.entity.CarStmentEntity;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

public interface StoreStmentContract {
    interface MvpView extends BaseView {
        void doFail(Throwable throwable);
        void getSuc(CarStmentEntity carStment);
        void doSuc();
    }

    abstract class Presenter extends BasePresenter<MvpView> {

        public abstract void getStment(String shop, String vehicleId);
        public abstract void carStment(String shop, CarStmentEntity carStment);
    }
}
