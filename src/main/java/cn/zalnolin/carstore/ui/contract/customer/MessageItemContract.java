/*
 * Couples a presenter offering two lookups, one by store id and address and one by system id
 * alone, with a view whose getListSuc takes a single MsgItemEntity.
 */
package cn.zalnolin.carstore.ui.contract.customer;

import cn.zalnolin.carstore.data.entity.MsgItemEntity;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

public interface MessageItemContract {

    interface MvpView extends BaseView {
        void getListSuc(MsgItemEntity entity);
    }

    abstract class Presenter extends BasePresenter<MvpView>{
        public abstract void getMsgItem(String storeId, String address);
        public abstract void getSysItem(String sysId);
    }
}
