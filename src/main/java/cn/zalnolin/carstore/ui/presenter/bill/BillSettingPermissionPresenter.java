/*
 * Backs the bill settings screen: it loads members and the current bill, saves member permissions,
 * and sets a monthly reminder. Member loading and permission saving report failures through
 * doFail. The reminder call reports nothing either way, and a failed current-bill load is ignored.
 */
package cn.zalnolin.carstore.ui.presenter.bill;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.data.entity.BillPermissionEntity;
import cn.zalnolin.carstore.data.entity.BillRemindEntity;
import cn.zalnolin.carstore.ui.contract.bill.BillSettingPermissionContract;

import com.caldetec.iot.common.utils.LogUtils;

import java.util.List;

public class BillSettingPermissionPresenter extends BillSettingPermissionContract.Presenter {
    @Override
    public void getMemberList(String ledgerId, String memberId) {
        startTask(UserBiz.getInstance().getMemberList(ledgerId, memberId), target -> {
                    // Only the collection of the member result reaches the view.
                    mvpView.getListSuc(target.getCollection());
                },
                throwable -> {
                    // The failure is logged and also passed to doFail.
                    LogUtils.e("get_error", throwable.toString());
                    mvpView.doFail(throwable);
                });
    }

    @Override
    public void setMemberPermission(String id, String memberId, List<BillPermissionEntity> list) {
        startTask(UserBiz.getInstance().editBillPermission(id, memberId, list), target -> {
                    // Here success arrives through the normal callback rather than as an
                    // AppException with code 200.
                    mvpView.setSuc();
                },
                throwable -> {
                    mvpView.doFail(throwable);
                });
    }

    @Override
    public void setWarnMonth(String userId, String billId, BillRemindEntity request) {
        // Both callbacks are empty, so the view is never told the outcome.
        startTask(UserBiz.getInstance().billRemind(userId, billId, request), target -> {

                },
                throwable -> {

                });
    }

    @Override
    public void getCurrentBill(String id) {
        startTask(UserBiz.getInstance().getCurrentBill(id), target -> {
                    mvpView.getCurrentBillSuc(target);
                },
                throwable -> {
                });
    }

}
