/*
 * Base fragment that creates its presenter and attaches itself in onCreate, then detaches the
 * presenter in onDestroy. Token refresh requests are forwarded to that presenter.
 */
package com.caldetec.iot.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.caldetec.iot.common.exception.AppException;
import com.caldetec.iot.common.utils.LogUtils;
import com.caldetec.iot.common.utils.TimeUtils;

public abstract class MvpFragment<P extends BasePresenter, V extends BaseView> extends
    BaseFragment {

  protected P mvpPresenter;
  protected int methodPos = 0;

  protected abstract P createPresenter();

  @SuppressWarnings("unchecked")
  protected V getMvpView() {
    return (V) this;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Creation fails with an AppException if no presenter is returned, so later lifecycle methods
    // can assume it is non-null.
    mvpPresenter = createPresenter();
    if (mvpPresenter == null) {
      throw new AppException(88000, "presenter或者mvpView为空！");
    } else {
      mvpPresenter.attachView(this);
    }
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onResume() {
    super.onResume();
  }


  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
  }


  private void refreshData() {
    if(!TimeUtils.useTokenTime(getContext())) {
      LogUtils.e("not_refresh0");
      mvpPresenter.refreshToken();
    } else {
      LogUtils.e("not_refresh");
    }
  }

  @Override
  public void onDestroy() {
    // Detaching drops the view reference and disposes every task the presenter started.
    mvpPresenter.detachView();
    super.onDestroy();
  }

  protected void refreshToken() {
    mvpPresenter.refreshToken();
  }
}
