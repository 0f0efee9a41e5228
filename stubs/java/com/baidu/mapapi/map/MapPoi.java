/*
 * Stand-in for the Baidu map SDK's MapPoi (com.baidu.mapapi.map; no registry here serves it): a
 * labelled place tapped on the map. This stand-in draws no places, so none is ever tapped.
 */
package com.baidu.mapapi.map;

public final class MapPoi {

    private MapPoi() {
    }
}
