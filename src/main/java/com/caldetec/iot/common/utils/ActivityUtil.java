package com.caldetec.iot.common.utils;

import android.app.Activity;

public class ActivityUtil {

    /**
     * Closes the given screen (the title bar's back button and similar).
     */
    public static void finishCurrentActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
        }
    }
}
