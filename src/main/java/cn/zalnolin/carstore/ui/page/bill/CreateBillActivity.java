/*
 * Screen with two mutually exclusive options, create and join, plus a QR scan button. Selection is
 * set through setCreate, and create is chosen when the view is set up. The scan button asks for
 * the camera permission and, if it is granted, opens CaptureActivity. onActivityResult reads the
 * returned scan text and logs it. The presenter view callbacks have empty bodies.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.ui.contract.bill.CreateBillContract;
import cn.zalnolin.carstore.ui.presenter.bill.CreateBillPresenter;

import com.google.zxing.activity.CaptureActivity;
import com.caldetec.iot.common.base.MvpActivity;
import com.caldetec.iot.common.data.entity.TokenEntity;
import com.caldetec.iot.common.data.local.Constant;
import com.caldetec.iot.common.utils.LogUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class CreateBillActivity extends MvpActivity<CreateBillContract.Presenter, CreateBillContract.MvpView> implements CreateBillContract.MvpView {

    @BindView(R.id.ivCreate)
    ImageView ivCreate;
    @BindView(R.id.ivJoin)
    ImageView ivJoin;
    /**
     * Currently selected option; true means create.
     */
    private boolean isCreate;

    @OnClick({R.id.ivScan, R.id.llCreate, R.id.llJoin})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.ivScan:
                RxPermissions rxPermission = new RxPermissions(this);
                // REQ_QR_CODE is the request code matched in onActivityResult.
                rxPermission.request(Manifest.permission.CAMERA).subscribe(aBoolean -> {
                    // A denied permission does nothing, and no message is shown.
                    if (aBoolean) {
                        startActivityForResult(new Intent(this, CaptureActivity.class), Constant.REQ_QR_CODE);
                    }
                });
                break;
            case R.id.llCreate:
                setCreate(true);
                break;
            case R.id.llJoin:
                setCreate(false);
                break;
        }
    }

    @Override
    protected CreateBillContract.Presenter createPresenter() {
        return new CreateBillPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Create is the default selection each time initView runs.
        setCreate(true);
    }

    /**
     * After each call exactly one of the two images is selected.
     */
    public void setCreate(boolean create) {
        isCreate = create;
        if (isCreate) {
            ivCreate.setSelected(true);
            ivJoin.setSelected(false);
        } else {
            ivCreate.setSelected(false);
            ivJoin.setSelected(true);
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_create_bill;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //扫描二维码/条码回传
            case Constant.REQ_QR_CODE:
                if (resultCode == RESULT_OK) {
                    // Relies on the scanner attaching extras whenever it returns RESULT_OK.
                    Bundle bundle = data.getExtras();
                    String scanResult = bundle.getString("qr_scan_result");
                    if (scanResult != null) {
                        // The scan text is only logged; nothing else in this class uses it.
                        LogUtils.e("result_info", scanResult + "-------------");
                    }
                }
                break;
        }
    }

    /**
     * The MVP callbacks below do nothing on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void refreshTokenSuc(TokenEntity entity) {

    }

    @Override
    public void doFail(Throwable e) {

    }
}
