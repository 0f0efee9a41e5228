/*
 * Loads a shop's members and saves their permissions. The member collection goes to getListSuc,
 * and errors are ignored. Saving sends the whole permission list in one request. It reports setSuc
 * only when the error path receives an AppException with code 200 and drops any other failure.
 */
package cn.zalnolin.carstore.ui.presenter.store;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.data.entity.MemberPermissionEntity;
import cn.zalnolin.carstore.data.entity.StoreMemberEntity;
import cn.zalnolin.carstore.ui.contract.store.StoreMemberPermissionContract;

import com.caldetec.iot.common.exception.AppException;

import java.util.List;

public class StoreMemberPermissionPresenter extends StoreMemberPermissionContract.Presenter {
    /**
     * Uses the same getStoreMember request as StoreMemberPresenter and StoreManagerPresenter.
     */
    @Override
    public void getMemberList(String shopId) {
        startTask(UserBiz.getInstance().getStoreMember(shopId), (StoreMemberEntity entity) -> {
            mvpView.getListSuc(entity.getCollection());
        }, (Throwable t) -> {
        });
    }

    @Override
    public void setMemberPermission(String token, List<MemberPermissionEntity> list) {
        startTask(UserBiz.getInstance().setMemberPermission(token, list), ob -> {

        }, (Throwable t) -> {
            if (t instanceof AppException && ((AppException) t).getCode() == 200) {
                mvpView.setSuc();
            }
        });
    }
}
