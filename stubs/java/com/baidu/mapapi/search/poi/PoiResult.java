/*
 * Stand-in for the Baidu map SDK's PoiResult (com.baidu.mapapi.search.poi; no registry here serves
 * it): one kind of answer a PoiSearch gives its OnGetPoiSearchResultListener.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiResult extends SearchResult {

    public PoiResult(ERRORNO error) {
        super(error);
    }
}
