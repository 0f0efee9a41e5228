/*
 * Pairs a view that receives a list of BillCarEntity with a presenter that fetches a bill's cars
 * by store id and bill id. No failure callback is declared beyond what BaseView offers.
 */
package cn.zalnolin.carstore.ui.contract.bill;

import cn.zalnolin.carstore.data.entity.BillCarEntity;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

import java.util.List;

public interface BillCarListContract {
    interface MvpView extends BaseView {

        void getCarListSuc(List<BillCarEntity> list);
    }


    abstract class Presenter extends BasePresenter<BillCarListContract.MvpView> {
        public abstract void getCarList(String id, String billId);

    }
}
