/*
 * Declares a presenter that loads a bill's members and saves their car-warning permissions as a
 * list. The view declares callbacks for the loaded BillMemberEntity and for a successful save. No
 * failure callback is declared.
 */
package cn.zalnolin.carstore.ui.contract.bill;

import cn.zalnolin.carstore.data.entity.BillMemberEntity;
import cn.zalnolin.carstore.data.entity.CarWarnPermissionEntity;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

import java.util.List;

public interface BillMemberWarnContract {
    interface MvpView extends BaseView {
        void getListSuc(BillMemberEntity entities);

        void setWarnSuc();
    }

    abstract class Presenter extends BasePresenter<BillMemberWarnContract.MvpView> {

        public abstract void getMemberList(String storeId, String billId);

        /**
         * Sends all permission entries in one call, scoped by bill id only.
         */
        public abstract void setWarn(String billId, List<CarWarnPermissionEntity> list);

    }
}
