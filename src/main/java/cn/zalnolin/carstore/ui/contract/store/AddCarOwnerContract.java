/*
 * Pairs a presenter that edits a car's owner from store id, car id and an OwnerDTOBean, and
 * uploads a list of image strings, with a view reporting editSuc, a String list via uploadSuc, or
 * doFail.
 */
package cn.zalnolin.carstore.ui.contract.store;

import cn.zalnolin.carstore.data.entity.AddCarInfoEntity;

import com.caldetec.iot.common.base.BasePresenter;
import com.caldetec.iot.common.base.BaseView;

import java.util.List;

public interface AddCarOwnerContract {
    interface MvpView extends BaseView {
        void editSuc();

        void uploadSuc(List<String> list);

        void doFail(Throwable e);
    }

    abstract class Presenter extends BasePresenter<MvpView> {
        public abstract void editCarOwner(String storeId, String carId, AddCarInfoEntity.OwnerDTOBean request);

        public abstract void uploadImages(String storeId, List<String> images);
    }
}
