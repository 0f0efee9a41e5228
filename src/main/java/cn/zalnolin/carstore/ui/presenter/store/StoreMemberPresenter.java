/*
 * Lists shop members, removes or approves a member, and fetches the shop code. Reads pass the
 * collection or the UrlEntity to the view and drop errors. Delete and approve report success only
 * through an AppException with code 200 on the error path.
 */
package cn.zalnolin.carstore.ui.presenter.store;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.data.entity.CheckUserEntity;
import cn.zalnolin.carstore.data.entity.StoreMemberEntity;
import cn.zalnolin.carstore.data.entity.UrlEntity;
import cn.zalnolin.carstore.ui.contract.store.StoreMemberContract;

import com.caldetec.iot.common.exception.AppException;

public class StoreMemberPresenter extends StoreMemberContract.Presenter {

    @Override
    public void getMemberList(String shopId) {
        startTask(UserBiz.getInstance().getStoreMember(shopId), (StoreMemberEntity entity) -> {
            mvpView.getListSuc(entity.getCollection());
        }, (Throwable t) -> {
        });
    }

    @Override
    public void deleteMember(String postition, String shopId) {
        startTask(UserBiz.getInstance().deleteShopMember(postition, shopId), ob -> {

        }, (Throwable t) -> {
            if (t instanceof AppException && ((AppException) t).getCode() == 200) {
                mvpView.deleteSuc();
            }
        });
    }

    /**
     * The whole UrlEntity is passed to the view rather than a single field.
     */
    @Override
    public void getShopCode(String token) {
        startTask(UserBiz.getInstance().getShopCode(token), (UrlEntity entity) -> {
            mvpView.getCodeSuc(entity);
        }, (Throwable t) -> {
        });
    }

    /**
     * Approving a member reports deleteSuc, the same callback as removal, so the view handles both
     * the same way.
     */
    @Override
    public void passMember(String token, CheckUserEntity entity) {
        startTask(UserBiz.getInstance().memberPass(token, entity), ob -> {

        }, (Throwable t) -> {
            if (t instanceof AppException && ((AppException) t).getCode() == 200) {
                mvpView.deleteSuc();
            }
        });
    }
}
