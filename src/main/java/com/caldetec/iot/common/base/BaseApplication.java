/*
 * Application entry point that initializes the API client, crash reporting, routing, Baidu maps
 * and screen density, and starts JPush only when the stored agree_app flag is true. It exposes
 * itself and the application context through static accessors and tracks activities so they can be
 * finished together.
 */
package com.caldetec.iot.common.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.caldetec.iot.common.data.remote.ApiClient;
import com.caldetec.iot.common.utils.Desity;
import com.caldetec.iot.common.utils.LogUtils;
import com.caldetec.iot.common.utils.PreferencesHelper;
import com.tencent.bugly.Bugly;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

/**
 * Holds the application singleton and a list of every activity passed to addActivity and not yet
 * passed to removeActivity.
 */
public class BaseApplication extends Application {
    private ArrayList<Activity> list = new ArrayList<>();
    public static String baseUrl;
    private static BaseApplication mApplication;
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before init() so anything run during initialization can already reach
        // getInstance() and getAppContext().
        mApplication = this;
        context = getApplicationContext();
        init();
        boolean agreeApp = PreferencesHelper.getInstance().getBoolean(this, "agree_app");
        // JPush starts here only when agree_app is stored as true; initJgPush is public and can
        // also be called elsewhere.
        if (agreeApp) {
            initJgPush();
        }
        initARouter();
        initMap();
        Desity.setDensity(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    private void initMap() {
        SDKInitializer.initialize(this);
        // Sets the map SDK to work in BD09LL, Baidu's latitude/longitude coordinate system.
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }

    private void init() {
        ApiClient.getInstance().init(this);
        Bugly.init(this, "YOUR_BUGLY_APP_ID", true);
        // Read after ApiClient.init so the static copy holds the configured URL.
        baseUrl = ApiClient.getInstance().getBaseUrl();
    }

    public static BaseApplication getInstance() {
        return mApplication;
    }

    public static Context getAppContext() {
        return context;
    }

    //注册路由
    private void initARouter() {
        ARouter.init(this);
    }


    public void addActivity(Activity activity) {
        list.add(activity);
    }

    public void removeActivity(Activity activity) {
        list.remove(activity);
    }

    public void finishActivity() {
        // Finishes every tracked activity, then kills the process.
        for (Activity activity : list) {
            if (null != activity) {
                activity.finish();
            }
        }

        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public void finishActivity(Activity activity) {
        for (Activity aty : list) {
            // Finishes every tracked activity except the given one, compared by reference; passing
            // null finishes them all.
            if (aty != null && activity != aty) {
                aty.finish();
            }
        }
    }


    public void initJgPush() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(context);
        // The same registration ID is stored under both jiguang_id and jg_id.
        String registrationId = JPushInterface.getRegistrationID(context);
        PreferencesHelper.getInstance().setString(getAppContext(), "jiguang_id", registrationId);
        LogUtils.e("jpushRegisterId", registrationId + "---");
        PreferencesHelper.getInstance().setString(context, "jg_id", registrationId);
    }

    private void initWx() {
        //        微信
        String appId = "YOUR_WECHAT_APP_ID";
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, appId, true);
        wxapi.registerApp(appId);
    }
}
