/*
 * Loads the sold-bill screen's data: each method hands a UserBiz request built from the token and
 * store id to startTask and passes the result to the matching mvpView callback. The car list and
 * month total requests also pass the constant 2 with the store id.
 */
package cn.zalnolin.carstore.ui.presenter.bill;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.ui.contract.bill.SoldContract;

import com.caldetec.iot.common.utils.LogUtils;

import java.util.List;
import java.util.Map;

public class SoldPresenter extends SoldContract.Presenter {

    @Override
    public void getCarList(String token, String storeId, Map params) {
        // The car list result is cast to a raw List before the view sees it; an error is only
        // logged under thr_info and gives the view no callback.
        startTask(
                UserBiz.getInstance().getBillCarList(token, storeId, 2, params),
                carList -> mvpView.getCarListSuc((List) carList),
                throwable -> {
                    LogUtils.e("thr_info",throwable.toString());
                }
        );
    }

    @Override
    public void getMonthInfo(String token, String storeId) {
        startTask(
                UserBiz.getInstance().getMonthTotal(token, storeId, 2),
                monthCarEntity -> {
                    LogUtils.e("fucking_month",monthCarEntity.toString());
                    mvpView.getMonthInfoSuc(monthCarEntity);
                },
                throwable -> {

                }
        );
    }

    @Override
    public void getBillNotice(String token, String storeId) {
        startTask(
                UserBiz.getInstance().getBillNotice(token, storeId),
                noticeEntityList -> mvpView.getNoticeSuc(noticeEntityList),
                throwable -> {

                }
        );
    }
}
