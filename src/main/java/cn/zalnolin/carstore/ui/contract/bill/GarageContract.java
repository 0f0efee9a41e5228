/*
 * Binds an abstract presenter with ten requests to a view with nine callbacks through
 * BasePresenter's type parameter, and every request takes a token first. The view has callbacks
 * for notices, car lists, month figures, the current bill, user info and an added car, plus a
 * general failure callback.
 */
package cn.zalnolin.carstore.ui.contract.bill;

import cn.zalnolin.carstore.data.entity.AddPushRequest;
import cn.zalnolin.carstore.data.entity.AddShopCarEntity;
import cn.zalnolin.carstore.data.entity.BillCarEntity;
import cn.zalnolin.carstore.data.entity.BillEntity;
import cn.zalnolin.carstore.data.entity.InviteEntity;
import cn.zalnolin.carstore.data.entity.MonthCarEntity;
import cn.zalnolin.carstore.data.entity.MonthPayEntity;
import cn.zalnolin.carstore.data.entity.ShopNoticeEntity;
import cn.zalnolin.carstore.data.entity.UserEntity;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

import java.util.List;
import java.util.Map;

public interface GarageContract {

    interface MvpView extends BaseView {

        void getNoticeSuc(ShopNoticeEntity response);

        /**
         * Notice failure has its own callback with no argument, separate from doFail, which
         * carries the throwable.
         */
        void getNoticeError();

        void getCarListSuc(List<BillCarEntity> response);

        /**
         * getMonthCar and getMonthPay share names with presenter requests, but on the view they
         * are callbacks that receive results.
         */
        void getMonthCar(MonthCarEntity monthCarEntity);

        void getMonthPay(MonthPayEntity monthPayEntity);

        void getCurrentBillSuc(BillEntity.CollectionBean response);

        void getUserInfoSuc(UserEntity userEntity);

        void addCarSuc();

        void doFail(Throwable t);
    }

    abstract class Presenter extends BasePresenter<MvpView> {

        public abstract void getBillNotice(String token, String shopId);

        /**
         * The filter map is raw, so its entry types are unchecked.
         */
        public abstract void getCarList(String token, String shopId, Map infoMap);

        public abstract void getMonthCar(String token, String month);

        public abstract void getUserInfo(String token);

        public abstract void addShopCar(String token, AddShopCarEntity entity);

        public abstract void getMonthPay(String token, String month);

        public abstract void getCurrentBill(String token);

        public abstract void addPush(String token, AddPushRequest pushRequest);

        /**
         * Both this request and inviteStoreMember take the same InviteEntity type.
         */
        public abstract void addBillMember(String token, InviteEntity inviteEntity);

        public abstract void inviteStoreMember(String token, InviteEntity inviteEntity);
    }
}
