/*
 * A feedback screen where the user types text and taps confirm, and the text is wrapped in a
 * FeedbackEntity and sent through FeedbackPresenter with the current token. When the presenter
 * reports success through doSuc, a toast confirms it and the screen closes. The failure, loading
 * and token-refresh callbacks do nothing here.
 */
package cn.zalnolin.carstore.ui.page.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.FeedbackEntity;
import cn.zalnolin.carstore.ui.contract.user.FeedbackContract;
import cn.zalnolin.carstore.ui.presenter.user.FeedbackPresenter;

import com.caldetec.iot.common.base.MvpActivity;
import com.caldetec.iot.common.data.entity.TokenEntity;
import com.caldetec.iot.common.utils.ToastHelper;

public class FeedbackActivity extends MvpActivity<FeedbackContract.Presenter, FeedbackContract.MvpView> implements FeedbackContract.MvpView {
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    public void doSuc() {
        // The toast says the message was sent, and finish() then returns the user to the previous
        // screen.
        ToastHelper.show(this,"发送成功");
        finish();
    }

    @Override
    public void doFail(Throwable throwable) {

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_feedback;
    }

    @Override
    protected FeedbackContract.Presenter createPresenter() {
        return new FeedbackPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("投诉或建议");
    }

    @OnClick({R.id.tvConfirm})
    void onclick(View view){
        switch (view.getId()){
            case R.id.tvConfirm:
                FeedbackEntity entity  = new FeedbackEntity();
                // The text is sent exactly as typed, with no emptiness or length check, so an
                // empty box sends an empty description.
                entity.setDescription(etContent.getText().toString());
                mvpPresenter.sendContent(getToken(),entity);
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
    public void refreshTokenSuc(TokenEntity tokenEntity) {

    }
}
