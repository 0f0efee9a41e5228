/*
 * Declares a view–presenter pair for reading, updating and deleting a car and for loading
 * templates and owner data for it. Most presenter calls take a store id and a car id. The view
 * gets results through typed callbacks, and its setCarSuc and deleteSuc callbacks carry no data.
 */
package cn.zalnolin.carstore.ui.contract.store;

import cn.zalnolin.carstore.data.entity.AddCarInfoEntity;
import cn.zalnolin.carstore.data.entity.ShopCarEntity;
import cn.zalnolin.carstore.data.entity.TemplateEntity;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

import java.util.List;

public interface CarSettingContract {
    interface MvpView extends BaseView{
        void getCarInfo(AddCarInfoEntity car);
        void setCarSuc();

        void deleteSuc();

        void getTemplateSuc(List<TemplateEntity.CollectionBean> list);

        void getTemplateContentSuc(String content);

        void getCarOwnerSuc(AddCarInfoEntity.OwnerDTOBean owner);
    }

    abstract class Presenter extends BasePresenter<MvpView> {
        public abstract void getCarInfo(String storeId, String carId);
        public abstract void setCarInfo(String storeId, String carId, AddCarInfoEntity car);
        public abstract void deleteShopCar(String storeId, String carId);
        /**
         * editShopCar takes a ShopCarEntity with no separate car id, unlike setCarInfo, which
         * takes a car id and an AddCarInfoEntity.
         */
        public abstract void editShopCar(String storeId, ShopCarEntity car);
        public abstract void getTemplate(String storeId);
        public abstract void getCarOwner(String storeId, String carId);
        /**
         * Takes a single id String, whereas AddCarContract.getTemplateContent takes seven separate
         * strings after the store id.
         */
        public abstract void getTemplateContent(String storeId, String id);
    }
}
