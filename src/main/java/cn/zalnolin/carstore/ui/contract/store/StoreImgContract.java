/*
 * Pairs a presenter that loads images by shop id with a view whose getImgList receives the
 * resulting list of StoreImgEntity.
 */
package cn.zalnolin.carstore.ui.contract.store;

import cn.zalnolin.carstore.data.entity.StoreImgEntity;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

import java.util.List;

public interface StoreImgContract {

    interface MvpView extends BaseView {
        void getImgList(List<StoreImgEntity> list);
    }

    abstract class Presenter extends BasePresenter<MvpView> {
        public abstract void getImgList(String shopId);
    }
}
