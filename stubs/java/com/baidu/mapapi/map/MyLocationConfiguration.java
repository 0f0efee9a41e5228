/*
 * Stand-in for the Baidu map SDK's MyLocationConfiguration (com.baidu.mapapi.map; no registry here
 * serves it): only its LocationMode, how the my-location layer follows the user.
 */
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

    private MyLocationConfiguration() {
    }

    public enum LocationMode {
        NORMAL,
        FOLLOWING,
        COMPASS
    }
}
