package cn.zalnolin.carstore.ui.presenter.bill;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.data.entity.BillMemberEntity;
import cn.zalnolin.carstore.data.entity.UrlEntity;
import cn.zalnolin.carstore.ui.contract.bill.BillMemberContract;

public class BillMemberPresenter extends BillMemberContract.Presenter {

    @Override
    public void getMemberList(String billId, String storeId) {
        // The whole BillMemberEntity goes to the view, while BillMemberListPresenter passes only
        // its collection.
        startTask(UserBiz.getInstance().getMemberList(billId,storeId), target -> {
                    BillMemberEntity entity = (BillMemberEntity) target;
                    mvpView.getListSuc(entity);
                },
                throwable -> {

                });
    }

    @Override
    public void getUrl(String id) {
        // The result must be a UrlEntity. Failures are dropped.
        startTask(UserBiz.getInstance().getMemberUrl(id), target -> {
                    UrlEntity entity = (UrlEntity) target;
                    mvpView.getUrlSuc(entity);
                },
                throwable -> {

                });
    }
}
