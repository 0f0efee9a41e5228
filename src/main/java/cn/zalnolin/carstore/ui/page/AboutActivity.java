/*
 * Shows an about screen with three rows. The agreement and privacy rows open WebActivity with URLs
 * taken from a protocol entity, and the contact row opens the dialer. initView sets the title and
 * asks the presenter for the protocol using the token. The presenter's getSuc callback stores the
 * result, and until it arrives, taps on the two document rows do nothing.
 */
package cn.zalnolin.carstore.ui.page;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.ProtocolEntity;
import cn.zalnolin.carstore.ui.contract.user.AboutContract;
import cn.zalnolin.carstore.ui.page.user.AboutPresenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.caldetec.iot.common.base.MvpActivity;
import com.caldetec.iot.common.data.entity.TokenEntity;

public class AboutActivity extends MvpActivity<AboutContract.Presenter, AboutContract.MvpView> implements AboutContract.MvpView {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Null until getSuc runs.
     */
    ProtocolEntity protocolEntity;

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("关于我们");
        mvpPresenter.getProtocol(getToken());
    }

    @OnClick({R.id.llAgreement, R.id.llPrivacy, R.id.llContact})
    void onclick(View v) {
        // Stops both document rows from reading a null protocolEntity while the request is pending
        // or has not succeeded. The contact row needs no data, so it passes this check.
        if (protocolEntity == null && v.getId() != R.id.llContact) return;
        switch (v.getId()) {
            case R.id.llAgreement:
                ARouter.getInstance().build("/app/pager/WebActivity").
                        withString("title", "示例应用用户使用协议").
                        withString("url", protocolEntity.getUserHtml()).
                        navigation();
                break;
            case R.id.llPrivacy:
                ARouter.getInstance().build("/app/pager/WebActivity").
                        withString("title", "示例应用隐私政策").
                        withString("url", protocolEntity.getPrivacyHtml()).
                        navigation();
                break;
            case R.id.llContact:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:0000-00000000");
                intent.setData(data);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void getSuc(ProtocolEntity protocolEntity) {
        this.protocolEntity = protocolEntity;
    }

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    @Override
    protected AboutContract.Presenter createPresenter() {
        return new AboutPresenter();
    }

    /**
     * The token refresh and loading callbacks are left empty.
     */
    @Override
    public void refreshTokenSuc(TokenEntity tokenEntity) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_about;
    }
}
