/*
 * Sends, loads and opens shop notices. Writes report success only through an AppException with
 * code 200 on the error path. Reads hand the entity to getNoticeSuc. All other errors are dropped
 * and the view is not told.
 */
package cn.zalnolin.carstore.ui.presenter.store;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.data.entity.OpenNoticeEntity;
import cn.zalnolin.carstore.data.entity.ShopNoticeEntity;
import cn.zalnolin.carstore.ui.contract.store.ShopNoticeContract;

import com.caldetec.iot.common.exception.AppException;

public class ShopNoticePresenter extends ShopNoticeContract.Presenter {
    @Override
    public void sendNotice(String token, String id, ShopNoticeEntity entity) {
        // The request path segment is the id followed by /notice. For example, id 42 gives
        // 42/notice.
        String s = id + "/notice";
        startTask(UserBiz.getInstance().sendShopNotice(token, s, entity), ob -> {

        }, (Throwable t) -> {
            if (t instanceof AppException && ((AppException) t).getCode() == 200) {
                mvpView.sendSuc();
            }
        });
    }

    @Override
    public void getStoreNotice(String token) {
        startTask(UserBiz.getInstance().getStoreNotice(token), (ShopNoticeEntity entity) -> {
            mvpView.getNoticeSuc(entity);
        }, (Throwable t) -> {
        });
    }

    /**
     * Store notices and bill notices both use getNoticeSuc, so the view cannot tell which call
     * answered.
     */
    @Override
    public void getBillNotice(String token, String id) {
        startTask(UserBiz.getInstance().getBillNotice(token, id), (ShopNoticeEntity entity) -> {
            mvpView.getNoticeSuc(entity);
        }, (Throwable t) -> {
        });
    }

    @Override
    public void openNotice(String token, OpenNoticeEntity entity, String id) {
        startTask(UserBiz.getInstance().openNotice(token, entity, id), ob -> {

        }, (Throwable t) -> {
        });
    }
}
