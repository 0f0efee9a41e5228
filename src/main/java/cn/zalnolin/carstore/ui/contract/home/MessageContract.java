/*
 * Pairs a presenter that loads messages for a store id with a view that gets a List of MsgEntity
 * on success, or a Throwable through doFail.
 */
package cn.zalnolin.carstore.ui.contract.home;

import cn.zalnolin.carstore.data.entity.MsgEntity;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

import java.util.List;

public interface MessageContract {
    interface MvpView extends BaseView{
        void getMessageSuc(List<MsgEntity> list);

        void doFail(Throwable e);
    }

    abstract class Presenter extends BasePresenter<MvpView>{
        public abstract void getMessageList(String storeId);
    }
}
