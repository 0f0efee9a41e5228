/*
 * Binds an abstract presenter to its view through BasePresenter's type parameter; one request
 * takes a token and shop id, and the view accepts a log list or a throwable.
 */
package cn.zalnolin.carstore.ui.contract.bill;

import cn.zalnolin.carstore.data.entity.LogEntity;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

import java.util.List;

public interface LogContract {

    interface MvpView extends BaseView {

        void doFail(Throwable t);

        void getListSuc(List<LogEntity> list);
    }

    abstract class Presenter extends BasePresenter<MvpView> {

        public abstract void getLogList(String token, String shopId);
    }
}
