/*
 * Loads ledger members and saves their car-warning permissions through UserBiz, reporting results
 * to the view.
 */
package cn.zalnolin.carstore.ui.presenter.bill;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.data.entity.CarWarnPermissionEntity;
import cn.zalnolin.carstore.ui.contract.bill.BillMemberWarnContract;

import java.util.List;

public class BillMemberWarnPresenter extends BillMemberWarnContract.Presenter {
    @Override
    public void getMemberList(String ledgerId, String memberId) {
        startTask(UserBiz.getInstance().getMemberList(ledgerId, memberId), target -> {
                    // The full result goes to getListSuc, and failures are ignored.
                    mvpView.getListSuc(target);
                },
                throwable -> {

                });
    }

    @Override
    public void setWarn(String id, List<CarWarnPermissionEntity> list) {
        startTask(UserBiz.getInstance().setMemberWarn(id, list), target -> {
                    // setWarnSuc fires from the success callback rather than through a code-200
                    // check, and failures are ignored.
                    mvpView.setWarnSuc();
                },
                throwable -> {

                });
    }
}
