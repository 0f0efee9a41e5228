/*
 * Pairs a view with a presenter that uploads an image by file name and sends a SoftEntity for a
 * shop; the view gets the uploaded URL, a bare success, or a Throwable.
 */
package cn.zalnolin.carstore.ui.contract.store;

import cn.zalnolin.carstore.data.entity.SoftEntity;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

/**
 * 软文相关
 */
public interface StoreSoftContract {
    interface MvpView extends BaseView {
        void doFail(Throwable throwable);
        void uploadSuc(String url);
        void doSuc();
    }

    abstract class Presenter extends BasePresenter<MvpView> {

        public abstract void uploadImage(String shop, String fileName);
        public abstract void sendSoft(String shop, SoftEntity softEntity);
    }
}
