/*
 * Loads garage data: the bill car list, monthly pay and monthly car figures, user info, the
 * current bill and notices. It also sends writes that add a car, invite bill or store members and
 * register a push user. Reads forward their result to a matching view method; write results are
 * handled only in the error callback, where an AppException with code 200 means success. The add
 * and invite writes share addCarSuc as their success callback. Error handling varies: some reads
 * log, one calls doFail, one calls getNoticeError, others do nothing.
 */
package cn.zalnolin.carstore.ui.presenter.bill;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.data.entity.AddPushRequest;
import cn.zalnolin.carstore.data.entity.AddShopCarEntity;
import cn.zalnolin.carstore.data.entity.BillCarEntity;
import cn.zalnolin.carstore.data.entity.InviteEntity;
import cn.zalnolin.carstore.ui.contract.bill.GarageContract;

import com.caldetec.iot.common.base.BaseApplication;
import com.caldetec.iot.common.exception.AppException;
import com.caldetec.iot.common.utils.LogUtils;
import com.caldetec.iot.common.utils.ToastHelper;

import java.util.List;
import java.util.Map;

public class GaragePresenter extends GarageContract.Presenter {
    @Override
    public void getCarList(String token, String id, Map options) {
        // The fixed 1 goes to getBillCarList with every call. The result is cast to
        // List<BillCarEntity>.
        startTask(UserBiz.getInstance().getBillCarList(token, id, 1, options), obj -> {
            mvpView.getCarListSuc((List<BillCarEntity>) obj);
        }, e -> {
            // A failed car list load is only logged; the view receives no callback.
            LogUtils.e("fucking_error", e.getMessage());
        });
    }

    @Override
    public void getMonthPay(String token, String store_id) {
        // Same UserBiz call and view method as EverydayPresenter.getMonthPay.
        startTask(UserBiz.getInstance().getMonthPay(token, store_id), entity -> {
            mvpView.getMonthPay(entity);
        }, e -> {
        });
    }

    @Override
    public void addShopCar(String token, AddShopCarEntity entity) {
        startTask(UserBiz.getInstance().addShopCar(token, entity), entity1 -> {
        }, e -> {
            // A code other than 200 reaches the view through doFail, as in the invite methods
            // below.
            AppException exception = (AppException) e;
            if (exception.getCode() == 200) {
                mvpView.addCarSuc();
            } else {
                mvpView.doFail(e);
            }
        });
    }

    @Override
    public void addBillMember(String token, InviteEntity inviteEntity) {
        startTask(UserBiz.getInstance().inviteBillMember(token, inviteEntity), entity -> {
        }, e -> {
            // On success this also shows a toast through the application context, which addShopCar
            // does not.
            AppException exception = (AppException) e;
            if (exception.getCode() == 200) {
                mvpView.addCarSuc();
                ToastHelper.show(BaseApplication.getAppContext(), "添加成功");
            } else {
                mvpView.doFail(e);
            }
        });
    }

    @Override
    public void inviteStoreMember(String token, InviteEntity inviteEntity) {
        startTask(UserBiz.getInstance().inviteStoreMember(token, inviteEntity), entity -> {
        }, e -> {
            AppException exception = (AppException) e;
            if (exception.getCode() == 200) {
                mvpView.addCarSuc();
                ToastHelper.show(BaseApplication.getAppContext(), "添加成功");
            } else {
                mvpView.doFail(e);
            }
        });
    }

    @Override
    public void getMonthCar(String token, String store_id) {
        // getMonthCar is passed the fixed value 1 as its third argument, like getBillCarList
        // above.
        startTask(UserBiz.getInstance().getMonthCar(token, store_id, 1), entity -> {
            mvpView.getMonthCar(entity);
        }, e -> {
            // Of the reads in this class, only a month car error is both logged and sent to
            // doFail.
            LogUtils.e("get_error", e.toString());
            mvpView.doFail(e);
        });
    }

    @Override
    public void getUserInfo(String token) {
        startTask(UserBiz.getInstance().getUserInfo(token), entity -> {
            mvpView.getUserInfoSuc(entity);
        }, e -> {
            LogUtils.e("error_info2", e.getMessage());
        });
    }

    @Override
    public void getCurrentBill(String token) {
        startTask(UserBiz.getInstance().getCurrentBill(token), entity -> {
            mvpView.getCurrentBillSuc(entity);
        }, e -> {});
    }

    @Override
    public void getBillNotice(String token, String store_id) {
        startTask(UserBiz.getInstance().getBillNotice(token, store_id), entity -> {
            mvpView.getNoticeSuc(entity);
        }, e -> {
            // getNoticeError carries no error object, and the log line that follows holds no
            // detail either.
            mvpView.getNoticeError();
            LogUtils.e("get_notice_error", "----");
        });
    }

    @Override
    public void addPush(String token, AddPushRequest request) {
        // The push registration's outcome is discarded on both paths; nothing reaches the view.
        startTask(UserBiz.getInstance().addPushUser(token, request), entity -> {
        }, e -> {});
    }


}
