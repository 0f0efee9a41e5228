/*
 * Declares a presenter with two customer queries for a bill, the account's own customers and the
 * public ones. Both feed the single getListSuc callback of the view. No failure callback is
 * declared.
 */
package cn.zalnolin.carstore.ui.contract.bill;

import cn.zalnolin.carstore.data.entity.CustomerEntity;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

import java.util.List;

public interface BillCustomerContract {
    interface MvpView extends BaseView {
        void getListSuc(List<CustomerEntity> list);
    }

    abstract class Presenter extends BasePresenter<MvpView> {
        /**
         * 账号创建的客户列表
         *
         * @param billId
         */
        public abstract void getMyCustomerList(String billId);

        /**
         * 公共客户信息
         *
         * @param billId
         */
        public abstract void getPublicCustomerList(String billId);
    }
}
