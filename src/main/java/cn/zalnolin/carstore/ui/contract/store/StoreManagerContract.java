/*
 * Declares a view–presenter pair for managing a store. It loads the store's details and members
 * and covers quitShop, uploadImg, editShop, editAddress, switchStore, turnAdmin and deleteShop.
 * Several calls take a mobile string alongside or instead of the store id. The view has a success
 * callback per outcome plus doFail.
 */
package cn.zalnolin.carstore.ui.contract.store;

import cn.zalnolin.carstore.data.entity.EditShopEntity;
import cn.zalnolin.carstore.data.entity.StoreCurrentEntity;
import cn.zalnolin.carstore.data.entity.StoreMemberEntity;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

import java.util.List;

public interface StoreManagerContract {
    interface MvpView extends BaseView {
        void getListSuc(List<StoreMemberEntity.CollectionBean> list);

        void getStoreSuc(StoreCurrentEntity store);

        void doSuc();

        void doFail(Throwable e);
        void switchSuc();
        void uploadImgSuc(String url);
        void turnSuc();
        void deleteSuc();
    }

    abstract class Presenter extends BasePresenter<MvpView> {
        public abstract void getStoreCurrent(String storeId);

        public abstract void getStoreMember(String storeId);

        public abstract void quitShop(String storeId);

        public abstract void uploadImg(String storeId, String path);

        /**
         * editShop passes the image string separately from the EditShopEntity, while editAddress
         * also takes an EditShopEntity but no image.
         */
        public abstract void editShop(String mobile, String storeId, String img, EditShopEntity shop);

        public abstract void editAddress(String mobile, String storeId, EditShopEntity address);

        /**
         * Takes no store id; the target comes from the AddressBean nested in StoreCurrentEntity.
         */
        public abstract void switchStore(String mobile, StoreCurrentEntity.AddressBean currentStore);

        /**
         * Receives a whole StoreCurrentEntity as the member argument rather than a member id
         * string.
         */
        public abstract void turnAdmin(String storeId, StoreCurrentEntity member);

        public abstract void deleteShop(String mobile, String storeId);
    }
}
