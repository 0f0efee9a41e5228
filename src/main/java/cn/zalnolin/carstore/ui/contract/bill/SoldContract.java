/*
 * Binds an abstract presenter with three requests to a view with four callbacks through
 * BasePresenter's type parameter; the view gets notices, a car list, month info or a failure
 * throwable.
 */
package cn.zalnolin.carstore.ui.contract.bill;

import cn.zalnolin.carstore.data.entity.BillCarEntity;
import cn.zalnolin.carstore.data.entity.MonthCarEntity;
import cn.zalnolin.carstore.data.entity.ShopNoticeEntity;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

import java.util.List;
import java.util.Map;

public interface SoldContract {

    interface MvpView extends BaseView {
        void getNoticeSuc(ShopNoticeEntity response);

        void getCarListSuc(List<BillCarEntity> response);

        void getMonthInfoSuc(MonthCarEntity response);

        void doFail(Throwable t);
    }

    abstract class Presenter extends BasePresenter<MvpView> {

        public abstract void getBillNotice(String token, String shopId);

        public abstract void getCarList(String token, String shopId, Map infoMap);

        /**
         * Unlike the other two requests, this one takes no token; its first argument is the shop
         * id.
         */
        public abstract void getMonthInfo(String shopId, String month);
    }
}
