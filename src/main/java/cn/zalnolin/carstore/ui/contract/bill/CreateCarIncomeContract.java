/*
 * Binds an abstract presenter to its view interface through BasePresenter's type parameter; the
 * view receives a parameterless success signal, a failure throwable or a list of bill items.
 */
package cn.zalnolin.carstore.ui.contract.bill;

import cn.zalnolin.carstore.data.entity.BillItemEntity;
import cn.zalnolin.carstore.data.entity.CarIncomeEntitiy;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

import java.util.List;

public interface CreateCarIncomeContract {

    interface MvpView extends BaseView {
        void suc();

        void doFail(Throwable t);

        void getListSuc(List<BillItemEntity> list);
    }

    abstract class Presenter extends BasePresenter<MvpView> {

        public abstract void createCarIncome(String token, CarIncomeEntitiy carIncomeEntitiy);

        /**
         * Unlike the other two requests, this one takes no token: only a type string and a plain
         * int.
         */
        public abstract void getBillItemList(String type, int all);

        public abstract void deleteCarIncome(String token, String incomeId);
    }
}
