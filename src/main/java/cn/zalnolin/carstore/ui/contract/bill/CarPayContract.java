/*
 * Declares a presenter that loads a car's payment entries and edits one at a time. The view
 * declares callbacks for the list, a successful edit and failure.
 */
package cn.zalnolin.carstore.ui.contract.bill;

import cn.zalnolin.carstore.data.entity.CarPayEntity;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

import java.util.List;

public interface CarPayContract {
    interface MvpView extends BaseView {
        void setSuc();

        void getListSuc(List<CarPayEntity> list);

        void doFail(Throwable e);
    }


    abstract class Presenter extends BasePresenter<MvpView> {
        public abstract void getList(String storeId, String carId);

        public abstract void editItem(String storeId, String carId, CarPayEntity item);
    }
}
