package com.caldetec.iot.common.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * Screen density adaptation: layouts are drawn for a design of 360 x 640 dp, so the density is
 * set to (screen pixels / design dp) on the application and on every activity, whatever the
 * device's own density. Text keeps the user's font scale.
 */
public class Desity {

    /**
     * Adapt by the screen width (the other choice is by height).
     */
    public static final String WIDTH = "width";

    private static final float DESIGN_WIDTH_DP = 360f;
    private static final float DESIGN_HEIGHT_DP = 640f;

    private static float sAppDensity;
    private static float sAppScaledDensity;
    private static int sAppDensityDpi;

    /**
     * Remembers the device's own density, follows font-scale changes, and adapts the
     * application's resources by width.
     */
    public static void setDensity(final Application application) {
        final DisplayMetrics appMetrics = application.getResources().getDisplayMetrics();
        if (sAppDensity == 0) {
            sAppDensity = appMetrics.density;
            sAppScaledDensity = appMetrics.scaledDensity;
            sAppDensityDpi = appMetrics.densityDpi;
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    if (newConfig != null && newConfig.fontScale > 0) {
                        sAppScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {
                }
            });
        }
        adapt(appMetrics, WIDTH);
    }

    /**
     * Adapts the activity's resources by WIDTH or by height when adapt is 1; any other value gives
     * the activity the device's own density back.
     */
    public static void setOrientation(Activity activity, String orientation, int adapt) {
        if (sAppDensity == 0) {
            setDensity(activity.getApplication());
        }
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        if (adapt == 1) {
            adapt(metrics, orientation);
        } else {
            metrics.density = sAppDensity;
            metrics.scaledDensity = sAppScaledDensity;
            metrics.densityDpi = sAppDensityDpi;
        }
    }

    private static void adapt(DisplayMetrics metrics, String orientation) {
        float density = WIDTH.equals(orientation)
                ? metrics.widthPixels / DESIGN_WIDTH_DP
                : metrics.heightPixels / DESIGN_HEIGHT_DP;
        metrics.density = density;
        metrics.scaledDensity = density * (sAppScaledDensity / sAppDensity);
        metrics.densityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * density);
    }
}
