/*
 * Loads data for a daily bill view: the report list filtered by an options map, monthly pay, bill
 * notices and the current bill. Each call forwards its result to a matching view method and
 * ignores errors.
 */
package cn.zalnolin.carstore.ui.presenter.bill;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.data.entity.BillReportListEntity;
import cn.zalnolin.carstore.ui.contract.bill.EverydayContract;

import java.util.Map;

public class EverydayPresenter extends EverydayContract.Presenter {
    @Override
    public void getAccountList(String token, Map options) {
        startTask(UserBiz.getInstance().getReportList(token, options), entity -> {
            // The result is cast to BillReportListEntity, and only its collection goes to doSuc,
            // not the full report entity.
            mvpView.doSuc(((BillReportListEntity) entity).getCollection());
        }, e -> {
        });
    }

    @Override
    public void getMonthPay(String token, String store_id) {
        startTask(UserBiz.getInstance().getMonthPay(token, store_id), entity -> {
            mvpView.getMonthPay(entity);
        }, e -> {
        });
    }

    @Override
    public void getBillNotice(String token, String store_id) {
        startTask(UserBiz.getInstance().getBillNotice(token, store_id), entity -> {
            mvpView.getNoticeSuc(entity);
        }, e -> {
        });
    }

    @Override
    public void getCurrentBill(String token) {
        startTask(UserBiz.getInstance().getCurrentBill(token), entity -> {
            mvpView.getCurrentBillSuc(entity);
        }, e -> {
        });
    }
}
