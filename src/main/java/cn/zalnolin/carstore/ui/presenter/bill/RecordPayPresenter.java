/*
 * Saves, edits, loads and deletes bill income and pay records, sets a check user, fetches approval
 * users and uploads images, reporting each outcome to the view. Writes keep their result callback
 * empty and decide in the error callback. A non-AppException sends its message to doFail. An
 * AppException with code 200 calls doSuc, or deleteSuc for deletes, and any other code sends an
 * error string to doFail. That string comes from getMsg in most writes, but from the response
 * through JsonUtils.getErrorContent in savePay and editIncome. Reads forward their entity and drop
 * errors.
 */
package cn.zalnolin.carstore.ui.presenter.bill;

import android.text.TextUtils;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.data.entity.BillIncomeEntity;
import cn.zalnolin.carstore.data.entity.BillPayEntity;
import cn.zalnolin.carstore.data.entity.CheckUserEntity;
import cn.zalnolin.carstore.ui.contract.bill.RecordPayContract;

import com.caldetec.iot.common.exception.AppException;
import com.caldetec.iot.common.utils.JsonUtils;
import com.caldetec.iot.common.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RecordPayPresenter extends RecordPayContract.Presenter {
    @Override
    public void saveIncome(String token, BillIncomeEntity incomeEntity) {
        startTask(UserBiz.getInstance().createBillIncome(token, incomeEntity), entity -> {
        }, e -> {
            // The instanceof check comes before the cast, so a failure that is not an AppException
            // reports its own message instead of being cast.
            if (!(e instanceof AppException)) {
                mvpView.doFail(e.getMessage());
                return;
            }
            AppException exception = (AppException) e;
            if (exception.getCode() == 200) {
                mvpView.doSuc();
            } else {
                mvpView.doFail(exception.getMsg());
            }
        });
    }

    @Override
    public void savePay(String token, BillPayEntity pay) {
        startTask(UserBiz.getInstance().createBillPay(token, pay), entity -> {

        }, e -> {
            if (!(e instanceof AppException)) {
                mvpView.doFail(e.getMessage());
                return;
            }
            AppException exception = (AppException) e;
            if (exception.getCode() == 200) {
                mvpView.doSuc();
            } else {
                mvpView.doFail(JsonUtils.getErrorContent(exception.getResponse()));
            }
        });
    }

    @Override
    public void editIncome(String token, String income_id, BillIncomeEntity entity) {
        // Editing income passes income_id alongside the entity; its outcome handling matches
        // savePay, including the error text taken from the response.
        startTask(UserBiz.getInstance().editBillIncome(token, income_id, entity), entity1 -> {
        }, e -> {
            if (!(e instanceof AppException)) {
                mvpView.doFail(e.getMessage());
                return;
            }
            AppException exception = (AppException) e;
            if (exception.getCode() == 200) {
                mvpView.doSuc();
            } else {
                mvpView.doFail(JsonUtils.getErrorContent(exception.getResponse()));
            }
        });
    }

    @Override
    public void getApprovalUser(String token, String store_id) {
        startTask(UserBiz.getInstance().getApprovalUser(token, store_id), entity -> {
            // As in CreateCarPayPresenter, only the approvas list of the response goes to the
            // view.
            mvpView.getApprovalUserSuc(entity.getApprovas());
        }, e -> {
        });
    }

    @Override
    public void uploadImages(final String token, List<String> imgList) {
        // A blank first entry is removed from the caller's list; later blank entries stay.
        if (imgList.size() > 0) {
            if (TextUtils.isEmpty(imgList.get(0))) {
                imgList.remove(0);
            }
        }
        final List<String> upLoadFileEntities = new ArrayList<>();
        // Files upload without compression, one task per path, and each task shows loading; an
        // empty list starts nothing and never calls uploadSuc.
        for (int i = 0; i < imgList.size(); i++) {
            mvpView.showLoading();
            startTask(UserBiz.getInstance().upload(token, new File(imgList.get(i))), entity -> {
                upLoadFileEntities.add(entity.getUrl());
                LogUtils.e("photo_url", entity.getUrl() + "--" + upLoadFileEntities.size() + "-" + imgList.size());
                // uploadSuc fires when the URL count equals imgList's size. Example: with three
                // paths, URLs arrive in callback order and the third success makes 3 equal 3. A
                // failed upload keeps the count below the size, so uploadSuc never fires for that
                // batch.
                if (upLoadFileEntities.size() == imgList.size()) {
                    mvpView.uploadSuc(upLoadFileEntities);
                    LogUtils.e("upload_suc", "-------");
                }
            }, throwable -> {
                // An upload failure hides loading and reports through doFail.
                mvpView.hideLoading();
                // The message is chosen inline: getMsg for an AppException, getMessage for
                // anything else.
                mvpView.doFail(throwable instanceof AppException ? ((AppException) throwable).getMsg() : throwable.getMessage());
            });
        }
    }

    @Override
    public void getBillPay(String token, String pay_id) {
        startTask(UserBiz.getInstance().getBillPay(token, pay_id), entity -> {
            mvpView.getPaySuc(entity);
        }, e -> {
        });
    }

    @Override
    public void editBillPay(String token, String pay_id, BillPayEntity entity) {
        // On failure pay editing reports getMsg, unlike savePay, which takes the text from the
        // response.
        startTask(UserBiz.getInstance().editBillPay(token, pay_id, entity), entity1 -> {

        }, e -> {
            if (!(e instanceof AppException)) {
                mvpView.doFail(e.getMessage());
                return;
            }
            AppException exception = (AppException) e;
            if (exception.getCode() == 200) {
                mvpView.doSuc();
            } else {
                mvpView.doFail(exception.getMsg());
            }
        });
    }

    @Override
    public void getBillIncome(String token, String income_id) {
        startTask(UserBiz.getInstance().getBillIncome(token, income_id), entity -> {
            mvpView.getIncomeSuc(entity);
        }, e -> {
        });
    }

    @Override
    public void setCheckUser(String token, CheckUserEntity entity) {
        // Setting the check user reports plain doSuc on code 200, the same callback used by saves
        // and edits.
        startTask(UserBiz.getInstance().setUserCheck(token, entity), entity1 -> {
        }, e -> {
            if (!(e instanceof AppException)) {
                mvpView.doFail(e.getMessage());
                return;
            }
            AppException exception = (AppException) e;
            if (exception.getCode() == 200) {
                mvpView.doSuc();
            } else {
                mvpView.doFail(exception.getMsg());
            }
        });
    }

    @Override
    public void deleteBillPay(String token, String id) {
        startTask(UserBiz.getInstance().deleteBillPay(token, id), entity -> {
        }, e -> {
            if (!(e instanceof AppException)) {
                mvpView.doFail(e.getMessage());
                return;
            }
            AppException exception = (AppException) e;
            if (exception.getCode() == 200) {
                // Deletes use deleteSuc instead of doSuc, which gives the view a separate callback
                // for removal.
                mvpView.deleteSuc();
            } else {
                mvpView.doFail(exception.getMsg());
            }
        });
    }

    @Override
    public void deleteBillIncome(String token, String id) {
        startTask(UserBiz.getInstance().deleteBillIncome(token, id), entity -> {
        }, e -> {
            if (!(e instanceof AppException)) {
                mvpView.doFail(e.getMessage());
                return;
            }
            AppException exception = (AppException) e;
            if (exception.getCode() == 200) {
                // Income deletion uses the same deleteSuc callback as pay deletion.
                mvpView.deleteSuc();
            } else {
                mvpView.doFail(exception.getMsg());
            }
        });
    }
}
