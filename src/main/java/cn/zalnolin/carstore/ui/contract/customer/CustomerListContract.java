/*
 * Defines the view–presenter pair for listing customers: getCustomerList takes a store id and a
 * text value, and results reach the view as BillMemberEntity.CollectionBean items.
 */
package cn.zalnolin.carstore.ui.contract.customer;

import cn.zalnolin.carstore.data.entity.BillMemberEntity;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

import java.util.List;

public interface CustomerListContract {
    interface MvpView extends BaseView {
        void getListSuc(List<BillMemberEntity.CollectionBean> list);
    }

    abstract class Presenter extends BasePresenter<MvpView>{
        public abstract void getCustomerList(String storeId, String text);
    }
}
