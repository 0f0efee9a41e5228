/*
 * Loads the store home screen: each method hands a token-based UserBiz request to startTask and
 * passes the result to a view callback. No error handler here notifies the view: getBillList,
 * getCarList, getUserInfo and getStoreCurrent log the throwable's message under their own tags,
 * and the rest leave errors unhandled.
 */
package cn.zalnolin.carstore.ui.presenter.home;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.data.entity.AddPushRequest;
import cn.zalnolin.carstore.ui.contract.home.StoreContract;

import com.caldetec.iot.common.utils.LogUtils;

import java.util.Map;

public class StorePresenter extends StoreContract.Presenter {
    @Override
    public void getBillList(String token) {
        startTask(
                UserBiz.getInstance().getBillList(token),
                billEntity -> mvpView.getBillSuc(billEntity.getCollection()),
                throwable -> {
                    LogUtils.e("error_info1",throwable.getMessage());

                }
        );
    }

    @Override
    public void getCarList(String token,Map<String,Object> list) {
        // The caller-built parameter map goes straight to getStoreCarList, and the car list
        // reaches getCarListSuc as returned.
        startTask(
                UserBiz.getInstance().getStoreCarList(token,list),
                carList -> {
                    mvpView.getCarListSuc(carList);
                },
                throwable -> LogUtils.e("get_car_error",throwable.getMessage())
        );
    }

    @Override
    public void getUserInfo(String token) {
        startTask(
                UserBiz.getInstance().getUserInfo(token),
                userEntity -> {
                    mvpView.getUserInfoSuc(userEntity);

                },
                throwable -> LogUtils.e("error_info2",throwable.getMessage())
        );

    }

    @Override
    public void getCurrentBill(String token) {
        startTask(
                UserBiz.getInstance().getCurrentBill(token),
                billCurrentEntity -> mvpView.getCurrentBillSuc(billCurrentEntity),
                throwable -> {

                }
        );
    }

    @Override
    public void getStoreCurrent(String token) {
        startTask(
                UserBiz.getInstance().getStoreCurrent(token),
                storeCurrentEntity -> mvpView.getStoreSuc(storeCurrentEntity),
                throwable -> {
                    LogUtils.e("get_store_error",throwable.getMessage());
                }
        );
    }

    @Override
    public void addPush(String token, AddPushRequest pushRequest) {
        // The result of registering the push user is not forwarded, because both callbacks are
        // empty.
        startTask(
                UserBiz.getInstance().addPushUser(token, pushRequest),
                aBoolean -> {

                },
                throwable -> {
                }
        );
    }

    @Override
    public void getSystemNotice(String token) {
        // The system notice list is fetched, but both callbacks are empty, so the view is not
        // updated.
        startTask(
                UserBiz.getInstance().getSystemNotice(token),
                systemNoticeEntityList -> {

                },
                throwable -> {

                }
        );
    }
}
