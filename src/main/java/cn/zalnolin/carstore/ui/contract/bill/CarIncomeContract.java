/*
 * Declares a presenter that loads a car's income entries and edits one entry at a time. The view
 * declares callbacks for the list, a successful edit and failure.
 */
package cn.zalnolin.carstore.ui.contract.bill;

import cn.zalnolin.carstore.data.entity.CarIncomeEntitiy;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

import java.util.List;

public interface CarIncomeContract {
    interface MvpView extends BaseView {
        void setSuc();

        void getListSuc(List<CarIncomeEntitiy> list);

        void doFail(Throwable e);
    }


    abstract class Presenter extends BasePresenter<MvpView> {
        public abstract void getList(String storeId, String carId);

        /**
         * Edits one CarIncomeEntitiy per call, scoped by store id and car id.
         */
        public abstract void editItem(String storeId, String carId, CarIncomeEntitiy item);
    }
}
