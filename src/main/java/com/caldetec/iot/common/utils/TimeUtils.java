package com.caldetec.iot.common.utils;

import android.content.Context;

import java.util.Date;

public class TimeUtils {

    /**
     * Whole seconds since the epoch.
     */
    public static int getSecondTimestamp(Date date) {
        return (int) (date.getTime() / 1000);
    }

    /**
     * True while the stored access token is still valid: the saved "useful_time" (seconds since
     * the epoch) lies ahead of now.
     */
    public static boolean useTokenTime(Context context) {
        long usefulTime = PreferencesHelper.getInstance().getLong(context, "useful_time");
        return System.currentTimeMillis() / 1000 < usefulTime;
    }
}
