/*
 * Pairs a presenter that loads notices for a bill or for a store, sends a ShopNoticeEntity for a
 * bill and opens notices, with a view that receives a ShopNoticeEntity, sendSuc or doFail.
 */
package cn.zalnolin.carstore.ui.contract.store;

import cn.zalnolin.carstore.data.entity.OpenNoticeEntity;
import cn.zalnolin.carstore.data.entity.ShopNoticeEntity;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

public interface ShopNoticeContract {
    interface MvpView extends BaseView {
        void getNoticeSuc(ShopNoticeEntity entity);

        void sendSuc();

        void doFail(Throwable e);
    }

    abstract class Presenter extends BasePresenter<MvpView> {
        public abstract void getBillNotice(String storeId, String billId);
        public abstract void getStoreNotice(String storeId);
        public abstract void sendNotice(String storeId, String billId, ShopNoticeEntity request);
        /**
         * on is a String passed alongside the OpenNoticeEntity; its accepted values are not fixed
         * by this contract.
         */
        public abstract void openNotice(String storeId, OpenNoticeEntity request, String on);
    }
}
