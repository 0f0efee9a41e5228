/*
 * Stand-in for the Baidu map SDK's SuggestionSearch (com.baidu.mapapi.search.sug; no registry here
 * serves it). There is no map service: requestSuggestion logs the request and, afterwards on the
 * main thread, gives the listener set by then a "not found" answer with no suggestions.
 */
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.baidu.mapapi.search.core.SearchResult;

public class SuggestionSearch {

    private static final String TAG = "BaiduSuggestionSearch";
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        Log.i(TAG, "requestSuggestion \"" + option.keyword + "\" in \"" + option.city + "\"" + " (stand-in, no map service: answers RESULT_NOT_FOUND)");
        main.post(() -> {
            if (listener != null) {
                listener.onGetSuggestionResult(new SuggestionResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null));
            }
        });
        return true;
    }
}
