/*
 * Stand-in for the Baidu map SDK's SuggestionSearchOption (com.baidu.mapapi.search.sug; no
 * registry here serves it): the typed text and the city a suggestion search is scoped to.
 */
package com.baidu.mapapi.search.sug;

public class SuggestionSearchOption {

    String keyword;
    String city;

    public SuggestionSearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SuggestionSearchOption city(String city) {
        this.city = city;
        return this;
    }
}
