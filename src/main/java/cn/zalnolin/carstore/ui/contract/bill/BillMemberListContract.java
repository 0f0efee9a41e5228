/*
 * Declares the MVP pairing for a bill member list. The presenter loads members, fetches a bill
 * code, approves a member using a CheckUserEntity, or deletes a member. The view declares
 * callbacks for the unwrapped member list, the code, a deletion and a failure.
 */
package cn.zalnolin.carstore.ui.contract.bill;

import cn.zalnolin.carstore.data.entity.BillMemberEntity;
import cn.zalnolin.carstore.data.entity.CheckUserEntity;
import cn.zalnolin.carstore.data.entity.UrlEntity;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

import java.util.List;

public interface BillMemberListContract {
    interface MvpView extends BaseView {
        /**
         * Receives the list of CollectionBean items rather than the wrapping BillMemberEntity that
         * BillMemberContract delivers.
         */
        void getListSuc(List<BillMemberEntity.CollectionBean> list);

        void doFail(Throwable e);

        void getCodeSuc(UrlEntity code);

        void deleteSuc();
    }

    abstract class Presenter extends BasePresenter<BillMemberListContract.MvpView> {
        public abstract void getMemberList(String billId, String load);

        public abstract void getBillCode(String id);

        /**
         * The view declares no callback specific to approving a member.
         */
        public abstract void passMember(String storeId, CheckUserEntity user);

        public abstract void deleteMember(String storeId, String memberId);
    }
}
