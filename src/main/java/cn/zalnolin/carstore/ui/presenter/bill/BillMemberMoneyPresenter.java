package cn.zalnolin.carstore.ui.presenter.bill;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.data.entity.MemberMoneyEntity;
import cn.zalnolin.carstore.ui.contract.bill.BillMemberMoneyContract;

public class BillMemberMoneyPresenter extends BillMemberMoneyContract.Presenter {


    @Override
    public void getMemberMoneyList(String billId, String id) {
        // Unlike most presenters here, failures reach the view through doFail. A success result
        // must be a MemberMoneyEntity.
        startTask(UserBiz.getInstance().getMemberMoney(billId, id), target -> {
                    MemberMoneyEntity entity = (MemberMoneyEntity) target;
                    mvpView.getListSuc(entity);
                },
                throwable -> {
                    mvpView.doFail(throwable);
                });
    }
}
