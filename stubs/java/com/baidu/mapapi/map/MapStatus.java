/*
 * Stand-in for the Baidu map SDK's MapStatus (com.baidu.mapapi.map; no registry here serves it):
 * where a BaiduMap is centred and how far it is zoomed.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {

    public final LatLng target;
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
