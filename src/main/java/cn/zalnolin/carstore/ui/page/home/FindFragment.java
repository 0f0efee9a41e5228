/*
 * Runs the find screen. It shows today's new-car count, looks up a car from a typed VIN, and lets
 * the user photograph a document or pick one from the album so the presenter can recognize it.
 * Presenter callbacks chain: checkVin answers in getVinSuc, whose VIN field leads to getVinCar and
 * whose PlateNo field leads to getCarPlate, and getVinCarInfo and getCarPlate publish their
 * results on EventBus. State is carried between these asynchronous steps in shared fields:
 * vinFileUrl and scanType hold the last image and its type, orcCodeEntity holds the last
 * recognition result, and searchKey records whether the lookup was typed and should open the car
 * detail screen.
 */
package cn.zalnolin.carstore.ui.page.home;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.CarPlateEntity;
import cn.zalnolin.carstore.data.entity.OrcCodeEntity;
import cn.zalnolin.carstore.data.entity.VinCarInfoEntity;
import cn.zalnolin.carstore.data.entity.VinCodeEntity;
import cn.zalnolin.carstore.ui.contract.home.FindContract;
import cn.zalnolin.carstore.ui.presenter.home.FindPresenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.caldetec.iot.common.base.MvpFragment;
import com.caldetec.iot.common.data.OfficeTypeData;
import com.caldetec.iot.common.data.entity.TokenEntity;
import com.caldetec.iot.common.data.local.MediaConstant;
import com.caldetec.iot.common.utils.LogUtils;
import com.caldetec.iot.common.utils.PreferencesHelper;
import com.caldetec.iot.common.utils.StringUtils;
import com.caldetec.iot.common.utils.TakeMultimediaManager;
import com.caldetec.iot.common.utils.ToastHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.ionic.starter.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FindFragment extends MvpFragment<FindContract.Presenter, FindContract.MvpView> implements FindContract.MvpView {

    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.etVin)
    EditText etVin;
    /**
     * Two-item picker opened by the scan icon. Its selection sets scanType before the album/camera
     * chooser opens.
     */
    private OptionsPickerView pvOptionsType;

    /**
     * Chooser entries in index order: 0 is the album and 1 is the camera, matching the switch in
     * the selector callback.
     */
    private List<OfficeTypeData> mFileChooseTypeList;
    private TakeMultimediaManager mTakeMultimediaManager;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_find;
    }

    @Override
    protected FindContract.Presenter createPresenter() {
        return new FindPresenter();
    }

    /**
     * Path of the last picked image, reused by chcekVinCode. It stays empty until successful has
     * run once.
     */
    private String vinFileUrl = "";
    @BindView(R.id.slFuck)
    SmartRefreshLayout slFuck;
    /**
     * Null until the first picker selection. The picker always sets it before the image chooser
     * opens, so the upload path in successful sees a value.
     */
    private String scanType;

    @Override
    protected void initView(View view) {
        // First load of the count; the refresh listener and onHiddenChanged request it again
        // later.
        mvpPresenter.getNewCar(getToken());

        initSelectImg();
        // Array order fixes the option indexes the select listener receives: 0 for the first
        // entry, 1 for the second.
        String[] str = new String[]{"识别行驶证", "识别车架号(VIN码)"};
        pvOptionsType = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Choosing the second entry (index 1) sends "1"; any other choice sends "5".
                if (options1 == 1) {
                    scanType = "1";
                } else {
                    scanType = "5";
                }
                // The chooser's callback index follows mFileChooseTypeList order, so 0 opens the
                // album with request code 0 and 1 opens the camera.
                mTakeMultimediaManager.takeSelector(
                        FindFragment.this.getActivity().getCurrentFocus(),
                        mFileChooseTypeList,
                        type -> {
                            switch (type) {
                                case 0:
                                    mTakeMultimediaManager.takeAlbum(0);
                                    break;
                                case 1:
                                    mTakeMultimediaManager.takeCamera();
                                    break;
                            }
                        }
                );
            }
        }).build();
        // Single-column picker, so options2 and options3 in the listener carry nothing used here.
        pvOptionsType.setPicker(Arrays.asList(str));

        etVin.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Marks this lookup as typed so getVinCarInfo opens the detail screen. Every
                // editor action triggers a lookup; actionId is not checked.
                searchKey = true;
                mvpPresenter.getVinCar(getToken(), etVin.getText().toString());
                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // still runs.
                return false;
            }
        });
        slFuck.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Both getNewSuc and doFail call finishRefresh, so the pull-to-refresh spinner
                // stops on success or failure.
                mvpPresenter.getNewCar(getToken());
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-fetches the count whenever the fragment is shown again after being hidden, for
        // example by a show/hide tab switch.
        if (!hidden) {
            mvpPresenter.getNewCar(getToken());
        }
    }

    /**
     * ivScan opens the type picker. The other four ids write a route under "hybrid_path" in
     * preferences, then start MainActivity; the write comes before startActivity.
     */
    @OnClick({R.id.llCi, R.id.llLoan, R.id.llBreak, R.id.llSource, R.id.ivScan})
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.ivScan:
                pvOptionsType.show();
                break;
            case R.id.llCi:
                PreferencesHelper.getInstance().setString(getContext(), "hybrid_path", "/#/CheXian");
                startActivity(new Intent(getContext(), MainActivity.class));
                break;
            case R.id.llLoan:
                PreferencesHelper.getInstance().setString(getContext(), "hybrid_path", "/#/CheDai");
                startActivity(new Intent(getContext(), MainActivity.class));
                break;

            case R.id.llBreak:
                PreferencesHelper.getInstance().setString(getContext(), "hybrid_path", "/#/WeiZhang");
                startActivity(new Intent(getContext(), MainActivity.class));
                break;

            case R.id.llSource:
                PreferencesHelper.getInstance().setString(getContext(), "hybrid_path", "/#/internal/vehicles");
                startActivity(new Intent(getContext(), MainActivity.class));
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void doFail(Throwable throwable) {
        // Clearing searchKey stops a later scan-driven lookup from opening the detail screen
        // because of a failed typed search.
        searchKey = false;
        slFuck.finishRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only OK results reach the manager, so a cancelled pick never reaches the successful
        // callback.
        if (resultCode == Activity.RESULT_OK) {
            mTakeMultimediaManager.attachToActivityRxJava(requestCode, resultCode, intent);
        }
    }

    private void initSelectImg() {
        mFileChooseTypeList = new ArrayList<>();
        mFileChooseTypeList.add(new OfficeTypeData(R.mipmap.file_picker_def, "相册"));
        mFileChooseTypeList.add(new OfficeTypeData(R.mipmap.picker_image_normal, "拍照"));

        // Limited to one image per pick.
        mTakeMultimediaManager = new TakeMultimediaManager(this, MediaConstant.TAKE_STYLE_CUSTOMIZE);
        mTakeMultimediaManager.setMaxLimit(1);
        mTakeMultimediaManager.setTakePictureCallBackListener(new TakeMultimediaManager.TakeMediaCallBackListener() {
            @Override
            public void successful(boolean isOriginal, List<File> compressFiles, List<Uri> pictureData, String path) {
                // Each file opens the confirm screen and becomes the file reused by chcekVinCode.
                // It also clears the typed VIN so the scanned one replaces it, and is sent for
                // recognition with the current scanType. This callback runs on an IO thread, so
                // the box is cleared on the UI thread.
                for (File mfile : compressFiles) {
                    VinCarInfoEntity vinCarInfoEntity = new VinCarInfoEntity();
                    vinCarInfoEntity.setFileUrl(mfile.getAbsolutePath());
                    ARouter.getInstance().build("/app/bill/VinConfirmActivity").withSerializable("object", vinCarInfoEntity)
                            .withBoolean("IS_FRAGMENT", true)
                            .navigation();
                    vinFileUrl = mfile.getPath();
                    getActivity().runOnUiThread(() -> etVin.setText(""));
                    // Drops the previous recognition result so a lookup answered before the new
                    // checkVin returns does not carry stale data in inputVinInfo.
                    orcCodeEntity = null;
                    mvpPresenter.checkVin(mfile.getPath(), scanType);
                }
            }

            @Override
            public void failed(int failedCode, List<String> denoedPermissions) {
            }
        });
    }

    /**
     * Re-runs recognition on the last picked image with the last scanType. Until successful has
     * run, it sends an empty path and a null type.
     */
    public void chcekVinCode() {
        mvpPresenter.checkVin(vinFileUrl, scanType);
    }

    private OrcCodeEntity orcCodeEntity;

    @Override
    public void getVinSuc(OrcCodeEntity orcCodeEntity) {
        // Stored even when the result is a failure; inputVinInfo later attaches whatever is here
        // to the looked-up car.
        this.orcCodeEntity = orcCodeEntity;
        // etVin is changed inside, so the work is posted to the UI thread. Inside the runnable,
        // orcCodeEntity is the parameter, not the field.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null result or a non-zero errorCode is reported as a VinCarInfoEntity named
                // "canNotScan" on EventBus.
                if (orcCodeEntity == null || orcCodeEntity.getErrorCode() != 0) {
                    VinCarInfoEntity vinCarInfoEntity = new VinCarInfoEntity();
                    vinCarInfoEntity.setName("canNotScan");
                    EventBus.getDefault().post(vinCarInfoEntity);
                    return;
                }
                // Only the first result's fields are read. A VIN key fills the box and looks up
                // the car, a PlateNo key looks up the plate, and one image can trigger both.
                // searchKey is not set, so these lookups do not open the detail screen.
                for (OrcCodeEntity.ResultListBean.FieldListBean fieldListBean : orcCodeEntity.getResultList().get(0).getFieldList()) {
                    if (fieldListBean.getKey().equals("VIN")) {
                        etVin.setText(fieldListBean.getValue());
                        mvpPresenter.getVinCar(getToken(), fieldListBean.getValue());
                    }
                    if (fieldListBean.getKey().equals("PlateNo")) {
                        mvpPresenter.getCarPlate(getToken(), fieldListBean.getValue());
                    }
                }
            }
        });
    }

    @Override
    public void getVinCode(VinCodeEntity vinCodeEntity) {
        // Here errorCode is a string compared with "0", whereas getVinSuc checks an int. Failure
        // posts the same "canNotScan" event.
        if (vinCodeEntity == null || !"0".equals(vinCodeEntity.getErrorCode())) {
            VinCarInfoEntity vinCarInfoEntity = new VinCarInfoEntity();
            vinCarInfoEntity.setName("canNotScan");
            EventBus.getDefault().post(vinCarInfoEntity);
            return;
        }
        // Lookup without setting searchKey, so the result is only posted and no detail screen
        // opens.
        mvpPresenter.getVinCar(getToken(), vinCodeEntity.getVIN());
    }

    /**
     * Adds the last image path and recognition result to the lookup result. The box is overwritten
     * only when a VIN came back, so a null or empty VIN keeps the user's text.
     */
    private void inputVinInfo(VinCarInfoEntity vinCarInfoEntity) {
        vinCarInfoEntity.setFileUrl(vinFileUrl);
        vinCarInfoEntity.setOrcCodeEntity(orcCodeEntity);
        if (!StringUtils.emptyOrNull(vinCarInfoEntity.getVin())) {
            etVin.setText(vinCarInfoEntity.getVin());
        }
    }

    private boolean searchKey = false;

    @Override
    public void getVinCarInfo(VinCarInfoEntity vinCarInfoEntity) {
        // inputVinInfo runs before the post, so subscribers receive the file path and recognition
        // result.
        inputVinInfo(vinCarInfoEntity);
        EventBus.getDefault().post(vinCarInfoEntity);
        // The first image, if any, becomes the picture passed to the detail screen. It is set on
        // the same object after posting.
        if (vinCarInfoEntity.getImages() != null && vinCarInfoEntity.getImages().size() > 0) {
            vinCarInfoEntity.setShowImage(vinCarInfoEntity.getImages().get(0));
        }
        // A null carlist shows a "not found" toast and never navigates, even for a typed search.
        if (vinCarInfoEntity.getCarlist() == null) {
            ToastHelper.show(getActivity(), "找不到车辆信息");
        } else {
            if (searchKey) {
                ARouter.getInstance().build("/app/store/CarDetailActivity").withString("name", vinCarInfoEntity.getBrand())
                        .withInt("id", vinCarInfoEntity.getCarid())
                        .withString("url", vinCarInfoEntity.getShowImage())
                        .navigation();
            }
        }
        // Reset after every result, so only the lookup immediately after a typed search can
        // navigate.
        searchKey = false;
    }

    @Override
    public void getNewSuc(String count) {
        LogUtils.e("get_info", count + "---");
        // A count of "3" displays as 今日新增3辆.
        tvAdd.setText("今日新增" + count + "辆");
        slFuck.finishRefresh();
    }

    @Override
    public void getCarPlate(CarPlateEntity carPlateEntity) {
        // Forwards the plate result to EventBus unchanged.
        EventBus.getDefault().post(carPlateEntity);
    }

    @Override
    public void refreshTokenSuc(TokenEntity tokenEntity) {

    }
}
