/*
 * Drives the store management screen: editing shop and address data, uploading an image, loading
 * the current store and its members, transferring admin, and switching, quitting and deleting
 * shops. Each method starts one request through startTask and maps the outcome to a view callback.
 * No state is kept between calls, so the calls may come in any order. Reads hand the loaded
 * entity, or its collection, to the view.
 */
package cn.zalnolin.carstore.ui.presenter.store;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.data.entity.EditShopEntity;
import cn.zalnolin.carstore.data.entity.StoreCurrentEntity;
import cn.zalnolin.carstore.data.entity.StoreMemberEntity;
import cn.zalnolin.carstore.data.entity.UploadEntity;
import cn.zalnolin.carstore.ui.contract.store.StoreManagerContract;

import com.caldetec.iot.common.exception.AppException;

import java.io.File;

/**
 * Mutating calls treat an AppException with code 200 as success and drop other errors. Only
 * uploadImg and getStoreCurrent report failures to the view.
 */
public class StoreManagerPresenter extends StoreManagerContract.Presenter {


    /**
     * Success reaches the view as doSuc, the same callback editAddress uses, so the view handles
     * both edits the same way.
     */
    @Override
    public void editShop(String token, String postion, String shopId, EditShopEntity entity) {
        startTask(UserBiz.getInstance().editShopManager(token, postion, shopId, entity), ob -> {

        }, (Throwable t) -> {
            if (t instanceof AppException && ((AppException) t).getCode() == 200) {
                mvpView.doSuc();
            }
        });
    }


    @Override
    public void getStoreCurrent(String token) {
        // Errors are passed on to the view through doFail.
        startTask(UserBiz.getInstance().getStoreCurrent(token), (StoreCurrentEntity entity) -> {
            mvpView.getStoreSuc(entity);
        }, (Throwable t) -> {
            mvpView.doFail(t);
        });
    }

    /**
     * On success only uploadImgSuc is called; hideLoading is called only on the failure path.
     */
    @Override
    public void uploadImg(String token, String path) {
        File file = new File(path);
        startTask(UserBiz.getInstance().upload(token, file), (UploadEntity entity) -> {
            mvpView.uploadImgSuc(entity.getUrl());
        }, (Throwable t) -> {
            mvpView.hideLoading();
            mvpView.doFail(t);
        });
    }

    /**
     * Admin transfer sends the whole current-store entity and reports turnSuc on the code 200
     * path.
     */
    @Override
    public void turnAdmin(String token, StoreCurrentEntity entity) {
        startTask(UserBiz.getInstance().storeTurnAdmin(token, entity), ob -> {

        }, (Throwable t) -> {
            if (t instanceof AppException && ((AppException) t).getCode() == 200) {
                mvpView.turnSuc();
            }
        });
    }

    @Override
    public void switchStore(String token, StoreCurrentEntity.AddressBean addressBean) {
        startTask(UserBiz.getInstance().switchStore(token, addressBean), ob -> {

        }, (Throwable t) -> {
            if (t instanceof AppException && ((AppException) t).getCode() == 200) {
                mvpView.switchSuc();
            }
        });
    }

    /**
     * The address id comes before the entity here, the reverse of the StoreAddressPresenter edit
     * call, so each call resolves to a different editStoreAddress overload.
     */
    @Override
    public void editAddress(String token, String addressId, EditShopEntity entity) {
        startTask(UserBiz.getInstance().editStoreAddress(token, addressId, entity), ob -> {

        }, (Throwable t) -> {
            if (t instanceof AppException && ((AppException) t).getCode() == 200) {
                mvpView.doSuc();
            }
        });
    }

    /**
     * Quitting and deleting both report deleteSuc, so the view treats leaving a shop and removing
     * it the same way.
     */
    @Override
    public void quitShop(String postion) {
        startTask(UserBiz.getInstance().quitShop(postion), ob -> {

        }, (Throwable t) -> {
            if (t instanceof AppException && ((AppException) t).getCode() == 200) {
                mvpView.deleteSuc();
            }
        });
    }

    @Override
    public void deleteShop(String postition, String shopId) {
        startTask(UserBiz.getInstance().deleteShop(postition, shopId), ob -> {

        }, (Throwable t) -> {
            if (t instanceof AppException && ((AppException) t).getCode() == 200) {
                mvpView.deleteSuc();
            }
        });
    }

    /**
     * Member errors are dropped, so on failure the view's list is simply not updated.
     */
    @Override
    public void getStoreMember(String shopId) {
        startTask(UserBiz.getInstance().getStoreMember(shopId), (StoreMemberEntity entity) -> {
            mvpView.getListSuc(entity.getCollection());
        }, (Throwable t) -> {
        });
    }


}
