/*
 * Base activity that creates and attaches its presenter in onCreate and detaches it in onDestroy.
 * It forwards token refreshes to the presenter. Its EventBus handler uses the shared
 * Constant.isRefresh flag so only one refresh runs at a time.
 */
package com.caldetec.iot.common.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.caldetec.iot.common.data.entity.event.RefreshEvent;
import com.caldetec.iot.common.data.local.Constant;
import com.caldetec.iot.common.exception.AppException;
import com.caldetec.iot.common.utils.LogUtils;
import com.caldetec.iot.common.utils.StringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class MvpActivity<P extends BasePresenter, V extends BaseView> extends
    BaseActivity {

  public P mvpPresenter;

  protected int methodPos = 0;

  protected abstract P createPresenter();

  /**
   * Unchecked cast; subclasses must implement V.
   */
  protected V getMvpView() {
    return (V) (MvpActivity.this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The presenter is attached before super.onCreate, so it is ready for anything that runs
    // there. A null presenter aborts creation with an AppException.
    mvpPresenter = createPresenter();
    if (mvpPresenter == null) {
      throw new AppException(88000, "Presenter或者MvpView不能为空！");
    } else {
      mvpPresenter.attachView(this);
    }
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  protected void refreshToken() {
    mvpPresenter.refreshToken();
  }

  @Override
  protected void onDestroy() {
    if (mvpPresenter != null) {
      mvpPresenter.detachView();
    }

    super.onDestroy();
  }

  protected void setContent(TextView textView, String content) {
    // Null or empty content leaves the view's visibility and text unchanged.
    if (!StringUtils.emptyOrNull(content)) {
      textView.setVisibility(View.VISIBLE);
      textView.setText(content);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void refreshToken(RefreshEvent event) {
    // The flag is cleared before the call, so events arriving while a refresh is in flight are
    // ignored until the presenter sets it back.
    if (Constant.isRefresh) {
      LogUtils.e("refresh_1", "--------");
      Constant.isRefresh = false;
      refreshToken();
    }
  }
}
