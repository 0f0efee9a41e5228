/*
 * Declares the MVP pairing for a car's partners. The presenter loads them, adds one, or edits one
 * by id. The view declares callbacks for the list, an add and a failure.
 */
package cn.zalnolin.carstore.ui.contract.bill;

import cn.zalnolin.carstore.data.entity.CarPartnerEntity;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

import java.util.List;

public interface CarPartnerListContract {
    interface MvpView extends BaseView {

        void getListSuc(List<CarPartnerEntity> list);

        void doFail(Throwable e);

        void addSuc();
    }


    abstract class Presenter extends BasePresenter<MvpView> {
        public abstract void getList(String storeId, String carId);

        public abstract void addCarPartner(String storeId, CarPartnerEntity item);

        /**
         * The partner id is passed separately from the entity being saved.
         */
        public abstract void editCarPartner(String storeId, CarPartnerEntity item, String id);
    }
}
