/*
 * Pairs a view with a presenter for member permissions in a shop: getMemberList loads members that
 * the view receives through getListSuc, and setMemberPermission submits a list of
 * MemberPermissionEntity for the shop, with setSuc and doFail as outcome callbacks.
 */
package cn.zalnolin.carstore.ui.contract.store;

import cn.zalnolin.carstore.data.entity.MemberPermissionEntity;
import cn.zalnolin.carstore.data.entity.StoreMemberEntity;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

import java.util.List;

public interface StoreMemberPermissionContract {
    interface MvpView extends BaseView {
        void doFail(Throwable throwable);
        void getListSuc(List<StoreMemberEntity.CollectionBean> list);
        void setSuc();
    }

    abstract class Presenter extends BasePresenter<MvpView> {

        public abstract void getMemberList(String shopId);
        public abstract void setMemberPermission(String shopId, List<MemberPermissionEntity> memberEntityList);
    }
}
