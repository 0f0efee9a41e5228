/*
 * Base for the app's activities. onCreate sets screen density, registers with BaseApplication,
 * inflates the subclass layout, binds ButterKnife views, injects ARouter fields, records whether a
 * network is active, calls initView, then applies the queued system UI flags. Subclasses adjust
 * behavior by overriding boolean hooks such as getNeedEventBus, getStayTime, isDark and
 * isOrientation. onDestroy undoes the EventBus registration and activity tracking and reports the
 * stay time. A 401 AppException given to defOnError posts a LogoutEvent that each registered
 * activity handles by clearing stored credentials and opening the login route.
 */
package com.caldetec.iot.common.base;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.gszh.zhiot.common.R;

import com.alibaba.android.arouter.launcher.ARouter;
import com.caldetec.iot.common.data.entity.event.LayoutEvent;
import com.caldetec.iot.common.data.entity.event.LogoutEvent;
import com.caldetec.iot.common.exception.AppException;
import com.caldetec.iot.common.utils.ActivityUtil;
import com.caldetec.iot.common.utils.Desity;
import com.caldetec.iot.common.utils.LogUtils;
import com.caldetec.iot.common.utils.PreferencesHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {

    Unbinder unbinder;
    /**
     * System UI flags collected in insertion order without duplicates; setSystemUI ORs them into
     * one value for the decor view.
     */
    private List<Integer> mSystemUiList = new ArrayList<>();
    private boolean isPageDark;
    private AlertDialog alertDialog;
    private Fragment currentFragment;

    private boolean needShowNet = false;

    /**
     * True when any active network existed at onCreate, whatever its type; it is not refreshed
     * afterwards.
     */
    private boolean isMobileNet = true;

    /**
     * Wall-clock milliseconds taken in onCreate only when getStayTime() is true; onDestroy
     * subtracts it from endTime.
     */
    private long startTime;
    private long endTime;

    protected void setResolution() {
        Desity.setOrientation(this, Desity.WIDTH, 1);
    }

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so the Desity setting is in place before
        // any view is inflated.
        setResolution();
        super.onCreate(savedInstanceState);

        // Paired with removeActivity in onDestroy, so BaseApplication tracks this activity for
        // exactly its created lifetime.
        BaseApplication.getInstance().addActivity(this);
        // These two flags are queued for every activity; setSystemUi adds more after initView and
        // applies the combined value once.
        addSystemUI(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        addSystemUI(View.SYSTEM_UI_FLAG_IMMERSIVE);
        setContentView(getLayoutResID());
        unbinder = ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        if (networkInfo == null) {
            isMobileNet = false;
        } else {
            isMobileNet = true;
        }
        // Runs after ButterKnife binding and ARouter injection, so bound views and injected fields
        // are already set when the subclass initializes.
        initView(savedInstanceState);
        setSystemUi();
        // getNeedEventBus must return the same value here and in onDestroy, since registering and
        // unregistering are each gated on it.
        if (getNeedEventBus()) {
            //注册广播
            EventBus.getDefault().register(this);
        }

        if (getStayTime()) {
            startTime = System.currentTimeMillis();
        }

    }

    protected boolean getMobileNet() {
        return isMobileNet;
    }

    /**
     * Joins token_type, a space and access_token; a stored type "Bearer" with token "abc" yields
     * "Bearer abc".
     */
    protected String getToken() {
        String accessToken = PreferencesHelper.getInstance().getString(this,
                "access_token");
        return PreferencesHelper.getInstance().getString(this, "token_type") + " " + accessToken;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Called from onCreate after initView: on API 23 and above it adds the light-status-bar flag
     * unless isDark(), adds layout flags for bars being hidden, applies every queued flag in one
     * call and optionally locks landscape.
     */
    public void setSystemUi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setDark();
        }
        if (isHideStateBar() || isHideNavigationBar()) {
            addSystemUI(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            if (isHideStateBar()) {
                addSystemUI(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            if (isHideNavigationBar()) {
                addSystemUI(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            }
        }
        setSystemUI();
        if (isOrientation()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    private void setDark() {
        // Adding 0 leaves the OR unchanged, so a dark page simply omits
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.
        if (!isDark()) {
            addSystemUI(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            addSystemUI(0);
        }
    }

    public void addSystemUI(Integer systemFlag) {
        // Integer equality makes a repeated flag a no-op, so adding the same flag twice keeps a
        // single entry.
        if (!mSystemUiList.contains(systemFlag)) {
            mSystemUiList.add(systemFlag);
        }
    }

    private void setSystemUI() {
        if (!mSystemUiList.isEmpty()) {
            // With HIDE_NAVIGATION (0x2), IMMERSIVE (0x800) and LIGHT_STATUS_BAR (0x2000) queued,
            // the decor view receives 0x2802; an empty list leaves the window's flags untouched.
            int flag = 0;
            for (Integer value : mSystemUiList) {
                flag |= value;
            }
            getWindow().getDecorView().setSystemUiVisibility(flag);
        }
    }

    @CallSuper
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (getWindow() != null) {
            // Colors every SwipeRefreshLayout in the finished view hierarchy once onCreate has
            // completed.
            BaseHelper.initSwipeRefreshLayoutColor(getWindow().getDecorView());
        }
    }


    @Override
    protected void onDestroy() {
        // unbinder is assigned in onCreate, so this relies on onCreate having reached the
        // ButterKnife bind.
        unbinder.unbind();
        if (getNeedEventBus()) {
            //解绑广播
            EventBus.getDefault().unregister(this);
        }
        if (getStayTime()) {
            endTime = System.currentTimeMillis();
            // Integer division truncates to whole seconds: a 65,400 ms visit reports 65.
            updateTracker((endTime - startTime) / 1000);
        }
        BaseApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Empty hook receiving the stay time in seconds; it is called only when getStayTime() is true.
     */
    protected void updateTracker(long time) {

    }

    protected void defOnError(Throwable throwable) {
        // The loading dialog is always hidden first; only an AppException with code 401 goes
        // further, by posting a logout.
        dismissRunningDialog();
        if (throwable instanceof AppException) {
            AppException exception = (AppException) throwable;
            int code = exception.getCode();
            exception.getMsg();
            if (code == 401) {
                //退出登录
                EventBus.getDefault().post(new LogoutEvent());
            }
        }

    }

    /**
     * No-op unless overridden; BaseFragment.showRunningDialog forwards to this overload, not the
     * boolean one.
     */
    protected void showRunningDialog() {
    }

    /**
     * 展示等待框
     */
    protected void showRunningDialog(boolean showText) {
        // Each call creates a new dialog and replaces the reference, so any dialog still showing is
        // dismissed first.
        dismissRunningDialog();
        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        alertDialog.setCancelable(false);
        alertDialog.show();
        // The layout is set after show(), once the dialog's window exists; the default
        // ColorDrawable is transparent, so only the layout's own background is visible.
        alertDialog.setContentView(R.layout.dialog_loading);
        alertDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 取消等待框
     */
    protected void dismissRunningDialog() {
        // Does nothing when no dialog has been created or it is already hidden.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * 初始化
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 展示netError
     */
    protected boolean getNeedNetError() {
        return false;
    }

    protected boolean getNeedEventBus() {
        // Defaults to true here, whereas BaseFragment defaults to false.
        return true;
    }

    protected boolean getStayTime() {
        return false;
    }

    protected boolean getNeedLogoutEvent() {
        return true;
    }

    protected boolean isDark() {
        return false;
    }

    protected boolean isHideStateBar() {
        return false;
    }

    protected boolean isHideNavigationBar() {
        return false;
    }

    protected boolean isOrientation() {
        return false;
    }

    /**
     * 界面切换
     */
    protected FragmentTransaction switchFragment(int viewId, Fragment targetFragment) {
        // The caller must commit the returned transaction. A fragment not yet added is added with
        // its class name as tag, hiding the current one if any; an already added one is shown
        // while the current one is hidden. currentFragment changes before commit, so it names the
        // target even if the transaction is never committed.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!targetFragment.isAdded()) {//第一次使用切换
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.add(viewId, targetFragment, targetFragment.getClass().getName());
        } else {
            transaction.hide(currentFragment).show(targetFragment);
        }
        currentFragment = targetFragment;
        return transaction;
    }

    protected Fragment getCurrentFragment() {
        return currentFragment;
    }

    protected void gone(final View... views) {
        // A null or empty array and any null entry are skipped, so callers can pass views that may
        // be absent.
        if (views != null && views.length > 0) {
            for (View view : views) {
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
            }
        }
    }

    protected void visible(final View... views) {
        if (views != null && views.length > 0) {
            for (View view : views) {
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 隐藏软键盘,点击DONE也隐藏
     */
    public void hideInput(View view) {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                view.getWindowToken(), 0);
    }

    @Override
    public Resources getResources() {//还原字体大小
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        // Forces fontScale back to 1 on each call, so the system font-size setting does not scale
        // this activity's text; a scale of 1.3 becomes 1 and the configuration is pushed into the
        // resources.
        if (configuration.fontScale != 1) {//非默认值
            configuration.fontScale = 1; //设置默认
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    public void clickTitleBack(View view) {
        ActivityUtil.finishCurrentActivity(BaseActivity.this);
    }

    public boolean checkPermission(String permission) {
        int per = ActivityCompat.checkSelfPermission(this, permission);
        // Only reports whether the permission is currently granted; it never requests it.
        return per == PackageManager.PERMISSION_GRANTED;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(LogoutEvent event) {
        // Clears the stored tokens, expiry time, user ID and cached user, bill and store data,
        // then finishes this activity and opens the /app/LoginActivity route; it runs on the main
        // thread in each activity registered with EventBus.
        LogUtils.e("logout", "------");
        PreferencesHelper.getInstance().setString(this,
                "refresh_token",
                "");
        PreferencesHelper.getInstance().setString(this, "access_token", "");
        PreferencesHelper.getInstance().setString(this, "token_type", "");
        PreferencesHelper.getInstance().setLong(this, "useful_time", 0L);
        PreferencesHelper.getInstance().setInt(this, "user_id", 0);
        PreferencesHelper.getInstance().setString(this, "user_info", "");
        PreferencesHelper.getInstance().setString(this, "bill_object", "");
        PreferencesHelper.getInstance().setString(this,
                "store_current",
                "");
        finish();
        ARouter.getInstance().build("/app/LoginActivity").navigation();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void layoutInfo(LayoutEvent event) {
        LogUtils.e("layout", "------");
        // Locks this activity to portrait whenever a LayoutEvent is posted.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * 判断程序是否在前台运行
     * true在前台
     */
    public static boolean isAPPBroughtToBackground(final Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the topmost task is inspected: the result is true when its top activity has the
        // context's class name and false otherwise, including when no task is returned, so the
        // context passed must be the activity itself for a match.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (!topActivity.getClassName().equals(context.getClass().getName())) {
                return false;
            }
        }
        return !tasks.isEmpty();
    }

    protected void setTitleRight(TextView viewById, String content) {
        // Also forces the view visible before setting its text.
        viewById.setVisibility(View.VISIBLE);
        viewById.setText(content);
    }

    /**
     * 获取布局ID
     */
    protected abstract @LayoutRes
    int getLayoutResID();
}
