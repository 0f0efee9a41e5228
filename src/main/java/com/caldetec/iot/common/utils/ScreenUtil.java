package com.caldetec.iot.common.utils;

import android.content.res.Resources;

public class ScreenUtil {

    /**
     * Screen width in pixels, read from the display when the class loads.
     */
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
}
