/*
 * Declares a presenter that loads a bill's members and fetches a URL. The view declares callbacks
 * that deliver the whole BillMemberEntity or the UrlEntity, plus a failure callback.
 */
package cn.zalnolin.carstore.ui.contract.bill;

import cn.zalnolin.carstore.data.entity.BillMemberEntity;
import cn.zalnolin.carstore.data.entity.UrlEntity;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

public interface BillMemberContract {
    interface MvpView extends BaseView {
        void getListSuc(BillMemberEntity entities);

        void doFail(Throwable e);

        void getUrlSuc(UrlEntity url);
    }

    abstract class Presenter extends BasePresenter<BillMemberContract.MvpView> {

        /**
         * load is passed as a string next to the bill id.
         */
        public abstract void getMemberList(String billId, String load);

        public abstract void getUrl(String id);
    }
}
