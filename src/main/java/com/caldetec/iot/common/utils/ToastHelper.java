package com.caldetec.iot.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastHelper {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Shows a short toast; called off the main thread, it is shown from the main thread.
     */
    public static void show(Context context, String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(() -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
        }
    }
}
