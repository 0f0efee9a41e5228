/*
 * Declares the MVP pairing for bill permissions. The presenter loads members and the current bill,
 * saves member permissions as a list, and sets the warning month. The view declares callbacks for
 * the member list, the current bill, a shared setSuc and failure.
 */
package cn.zalnolin.carstore.ui.contract.bill;

import cn.zalnolin.carstore.data.entity.BillEntity;
import cn.zalnolin.carstore.data.entity.BillMemberEntity;
import cn.zalnolin.carstore.data.entity.BillPermissionEntity;
import cn.zalnolin.carstore.data.entity.BillRemindEntity;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

import java.util.List;

public interface BillSettingPermissionContract {
    interface MvpView extends BaseView {
        void getListSuc(List<BillMemberEntity.CollectionBean> list);

        /**
         * The single success callback for both saving permissions and setting the warning month.
         */
        void setSuc();

        void doFail(Throwable e);

        void getCurrentBillSuc(BillEntity.CollectionBean data);
    }


    abstract class Presenter extends BasePresenter<BillSettingPermissionContract.MvpView> {
        public abstract void getMemberList(String storeId, String billId);

        /**
         * Permissions are addressed by billCode rather than by bill id.
         */
        public abstract void setMemberPermission(String id, String billCode, List<BillPermissionEntity> list);

        public abstract void getCurrentBill(String storeId);

        public abstract void setWarnMonth(String id, String billId, BillRemindEntity remind);
    }
}
