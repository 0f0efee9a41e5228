/*
 * Loads a store car, its owner and templates, saves car edits, and edits or deletes a shop car,
 * each through a UserBiz request run by startTask. Saves and deletes report success only from the
 * error callback, as an AppException with code 200. Other failures, and every failed load, give
 * the view no callback.
 */
package cn.zalnolin.carstore.ui.presenter.store;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.data.entity.AddCarInfoEntity;
import cn.zalnolin.carstore.data.entity.ShopCarEntity;
import cn.zalnolin.carstore.ui.contract.store.CarSettingContract;

import com.caldetec.iot.common.exception.AppException;
import com.caldetec.iot.common.utils.LogUtils;

public class CarSettingPresenter extends CarSettingContract.Presenter {
    @Override
    public void getCarInfo(String userToken, String carId) {
        startTask(UserBiz.getInstance().getStoreCar(userToken, carId), data ->{
            mvpView.getCarInfo(data);
        },throwable ->{
        });
    }

    /**
     * A normal result is ignored; only code 200 calls setCarSuc.
     */
    @Override
    public void setCarInfo(String userToken, String carId, AddCarInfoEntity carInfoEntity) {
        startTask(UserBiz.getInstance().editCar(userToken, carId, carInfoEntity), data ->{
        }, throwable ->{
            if(throwable instanceof AppException && ((AppException)throwable).getCode() == 200){
                mvpView.setCarSuc();
            }
        });
    }

    @Override
    public void getTemplate(String userToken) {
        startTask(UserBiz.getInstance().getTemplate(userToken), data ->{
            mvpView.getTemplateSuc(data.getCollection());
        },throwable ->{
        });
    }

    @Override
    public void getTemplateContent(String userToken, String id) {
        // Uses the same template request as AddCarPresenter but passes empty strings for the six
        // car fields. Failures are only logged.
        startTask(UserBiz.getInstance().getTemplateContent(userToken, id,  "",  "", "", "",  "", ""), data ->{
            mvpView.getTemplateContentSuc(data.toString());
            LogUtils.e("get_content_suc", data.toString());
        }, throable ->{
            LogUtils.e("get_content", throable.getMessage());
        });
    }

    /**
     * No view callback follows either outcome.
     */
    @Override
    public void editShopCar(String userToken, ShopCarEntity shopCarEntity) {
        startTask(UserBiz.getInstance().editShopCar(userToken, shopCarEntity), data ->{

        },throwable ->{});
    }

    /**
     * Code 200 calls deleteSuc, and any other failure is dropped.
     */
    @Override
    public void deleteShopCar(String userToken, String shopCarId) {
     startTask(UserBiz.getInstance().deleteShopCar(userToken, shopCarId), data ->{

     },throwable ->{
         if(throwable instanceof AppException && ((AppException)throwable).getCode() == 200){
             mvpView.deleteSuc();
         }
     });
    }

    @Override
    public void getCarOwner(String userToken, String carId) {
        startTask(UserBiz.getInstance().getOwner(userToken, carId), data ->{
            mvpView.getCarOwnerSuc(data);
        },throwable ->{});
    }
}
