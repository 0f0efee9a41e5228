/*
 * Stores the push registration id delivered by broadcast.
 */
package cn.zalnolin.carstore.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.caldetec.iot.common.utils.LogUtils;
import com.caldetec.iot.common.utils.PreferencesHelper;

/**
 * describe: 极光推送注册广播，HomeActivity 注册。收到的注册id存为 jiguang_id，微店和账本页上传它（user/mobiles）
 */
public class MyReceiver extends BroadcastReceiver {

    private static final String ACTION_REGISTRATION = "cn.jpush.android.intent.REGISTRATION";
    private static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every other broadcast action is ignored.
        if (ACTION_REGISTRATION.equals(intent.getAction())) {
            // getStringExtra returns null when the extra is absent. That null is passed on
            // unchanged to the log and to the preference store.
            String registrationId = intent.getStringExtra(EXTRA_REGISTRATION_ID);
            LogUtils.e("jpushRegisterId", registrationId + "---");
            PreferencesHelper.getInstance().setString(context, "jiguang_id", registrationId);
        }
    }
}
