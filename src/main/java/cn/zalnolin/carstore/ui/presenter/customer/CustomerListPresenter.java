/*
 * Fetches the store's member list for a token and store id and passes only the collection inside
 * the returned entity to the view's getListSuc.
 */
package cn.zalnolin.carstore.ui.presenter.customer;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.ui.contract.customer.CustomerListContract;

public class CustomerListPresenter extends CustomerListContract.Presenter {
    @Override
    public void getCustomerList(String token, String storeId) {
        startTask(
                UserBiz.getInstance().getMemberList(token, storeId),
                billMemberEntity -> mvpView.getListSuc(billMemberEntity.getCollection()),
                throwable -> {

                }
        );
    }
}
