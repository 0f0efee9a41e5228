/*
 * Declares a view–presenter pair for adding, editing and deleting a car and for loading data tied
 * to it. Every presenter call takes a store id first. Most then take a car id; others take a File,
 * a VIN string, a search string, an image id or an AddCarInfoEntity. The view has a result
 * callback per data type, a general doFail, and a second failure callback, getVinFail.
 */
package cn.zalnolin.carstore.ui.contract.store;

import cn.zalnolin.carstore.data.entity.AddCarInfoEntity;
import cn.zalnolin.carstore.data.entity.BillAccountEntity;
import cn.zalnolin.carstore.data.entity.CarIncomeEntitiy;
import cn.zalnolin.carstore.data.entity.CarPlateEntity;
import cn.zalnolin.carstore.data.entity.OrcCodeEntity;
import cn.zalnolin.carstore.data.entity.TemplateEntity;
import cn.zalnolin.carstore.data.entity.VinCarInfoEntity;
import cn.zalnolin.carstore.data.entity.VinCodeEntity;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

import java.io.File;
import java.util.List;

public interface AddCarContract {

    interface MvpView extends BaseView {
        void doFail(Throwable e);
        /**
         * getMemo and getCarOwner receive beans nested in AddCarInfoEntity, MemorandumBean and
         * OwnerDTOBean respectively, rather than whole entities.
         */
        void getMemo(AddCarInfoEntity.MemorandumBean entity);
        void getAccountSuc(BillAccountEntity list);
        void getTemplateSuc(List<TemplateEntity.CollectionBean> list);
        void getTemplateContentSuc(String content);
        void getCarOwner(AddCarInfoEntity.OwnerDTOBean entity);
        void getCarInfoSuc(OrcCodeEntity entity);
        void addCarSuc();

        void getVinCarInfo(VinCarInfoEntity entity);

        void getCarPlate(CarPlateEntity entity);

        void getVinCode(VinCodeEntity entity);

        void getVinSuc(OrcCodeEntity entity);

        void getVinFail(Throwable e);

        /**
         * Shares its name with the presenter's getCarInfo overloads but receives an
         * AddCarInfoEntity, while getCarInfoSuc above receives an OrcCodeEntity.
         */
        void getCarInfo(AddCarInfoEntity car);

        void getCarInComeListSuc(List<CarIncomeEntitiy> list);
    }

    abstract class Presenter extends BasePresenter<MvpView> {
        public abstract void getMemo(String storeId, String carId);
        public abstract void getAccount(String storeId, String carId);
        public abstract void getTemplate(String storeId);
        /**
         * Takes seven plain String arguments after the store id. Swapping any two still compiles,
         * so callers must keep this exact order.
         */
        public abstract void getTemplateContent(String storeId, String enroll, String peak, String insp, String trans, String recep, String medi, String break_id);
        public abstract void getOwner(String storeId, String carId);
        /**
         * type is a plain int whose accepted values are not fixed by this contract.
         */
        public abstract void postCarImage(String storeId, String carId, int type);
        /**
         * getCarInfo is overloaded: this version takes a File, and the one further down takes a
         * String car id. A call with a null literal as second argument is ambiguous and will not
         * compile.
         */
        public abstract void getCarInfo(String storeId, File file);
        /**
         * checkVin and getVinCar both take (String, String) with the second named vin, so only the
         * method name selects the request.
         */
        public abstract void checkVin(String storeId, String vin);
        public abstract void getCarPlate(String storeId, String search);
        public abstract void getVinCar(String storeId, String vin);
        /**
         * addCar takes only the entity, while editCar below takes both a car id and an
         * AddCarInfoEntity.
         */
        public abstract void addCar(String storeId, AddCarInfoEntity info);
        public abstract void getCarInComeList(String storeId, String carId);

        public abstract void getCarInfo(String storeId, String carId);

        public abstract void editCar(String storeId, String carId, AddCarInfoEntity car);

        public abstract void deleteImage(String storeId, String imageId);

        public abstract void deleteCar(String storeId, String carId);
    }
}
