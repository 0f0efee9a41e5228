/*
 * Stand-in for the Baidu map SDK's GeoCoder (com.baidu.mapapi.search.geocode; no registry here
 * serves it). There is no map service: reverseGeoCode logs the request and, afterwards on the main
 * thread, gives the listener set by then a "not found" answer with no address.
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {

    private static final String TAG = "BaiduGeoCoder";
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    /** Frees the search: answers still on their way reach no listener. */
    public void destroy() {
        listener = null;
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        Log.i(TAG, "reverseGeoCode " + option.location + " (stand-in, no map service: answers RESULT_NOT_FOUND)");
        main.post(() -> {
            if (listener != null) {
                listener.onGetReverseGeoCodeResult(
                        new ReverseGeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null));
            }
        });
        return true;
    }
}
