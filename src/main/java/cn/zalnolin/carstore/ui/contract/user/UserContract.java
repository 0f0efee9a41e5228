/*
 * Pairs a view with a presenter for a user's profile, all keyed by uId: fetch a UserEntity, upload
 * an image by file name, and save a UserEntity; the view gets the entity, the uploaded URL or a
 * bare success, with no failure callback.
 */
package cn.zalnolin.carstore.ui.contract.user;

import cn.zalnolin.carstore.data.entity.UserEntity;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

public interface UserContract {
    interface MvpView extends BaseView {
        void getUserInfoSuc(UserEntity userEntity);
        void uploadImgSuc(String url);
        void setSuc();
    }

    abstract class Presenter extends BasePresenter<MvpView> {

        public abstract void getUserInfo(String uId);
        public abstract void uploadImg(String uId, String fileName);
        public abstract void setUserInfo(String uId, UserEntity userEntity);
    }
}
