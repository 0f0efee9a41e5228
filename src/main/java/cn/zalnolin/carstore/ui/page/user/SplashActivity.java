/*
 * Decides where the app starts. initView fetches the latest version from UserBiz; a "-p" marker in
 * it turns on AppVersionEntity.CANPAY, and the part before the marker is compared as an integer
 * with the installed versionName. If the installed version is older, a dialog offers only download
 * or exit. Otherwise, after two seconds, the saved access token picks the login route or the home
 * route. If the request fails, the same token check routes at once.
 */
package cn.zalnolin.carstore.ui.page.user;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.data.entity.AppVersionEntity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.caldetec.iot.common.base.BaseActivity;
import com.caldetec.iot.common.utils.HttpClientUtils;
import com.caldetec.iot.common.utils.PreferencesHelper;
import com.caldetec.iot.common.utils.StringUtils;

public class SplashActivity extends BaseActivity {


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_splash;
    }

    @Override
    protected boolean isHideStateBar() {
        return true;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        HttpClientUtils.startTask(UserBiz.getInstance().getAppVersion(getToken()), appVersionEntity -> {
            String version =  appVersionEntity.getVersion();
            String verName = getAppVersionName(this);
            // A server value such as "2.1.0-p" sets CANPAY and is cut at the first "-p", leaving
            // "2.1.0" for the comparison and for the dialog text.
            if(version.contains("-p")){
                AppVersionEntity.CANPAY = true;
                version = version.substring(0,version.indexOf("-p"));
            }
            // Both strings go through the same StringUtils conversion, so the two integers are
            // compared on equal terms; equal values count as up to date.
            int latestAppVersion = StringUtils.versionStringToIngter(version);
            int nowAppVersion =  StringUtils.versionStringToIngter(verName);
            if(nowAppVersion<latestAppVersion){
                // The dialog cannot be dismissed with back or an outside tap, so the user must
                // either download or quit.
                AlertDialog alertDialog =new AlertDialog.Builder(this)
                        .setMessage("有新版本(" + version + ")，请重新下载新版本！")
                        .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Uri uri = Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=cn.zalnolin.carstore&fromcase=40003");
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                                // Opening the download page finishes the splash without routing on
                                // to login or home.
                                finish();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Cancelling finishes the activity and then ends the process with
                                // System.exit(0).
                                finish();
                                System.exit(0);
                            }
                        }).setCancelable(false)
                        .create();
                alertDialog.show();
            }else{
                // 延时后按登录状态跳转
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This is the token LoginActivity saves after login; an empty or missing
                        // value means the user must log in.
                        if (StringUtils.emptyOrNull(PreferencesHelper.getInstance().getString(SplashActivity.this, "access_token"))) {
                            ARouter.getInstance().build("/app/LoginActivity").navigation();
                        } else {
                            ARouter.getInstance().build("/app/HomeActivity").navigation();
                        }
                        finish();
                    }
                }, 2000);
            }
        }, e -> {
            // When the version request fails, the version check is skipped and routing happens at
            // once, with no two-second delay.
            if (StringUtils.emptyOrNull(PreferencesHelper.getInstance().getString(SplashActivity.this, "access_token"))) {
                ARouter.getInstance().build("/app/LoginActivity").navigation();
            } else {
                ARouter.getInstance().build("/app/HomeActivity").navigation();
            }
            finish();
        });
    }

    /**
     * 获取当前版本的versionCode
     */
    public static String getAppVersionCode(Context context) {
        // Stays 0 if the package lookup throws, so the method then returns "0".
        int versioncode = 0;
        try {
            // 获取软件版本号，对应AndroidManifest.xml下android:versionCode
            PackageInfo pi = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            versioncode = pi.versionCode;
        } catch (Exception e) {
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(versioncode);
        return stringBuilder.toString();
    }

    /**
     * 获取当前版本的versionName
     */
    public static String getAppVersionName(Context context) {
        String versionname = "";
        try {
            // 获取软件版本名，对应AndroidManifest.xml下android:versionName
            PackageInfo pi = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            versionname = pi.versionName;
        } catch (Exception e) {
            // On failure this returns null, not the empty string set above; initView passes the
            // result straight to versionStringToIngter.
            return null;
        }
        return versionname;
    }


}
