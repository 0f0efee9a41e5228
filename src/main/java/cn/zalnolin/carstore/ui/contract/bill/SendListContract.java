/*
 * Binds an abstract presenter to its view through BasePresenter's type parameter, written with the
 * qualified SendListContract.MvpView name; two token-only list requests and a send request go with
 * four view callbacks.
 */
package cn.zalnolin.carstore.ui.contract.bill;

import cn.zalnolin.carstore.data.entity.BillEntity;
import cn.zalnolin.carstore.data.entity.SendCarEntity;
import cn.zalnolin.carstore.data.entity.StoreListEntity;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

import java.util.List;

public interface SendListContract {

    interface MvpView extends BaseView {

        void doFail(Throwable t);

        void getListSuc(List<StoreListEntity.CollectionBean> list);

        void getBillSuc(List<BillEntity.CollectionBean> list);

        void sendSuc();
    }

    abstract class Presenter extends BasePresenter<SendListContract.MvpView> {

        public abstract void getStoreList(String token);

        public abstract void getBillList(String token);

        /**
         * The first argument is named s rather than token; the shop id and the send entity follow.
         */
        public abstract void sendCar(String s, String shopId, SendCarEntity sendCarEntity);
    }
}
