/*
 * Loads one member's detail for a ledger, sends id, memberId and memberName as a map, and passes
 * the result to getMemberSuc.
 */
package cn.zalnolin.carstore.ui.presenter.bill;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.ui.contract.bill.BillMemberDetailContract;

import java.util.HashMap;
import java.util.Map;

public class BillMemberDetailPresenter extends BillMemberDetailContract.Presenter {
    @Override
    public void getMemberDetail(String ledgerId, String id, String memberId, String memberName) {
        // The map keys match the parameter names; id is also passed to getMemberDetail directly.
        // Failures are ignored.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("memberId", memberId);
        map.put("memberName", memberName);
        startTask(UserBiz.getInstance().getMemberDetail(ledgerId, id, map), target -> {
                    mvpView.getMemberSuc(target);
                },
                throwable -> {
                });
    }
}
