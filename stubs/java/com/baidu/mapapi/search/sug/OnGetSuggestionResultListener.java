/*
 * Stand-in for the Baidu map SDK's OnGetSuggestionResultListener (com.baidu.mapapi.search.sug; no
 * registry here serves it): receives a SuggestionSearch's answers.
 */
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {

    void onGetSuggestionResult(SuggestionResult result);
}
