/*
 * Fetches, adds and edits car partner records through UserBiz and reports back to the view. Add
 * and edit keep their result callback empty and treat an AppException with code 200 in the error
 * callback as success; any other error is dropped without telling the view.
 */
package cn.zalnolin.carstore.ui.presenter.bill;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.data.entity.CarPartnerEntity;
import cn.zalnolin.carstore.ui.contract.bill.CarPartnerListContract;

import com.caldetec.iot.common.exception.AppException;

public class CarpartnerListPresenter extends CarPartnerListContract.Presenter {
    @Override
    public void getList(String token, String store_id) {
        // A failed load is swallowed, so the view gets no callback for it.
        startTask(UserBiz.getInstance().getCarPartnerList(token, store_id), entity -> {
            mvpView.getListSuc(entity);
        }, e -> {
        });
    }

    @Override
    public void addCarPartner(String token, CarPartnerEntity entity) {
        startTask(UserBiz.getInstance().addCarPartner(token, entity), entity1 -> {
        }, e -> {
            if (e instanceof AppException && ((AppException) e).getCode() == 200) {
                mvpView.addSuc();
            }
        });
    }

    @Override
    public void editCarPartner(String token, CarPartnerEntity entity, String id) {
        // Edit signals success through addSuc, the same view callback that add uses.
        startTask(UserBiz.getInstance().editCarPartner(token, entity, id), entity1 -> {
        }, e -> {
            if (e instanceof AppException && ((AppException) e).getCode() == 200) {
                mvpView.addSuc();
            }
        });
    }
}
