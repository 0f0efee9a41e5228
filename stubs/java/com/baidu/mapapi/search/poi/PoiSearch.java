/*
 * Stand-in for the Baidu map SDK's PoiSearch (com.baidu.mapapi.search.poi; no registry here serves
 * it): the place search. The app only makes one; there is no map service to search.
 */
package com.baidu.mapapi.search.poi;

public class PoiSearch {

    private PoiSearch() {
    }

    public void destroy() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }
}
