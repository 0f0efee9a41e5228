/*
 * Keeps a reference to its view and gathers RxJava subscriptions so they can all be cancelled
 * together in detachView. The startTask overloads run a Single or Observable on the io scheduler
 * and deliver callbacks on the Android main thread. refreshToken sends a token refresh at most
 * once per ten seconds and stores the returned tokens in preferences. On success it posts a
 * RefreshSucEvent; on a 401 error it posts a LogoutEvent. It sets Constant.isRefresh back to true
 * on both outcomes, which reopens the gate MvpActivity checks before asking for another refresh.
 */
package com.caldetec.iot.common.base;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

import com.caldetec.iot.common.biz.CommonBiz;
import com.caldetec.iot.common.data.entity.event.LogoutEvent;
import com.caldetec.iot.common.data.entity.event.RefreshSucEvent;
import com.caldetec.iot.common.data.local.Constant;
import com.caldetec.iot.common.exception.AppException;
import com.caldetec.iot.common.utils.LogUtils;
import com.caldetec.iot.common.utils.PreferencesHelper;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class BasePresenter<V> {

  /**
   * Null before attachView and after detachView; callbacks that arrive late see null here.
   */
  public V mvpView;

  protected CompositeDisposable mCompositeDisposable;


  public void attachView(V view) {
    mvpView = view;
  }

  /**
   * The view is cleared before subscriptions are disposed, so nothing disposed afterwards can
   * reach it.
   */
  public void detachView() {
    mvpView = null;
    onUnSubscribe();
  }

  public void onUnSubscribe() {
    // Once disposed, the composite stays non-null and disposed. Under RxJava rules, anything added
    // to it later is disposed immediately.
    if (mCompositeDisposable != null) {
      mCompositeDisposable.dispose();
      mCompositeDisposable.clear();
    }
  }
  /**
   * Time of the last refresh attempt. Starting at 0 lets the first call always go through.
   */
  private long firstRefreshTime = 0;
//      refresh_token	:刷新凭据
//      grant_type    :刷新
//      client_id     :目前app
  protected void refreshToken() {
    HashMap<String, String> map = new HashMap<String, String>();
    map.put("grant_type", "refresh_token");
    map.put("sms_code", "server");
    map.put("client_id", "app");
    map.put("scope", "server");
    map.put("client_secret", "YOUR_CLIENT_SECRET");
    map.put("refresh_token", PreferencesHelper.getInstance().getString(BaseApplication.getAppContext(),
        "refresh_token"));

    // Throttles refreshes to one per ten seconds. A call 4 s after the previous attempt is
    // dropped; one 12 s after is sent.
    if(System.currentTimeMillis() - firstRefreshTime > 10000) {
      LogUtils.e("refresh_token", "-------");
      startTask(CommonBiz.getInstance().refresh(map), tokenEntity -> {
        // Tokens are saved only while a view is attached; after detachView this check fails and
        // the result is ignored.
        if (mvpView instanceof BaseView) {
          LogUtils.e("get_code_suc_base");
          // Reopens the gate so that a later RefreshEvent can start another refresh.
          Constant.isRefresh = true;
          PreferencesHelper.getInstance().setString(BaseApplication.getAppContext(),
              "refresh_token", tokenEntity.getRefresh_token());
          PreferencesHelper.getInstance().setString(BaseApplication.getAppContext(),
              "access_token", tokenEntity.getAccess_token());
          PreferencesHelper.getInstance().setLong(BaseApplication.getAppContext(),
              "useful_time", tokenEntity.getExpires_in() + tokenEntity.getExpires_in());
          EventBus.getDefault().post(new RefreshSucEvent());
        }
      }, throwable -> {
        // The gate reopens on failure too, so one failed refresh does not block all later ones.
        Constant.isRefresh = true;
        if (throwable instanceof AppException) {
          int code = ((AppException) throwable).getCode();
          switch (code) {
            case 401:
              //统一跳转登录界面
              EventBus.getDefault().post(new LogoutEvent());
              break;
          }
        }
      });
      // The time is recorded when the request is sent, not when it completes, so the ten-second
      // window counts from dispatch.
      firstRefreshTime = System.currentTimeMillis();
    }
  }

  public <D> void startTask(@NonNull Single<D> single,
      Consumer<? super D> onSuccess, Consumer<? super Throwable> onError) {
    // The composite is created lazily on the first task.
    if (mCompositeDisposable == null) {
      mCompositeDisposable = new CompositeDisposable();
    }
    // Keeping the disposable here is what lets detachView cancel the request.
    mCompositeDisposable.add(
        single.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onSuccess, onError)
    );
  }


  @SuppressLint("CheckResult")
  public <D> void startTask(@NonNull Observable<D> single,
      Consumer<? super D> onSuccess, Consumer<? super Throwable> onError) {

    if (mCompositeDisposable == null) {
      mCompositeDisposable = new CompositeDisposable();
    }
    mCompositeDisposable.add(
        single.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onSuccess, onError)
    );
  }

  /**
   * 添加任务到CompositeDisposable中
   * <p>
   * 需要在生命周期的OnDestroy()清除
   *
   */
  public void startTask(@NonNull Disposable single) {
    // Adds an existing subscription so that detachView disposes it along with the rest.
    if (mCompositeDisposable == null) {
      mCompositeDisposable = new CompositeDisposable();
    }
    mCompositeDisposable.add(single);
  }
}
