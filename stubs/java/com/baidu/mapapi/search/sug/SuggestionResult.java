/*
 * Stand-in for the Baidu map SDK's SuggestionResult (com.baidu.mapapi.search.sug; no registry here
 * serves it): the places suggested for a typed text; getAllSuggestions is null when nothing was
 * found.
 */
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class SuggestionResult extends SearchResult {

    private final List<SuggestionInfo> suggestions;

    public SuggestionResult(ERRORNO error, List<SuggestionInfo> suggestions) {
        super(error);
        this.suggestions = suggestions;
    }

    public List<SuggestionInfo> getAllSuggestions() {
        return suggestions;
    }

    public static class SuggestionInfo {

        private final String address;
        private final LatLng pt;

        public SuggestionInfo(String address, LatLng pt) {
            this.address = address;
            this.pt = pt;
        }

        public String getAddress() {
            return address;
        }

        /** The place's point, or null when it has none. */
        public LatLng getPt() {
            return pt;
        }
    }
}
