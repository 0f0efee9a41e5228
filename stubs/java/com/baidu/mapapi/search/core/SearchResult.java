/*
 * Stand-in for the Baidu map SDK's SearchResult (com.baidu.mapapi.search.core; no registry here
 * serves it): the base of every search answer, with its error code.
 */
package com.baidu.mapapi.search.core;

public class SearchResult {

    public ERRORNO error;

    public SearchResult() {
        this(ERRORNO.NO_ERROR);
    }

    public SearchResult(ERRORNO error) {
        this.error = error;
    }

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND,
        NETWORK_ERROR
    }
}
