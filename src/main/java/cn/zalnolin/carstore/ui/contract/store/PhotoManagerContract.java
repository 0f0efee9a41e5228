/*
 * Pairs a presenter uploading a list of photo strings or one video path for a store with a view
 * that receives a String list, a single URL string, or a Throwable.
 */
package cn.zalnolin.carstore.ui.contract.store;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

import java.util.List;

public interface PhotoManagerContract {
    interface MvpView extends BaseView {
        void uploadSuc(List<String> list);

        void uploadVideoSuc(String url);

        void doFail(Throwable e);
    }

    abstract class Presenter extends BasePresenter<MvpView> {
        public abstract void uploadImages(String storeId, List<String> photos);
        public abstract void uploadVideo(String storeId, String path);
    }
}
