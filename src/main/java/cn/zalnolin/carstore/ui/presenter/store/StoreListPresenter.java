/*
 * Loads the stores of a shop and adds a store to it. The list call passes the entity's collection
 * to the view, and its errors are only logged. Adding signals addSuc when the error path receives
 * an AppException with code 200, and other errors are dropped.
 */
package cn.zalnolin.carstore.ui.presenter.store;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.data.entity.StoreListEntity;
import cn.zalnolin.carstore.ui.contract.store.StoreListContract;

import com.caldetec.iot.common.exception.AppException;
import com.caldetec.iot.common.utils.LogUtils;

public class StoreListPresenter extends StoreListContract.Presenter {

    @Override
    public void getStoreList(String shopId) {
        startTask(UserBiz.getInstance().getStoreList(shopId), (StoreListEntity storeListEntity) -> {
            mvpView.getListSuc(storeListEntity.getCollection());
        }, (Throwable t) -> {
            LogUtils.e("get_error", t.toString());
        });
    }

    @Override
    public void addStore(String shopId, StoreListEntity.CollectionBean entity) {
        startTask(UserBiz.getInstance().addStore(shopId, entity), ob -> {

        }, (Throwable t) -> {
            if (t instanceof AppException && ((AppException) t).getCode() == 200) {
                mvpView.addSuc();
            }
        });
    }
}
