/*
 * Pairs a view with a presenter for a shop's members: the presenter's calls, all keyed by shopId,
 * list members, delete one, pass a CheckUserEntity or fetch a shop code, and the view declares
 * getListSuc, deleteSuc, getCodeSuc and a Throwable-based doFail for the results.
 */
package cn.zalnolin.carstore.ui.contract.store;

import cn.zalnolin.carstore.data.entity.CheckUserEntity;
import cn.zalnolin.carstore.data.entity.StoreMemberEntity;
import cn.zalnolin.carstore.data.entity.UrlEntity;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

import java.util.List;

public interface StoreMemberContract {
    interface MvpView extends BaseView {
        void doFail(Throwable throwable);
        void getListSuc(List<StoreMemberEntity.CollectionBean> list);
        void deleteSuc();
        void getCodeSuc(UrlEntity url);
    }

    abstract class Presenter extends BasePresenter<MvpView> {

        public abstract void getMemberList(String shopId);
        public abstract void deleteMember(String shopId, String uId);
        public abstract void getShopCode(String shopId);
        public abstract void passMember(String shopId, CheckUserEntity checkUser);
    }
}
