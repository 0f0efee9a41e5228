/*
 * Stand-in for the Baidu map SDK's PoiDetailSearchResult (com.baidu.mapapi.search.poi; no registry here serves
 * it): one kind of answer a PoiSearch gives its OnGetPoiSearchResultListener.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailSearchResult extends SearchResult {

    public PoiDetailSearchResult(ERRORNO error) {
        super(error);
    }
}
