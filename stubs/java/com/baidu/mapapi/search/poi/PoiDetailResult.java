/*
 * Stand-in for the Baidu map SDK's PoiDetailResult (com.baidu.mapapi.search.poi; no registry here serves
 * it): one kind of answer a PoiSearch gives its OnGetPoiSearchResultListener.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {

    public PoiDetailResult(ERRORNO error) {
        super(error);
    }
}
