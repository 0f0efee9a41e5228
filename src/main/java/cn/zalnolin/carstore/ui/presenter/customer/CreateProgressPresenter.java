/*
 * Submits a new customer progress entry through UserBiz and tells the view when the submission is
 * done.
 */
package cn.zalnolin.carstore.ui.presenter.customer;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.data.entity.CustomerProgressEntity;
import cn.zalnolin.carstore.ui.contract.customer.CreateProgressContract;

import com.caldetec.iot.common.exception.AppException;

public class CreateProgressPresenter extends CreateProgressContract.Presenter {
    @Override
    public void createProgress(String token, CustomerProgressEntity entity) {
        // The success callback is empty, so mvpView.doSuc is reached only from the error callback
        // below.
        startTask(
                UserBiz.getInstance().createCustomerProgress(token, entity),
                o -> {

                },
                throwable -> {
                    // the server reports success with code 200 through the error path
                    if (throwable instanceof AppException && ((AppException)throwable).getCode() == 200){
                        // Any other error, or an AppException with a code other than 200, leaves
                        // the view without a callback.
                        mvpView.doSuc();
                    }
                }
        );
    }
}
