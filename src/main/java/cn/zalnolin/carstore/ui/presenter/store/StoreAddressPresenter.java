/*
 * Lists, adds and edits store addresses. The list goes straight to getListSuc. Add and edit both
 * report through addSuc, and only when the error path receives an AppException with code 200. Any
 * other error, and any list error, is dropped without telling the view.
 */
package cn.zalnolin.carstore.ui.presenter.store;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.data.entity.StoreAddressEntity;
import cn.zalnolin.carstore.ui.contract.store.StoreAddressContract;

import com.caldetec.iot.common.exception.AppException;

import java.util.List;

public class StoreAddressPresenter extends StoreAddressContract.Presenter {
    @Override
    public void getAddressList(String token) {
        startTask(UserBiz.getInstance().getStoreAddressList(token), (List<StoreAddressEntity> list) -> {
            mvpView.getListSuc(list);
        }, (Throwable t) -> {
        });
    }

    @Override
    public void addAddress(String token, StoreAddressEntity entity) {
        startTask(UserBiz.getInstance().addStoreAddress(token, entity), ob -> {
        }, (Throwable t) -> {
            if (t instanceof AppException && ((AppException) t).getCode() == 200) {
                mvpView.addSuc();
            }
        });
    }

    /**
     * Editing reuses addSuc, so the view reacts to an edit exactly as it does to an add.
     */
    @Override
    public void editAddress(String token, StoreAddressEntity entity, String addressId) {
        startTask(UserBiz.getInstance().editStoreAddress(token, entity, addressId), ob -> {
        }, (Throwable t) -> {
            if (t instanceof AppException && ((AppException) t).getCode() == 200) {
                mvpView.addSuc();
            }
        });
    }
}
