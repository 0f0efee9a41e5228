/*
 * Stand-in for the Baidu map SDK's BitmapDescriptor (com.baidu.mapapi.map; no registry here
 * serves it): the picture of a marker, here just the drawable resource it was made from.
 */
package com.baidu.mapapi.map;

public final class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
