/*
 * Binds an abstract presenter with four requests to a view with five callbacks through
 * BasePresenter's type parameter; each request takes a token first.
 */
package cn.zalnolin.carstore.ui.contract.bill;

import cn.zalnolin.carstore.data.entity.BillEntity;
import cn.zalnolin.carstore.data.entity.BillReportListEntity;
import cn.zalnolin.carstore.data.entity.MonthPayEntity;
import cn.zalnolin.carstore.data.entity.ShopNoticeEntity;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

import java.util.List;
import java.util.Map;

public interface EverydayContract {

    interface MvpView extends BaseView {

        /**
         * Receives the nested CollectionBean items of the report-list entity rather than the
         * entity itself.
         */
        void doSuc(List<BillReportListEntity.CollectionBean> response);

        void doFail(Throwable t);

        void getNoticeSuc(ShopNoticeEntity shopNoticeEntity);

        void getMonthPay(MonthPayEntity monthPayEntity);

        void getCurrentBillSuc(BillEntity.CollectionBean response);
    }

    abstract class Presenter extends BasePresenter<MvpView> {

        /**
         * The filter map is a raw Map, so the compiler does not check its key and value types.
         */
        public abstract void getAccountList(String token, Map infoMap);

        public abstract void getBillNotice(String token, String shopId);

        public abstract void getMonthPay(String token, String month);

        public abstract void getCurrentBill(String token);

    }
}
