/*
 * Stand-in for the Baidu map SDK's SDKInitializer (com.baidu.mapapi; no registry here serves it).
 * There is no map engine to start: initialize and setCoordType only log and record the call.
 */
package com.baidu.mapapi;

import android.content.Context;
import android.util.Log;

public class SDKInitializer {

    private static final String TAG = "BaiduSDKInitializer";

    private static CoordType coordType = CoordType.BD09LL;

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
        Log.i(TAG, "initialize (stand-in, no map engine)");
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
        Log.i(TAG, "setCoordType(" + coordType + ") (stand-in)");
    }
}
