/*
 * Stand-in for the Baidu map SDK's SuggestionSearch (com.baidu.mapapi.search.sug; no registry here
 * serves it). There is no map service: requestSuggestion logs the request and, afterwards on the
 * main thread, gives the listener set by then the places that a test or run put into knownPlaces
 * whose address holds the typed text, or a "not found" answer with no suggestions when none does.
 */
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {

    private static final String TAG = "BaiduSuggestionSearch";

    /** The places this stand-in knows of (no map service here); empty unless a test or run adds some. */
    public static final List<SuggestionResult.SuggestionInfo> knownPlaces = new ArrayList<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    private SuggestionSearch() {
    }

    /** Frees the search: answers still on their way reach no listener. */
    public void destroy() {
        listener = null;
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        List<SuggestionResult.SuggestionInfo> found = new ArrayList<>();
        for (SuggestionResult.SuggestionInfo place : knownPlaces) {
            if (option.keyword != null && place.getAddress() != null && place.getAddress().contains(option.keyword)) {
                found.add(place);
            }
        }
        Log.i(TAG, "requestSuggestion \"" + option.keyword + "\" in \"" + option.city + "\"" + " (stand-in, no map service: "
                + (found.isEmpty() ? "answers RESULT_NOT_FOUND)" : "answers " + found.size() + " known places)"));
        main.post(() -> {
            if (listener != null) {
                listener.onGetSuggestionResult(found.isEmpty()
                        ? new SuggestionResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null)
                        : new SuggestionResult(SearchResult.ERRORNO.NO_ERROR, found));
            }
        });
        return true;
    }
}
