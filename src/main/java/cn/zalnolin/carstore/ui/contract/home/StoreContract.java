/*
 * Declares a view–presenter pair covering store, user, bill and car data. Every presenter request
 * except getUserInfo takes a store id; getUserInfo takes a mobile string instead. The view has
 * typed callbacks for the store, the user, a single bill, a bill list and a car list, plus doFail
 * for errors.
 */
package cn.zalnolin.carstore.ui.contract.home;

import cn.zalnolin.carstore.data.entity.AddPushRequest;
import cn.zalnolin.carstore.data.entity.BillCarEntity;
import cn.zalnolin.carstore.data.entity.BillEntity;
import cn.zalnolin.carstore.data.entity.StoreCurrentEntity;
import cn.zalnolin.carstore.data.entity.UserEntity;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

import java.util.List;
import java.util.Map;

public interface StoreContract {
    interface MvpView extends BaseView {
        void doFail(Throwable e);

        void getStoreSuc(StoreCurrentEntity currentEntity);

        void getUserInfoSuc(UserEntity user);

        /**
         * getCurrentBillSuc receives a single BillEntity.CollectionBean, while getBillSuc below
         * receives a List of the same type.
         */
        void getCurrentBillSuc(BillEntity.CollectionBean collection);

        void getBillSuc(List<BillEntity.CollectionBean> list);

        void getCarListSuc(List<BillCarEntity> list);
    }

    abstract class Presenter extends BasePresenter<MvpView> {
        public abstract void getStoreCurrent(String storeId);

        public abstract void getUserInfo(String mobile);

        public abstract void getCurrentBill(String storeId);

        public abstract void getBillList(String storeId);

        /**
         * Extra query options go in params as String keys with Object values, so the map's keys
         * and value types are not checked at compile time.
         */
        public abstract void getCarList(String storeId, Map<String, Object> params);
        public abstract void getSystemNotice(String storeId);
        public abstract void addPush(String storeId, AddPushRequest request);
    }
}
