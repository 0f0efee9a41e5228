/*
 * Loads the soft list for a shop and buy price and passes only the entity's collection to the
 * view. Errors are ignored and the view gets no callback.
 */
package cn.zalnolin.carstore.ui.presenter.store;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.data.entity.SoftListEntity;
import cn.zalnolin.carstore.ui.contract.store.SoftListContract;

public class SoftListPresenter extends SoftListContract.Presenter {

    @Override
    public void getSoftList(String token, String shopId, String buyPrice) {
        startTask(UserBiz.getInstance().getSoftList(token, shopId, buyPrice), (SoftListEntity entity) -> {
            mvpView.getListSuc(entity.getCollection());
        }, (Throwable t) -> {
        });
    }
}
