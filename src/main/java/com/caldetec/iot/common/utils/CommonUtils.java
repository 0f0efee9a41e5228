package com.caldetec.iot.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class CommonUtils {

    /**
     * The value of the application's manifest &lt;meta-data android:name="key"&gt; as text, or null when
     * it is not declared.
     */
    public static String getMeta(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null || metaData.get(key) == null) {
                return null;
            }
            return String.valueOf(metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * True for an http:// or https:// address (same test as StringUtils.isHttpUrl).
     */
    public static boolean isHttpUrl(String url) {
        return StringUtils.isHttpUrl(url);
    }
}
