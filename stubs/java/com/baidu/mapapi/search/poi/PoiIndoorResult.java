/*
 * Stand-in for the Baidu map SDK's PoiIndoorResult (com.baidu.mapapi.search.poi; no registry here serves
 * it): one kind of answer a PoiSearch gives its OnGetPoiSearchResultListener.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {

    public PoiIndoorResult(ERRORNO error) {
        super(error);
    }
}
