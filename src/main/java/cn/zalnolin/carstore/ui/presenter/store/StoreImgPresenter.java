/*
 * Fetches the store's images and hands the result to getImgList. A failure is only logged under
 * get_img_error, so the view gets no callback.
 */
package cn.zalnolin.carstore.ui.presenter.store;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.ui.contract.store.StoreImgContract;

import com.caldetec.iot.common.utils.LogUtils;

public class StoreImgPresenter extends StoreImgContract.Presenter {

    @Override
    public void getImgList(String token) {
        startTask(UserBiz.getInstance().getStoreImg(token), list -> {
            mvpView.getImgList(list);
        }, (Throwable t) -> {
            LogUtils.e("get_img_error", t.toString());
        });

    }
}
