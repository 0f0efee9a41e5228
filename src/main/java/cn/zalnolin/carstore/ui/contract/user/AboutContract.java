/*
 * Pairs a view with a presenter whose only call requests a ProtocolEntity by a type string and
 * hands it to getSuc; no failure callback is declared.
 */
package cn.zalnolin.carstore.ui.contract.user;

import cn.zalnolin.carstore.data.entity.ProtocolEntity;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

public interface AboutContract {
    interface MvpView extends BaseView {
        void getSuc(ProtocolEntity protocolEntity);
    }

    abstract class Presenter extends BasePresenter<MvpView> {

        public abstract void getProtocol(String type);
    }
}
