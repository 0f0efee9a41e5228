/*
 * Loads a shop's car list with caller-built query parameters, and loads the current store, for the
 * sales view. Car list errors are dropped. A store error is logged by its message only, under
 * get_store_error, so neither failure reaches the view.
 */
package cn.zalnolin.carstore.ui.presenter.store;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.data.entity.StoreCurrentEntity;
import cn.zalnolin.carstore.ui.contract.store.StoreSaleContract;

import com.caldetec.iot.common.utils.LogUtils;

import java.util.Map;

public class StoreSalePresenter extends StoreSaleContract.Presenter {
    @Override
    public void getCarList(String shopId, Map<String, Object> params) {
        // The params map goes to the request unchanged.
        startTask(UserBiz.getInstance().getStoreCarList(shopId, params), list -> {
            mvpView.getCarListSuc(list);
        }, (Throwable t) -> {
        });
    }

    @Override
    public void getStoreCurrent(String token) {
        startTask(UserBiz.getInstance().getStoreCurrent(token), (StoreCurrentEntity storeCurrentEntity) -> {
            mvpView.getStoreSuc(storeCurrentEntity);
        }, (Throwable t) -> {
            LogUtils.e("get_store_error", t.getMessage());
        });
    }
}
