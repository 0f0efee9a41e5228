/*
 * Pairs a presenter that deletes an image with a view reporting deleteSuc or doFail. deleteImage
 * takes shopId before storeId, and both are unchecked Strings.
 */
package cn.zalnolin.carstore.ui.contract.store;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

public interface PosterPreviewContract {

    interface MvpView extends BaseView {

        void deleteSuc();

        void doFail(Throwable e);
    }

    abstract class Presenter extends BasePresenter<MvpView> {
        public abstract void deleteImage(String shopId, String storeId);
    }
}
