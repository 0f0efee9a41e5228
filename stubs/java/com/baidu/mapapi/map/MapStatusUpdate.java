/*
 * Stand-in for the Baidu map SDK's MapStatusUpdate (com.baidu.mapapi.map; no registry here serves
 * it): a move of the map (new centre and/or zoom) made by MapStatusUpdateFactory.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {

    final LatLng target;
    /** NaN: keep the zoom. */
    final float zoom;

    MapStatusUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
