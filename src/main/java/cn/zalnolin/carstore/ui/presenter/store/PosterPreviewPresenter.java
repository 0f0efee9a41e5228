/*
 * Deletes a store image for the view. The success callback does nothing. deleteSuc fires only when
 * the error path receives an AppException with code 200, and any other error goes to doFail.
 */
package cn.zalnolin.carstore.ui.presenter.store;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.ui.contract.store.PosterPreviewContract;

import com.caldetec.iot.common.exception.AppException;

public class PosterPreviewPresenter extends PosterPreviewContract.Presenter {
    @Override
    public void deleteImage(String token, String imgId) {
        startTask(UserBiz.getInstance().deleteStoreImg(token, imgId), ob -> {

        }, (Throwable t) -> {
            if (t instanceof AppException && ((AppException) t).getCode() == 200) {
                mvpView.deleteSuc();
            } else {
                mvpView.doFail(t);
            }
        });
    }
}
