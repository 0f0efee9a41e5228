/*
 * Runs the code-based login screen. On start it requests the protocol links, shows a privacy
 * dialog until the user has agreed once, and fills in the saved phone number. Send asks the
 * presenter for a code and, on success, starts a 60-second countdown on the send button. Login
 * needs the consent box checked; loginSuc then stores the token and opens the home screen. The
 * privacy and agreement rows work only after getSuc has stored the protocol entity.
 */
package cn.zalnolin.carstore.ui.page.user;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.ProtocolEntity;
import cn.zalnolin.carstore.data.entity.TokenEntity;
import cn.zalnolin.carstore.data.entity.UserPackageEntity;
import cn.zalnolin.carstore.ui.contract.user.LoginContract;
import cn.zalnolin.carstore.ui.dialog.PrivacyDialog;
import cn.zalnolin.carstore.ui.presenter.user.LoginPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caldetec.iot.common.base.BaseApplication;
import com.caldetec.iot.common.base.MvpActivity;
import com.caldetec.iot.common.utils.LogUtils;
import com.caldetec.iot.common.utils.PreferencesHelper;
import com.caldetec.iot.common.utils.ToastHelper;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

@Route(path = "/app/LoginActivity")
public class LoginActivity extends MvpActivity<LoginContract.Presenter, LoginContract.MvpView> implements LoginContract.MvpView, PrivacyDialog.Callback {

    private PrivacyDialog dialog;
    @BindView(R.id.etMobile)
    EditText etMobile;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvSendCode)
    TextView tvSendCode;
    @BindView(R.id.cbRead)
    CheckBox cbRead;


    /**
     * Countdown length in seconds; the timer emits COUNT_DOWN + 1 ticks so the label runs from 60
     * down to 0.
     */
    private final static int COUNT_DOWN = 60;
    private Disposable mdDisposable;

    /**
     * Null until getSuc delivers the presenter's result; the privacy and agreement clicks do
     * nothing while it is null.
     */
    ProtocolEntity protocolEntity;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_login;
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the interval so its callbacks no longer touch tvSendCode after the
        // activity is gone.
        if (mdDisposable != null) {
            mdDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected LoginContract.Presenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mvpPresenter.getProtocol(getToken());
        dialog = new PrivacyDialog(this, this);
        // In this code the "agree_app" flag is written only by confirm(), so the dialog appears on
        // every launch until the user accepts it.
        if (PreferencesHelper.getInstance().getBoolean(this, "agree_app")) {
            LogUtils.e("show_info", "1" + "---------");
        } else {
            LogUtils.e("show_info", "0" + "---------");
            dialog.show();
        }
        // Pre-fills the phone field with the value stored under "phone_number"; this activity
        // reads that key but does not write it.
        String phoneNumber = PreferencesHelper.getInstance().getString(this, "phone_number");
        etMobile.setText(phoneNumber);
    }


    @Override
    public void refuse() {
        // Declining the privacy dialog closes the login screen.
        finish();
    }

    @Override
    public void confirm() {
        // Push setup waits for consent, and storing the flag afterwards keeps the dialog from
        // showing again.
        BaseApplication.getInstance().initJgPush();
        PreferencesHelper.getInstance().setBoolean(this, "agree_app", true);
        dialog.dismiss();
    }


    @Override
    public void loginSuc(TokenEntity token) {
        // Stores the token type and the token value joined by a space, so type "Bearer" and value
        // "abc" give "Bearer abc". SplashActivity later checks only whether this key is empty to
        // choose the start screen.
        PreferencesHelper.getInstance().setString(this, "access_token", token.getTokenType() + " " + token.getAccessToken());
        ARouter.getInstance().build("/app/HomeActivity").navigation();
        finish();
    }

    @Override
    public void getUserPackageSuc(UserPackageEntity entity) {
    }

    @OnClick(
            {R.id.tvLogin, R.id.tvSendCode, R.id.llPrivacy, R.id.llAgreement}
    )
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.tvLogin:
                // Login goes ahead only with the consent box checked; otherwise a toast asks the
                // user to read and accept both documents.
                if (cbRead.isChecked()) {
                    mvpPresenter.loginByCode(etMobile.getText().toString(), etCode.getText().toString());
                } else {
                    ToastHelper.show(this, "请阅读并同意《用户服务协议》与《隐私政策》");
                }
                break;
            case R.id.tvSendCode:
                // The phone number goes to the presenter as typed; the countdown starts only when
                // getCodeSuc is called back.
                mvpPresenter.getCode(etMobile.getText().toString());
                break;
            case R.id.llPrivacy:
                if (protocolEntity == null) {
                    break;
                }
                //跳转隐私政策
                ARouter.getInstance().
                        build("/app/pager/WebActivity")
                        .withString("title", "小唐小能隐私政策")
                        .withString("url", protocolEntity.getPrivacyHtml())
                        .navigation();

                break;
            case R.id.llAgreement:
                if (protocolEntity == null) {
                    break;
                }
                //跳转用户协议
                ARouter.getInstance().
                        build("/app/pager/WebActivity")
                        .withString("title", "小唐小能用户使用协议")
                        .withString("url", protocolEntity.getUserHtml())
                        .navigation();

                break;
        }
    }

    @Override
    public void getCodeSuc() {
        ToastHelper.show(this, "获取验证码成功");
        // intervalRange(0, 61, 0, 1, SECONDS) emits 0 through 60, one value per second starting at
        // once. The values are observed on the main thread because they change views.
        mdDisposable = Flowable.intervalRange(0, COUNT_DOWN + 1, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    // The label shows the seconds left, so tick 0 shows 60s and tick 60 shows 0s.
                    // The button stays unclickable the whole time, so no second code request can
                    // start.
                    tvSendCode.setText(COUNT_DOWN - aLong + "s后重发");
                    tvSendCode.setBackgroundResource(R.drawable.shape_button_gray);

                    tvSendCode.setClickable(false);
                }).doOnComplete(() -> {
                    // After the last tick the button returns to its original text, yellow
                    // background and clickable state.
                    tvSendCode.setEnabled(true);
                    tvSendCode.setText("获取验证码");
                    tvSendCode.setBackgroundResource(R.drawable.shape_button_yellow);
                    tvSendCode.setClickable(true);
                }).subscribe();
    }

    @Override
    public void getCodeFail(String msg) {
        ToastHelper.show(this, msg);
    }

    @Override
    public void doFail(Throwable throwable) {

    }

    @Override
    public void getSuc(ProtocolEntity protocolEntity) {
        this.protocolEntity = protocolEntity;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void refreshTokenSuc(com.caldetec.iot.common.data.entity.TokenEntity tokenEntity) {

    }
}
