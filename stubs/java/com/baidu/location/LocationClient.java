/*
 * Stand-in for the Baidu location SDK's LocationClient (com.baidu.location; no registry here
 * serves it). There is no location engine: the device's position is whatever a test or run puts
 * into deviceLocation. start() logs the call and, if deviceLocation is set, reports that one fix
 * to the registered listeners on the main thread; with none set, no fix arrives.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static final String TAG = "LocationClient";

    /** Where the stand-in device is; null when it has no fix. */
    public static BDLocation deviceLocation;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    /** Stops locating: no later fix reaches the listeners. */
    public void stop() {
        Log.i(TAG, "stop (stand-in)");
        main.removeCallbacksAndMessages(null);
    }

    public void start() {
        final BDLocation fix = deviceLocation;
        Log.i(TAG, "start (stand-in, option " + option + "): "
                + (fix == null ? "no fix" : "fix " + fix.getLatitude() + "," + fix.getLongitude() + " " + fix.getCity()));
        if (fix == null) {
            return;
        }
        main.post(() -> {
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(fix);
            }
        });
    }
}
