/*
 * Loads message items into one view: getMsgItem asks UserBiz for a store's items, getSysItem asks
 * for system items with only the token, and both deliver to the same getListSuc, so the list
 * itself does not show which request produced it.
 */
package cn.zalnolin.carstore.ui.presenter.customer;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.ui.contract.customer.MessageItemContract;

public class MessageItemPresenter extends MessageItemContract.Presenter {

    @Override
    public void getMsgItem(String token, String storeId) {
        startTask(
                UserBiz.getInstance().getMsgItem(token, storeId),
                msgItemEntities -> mvpView.getListSuc(msgItemEntities),
                throwable -> {

                }
        );
    }

    @Override
    public void getSysItem(String token) {
        startTask(
                UserBiz.getInstance().getSysMsgItem(token),
                msgItemEntities -> mvpView.getListSuc(msgItemEntities),
                throwable -> {

                }
        );
    }
}
