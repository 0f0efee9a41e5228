/*
 * Stand-in for the Baidu map SDK's BaiduMap (com.baidu.mapapi.map; no registry here serves it):
 * the map behind a MapView. Nothing is drawn; it records whether the my-location layer is on, the
 * last location data and the map status (centre and zoom) it was moved to, and logs each call.
 */
package com.baidu.mapapi.map;

import android.util.Log;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {

    private static final String TAG = "BaiduMap";
    private static final float MAX_ZOOM_LEVEL = 21f;

    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private MapStatus mapStatus = new MapStatus(new LatLng(0, 0), 12f);
    private OnMapClickListener onMapClickListener;
    final java.util.List<MarkerOptions> overlays = new java.util.ArrayList<>();

    BaiduMap() {
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
        Log.i(TAG, "setMyLocationEnabled(" + enabled + ") (stand-in)");
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationData(MyLocationData data) {
        this.myLocationData = data;
        Log.i(TAG, "setMyLocationData " + (data == null ? null : data.latitude + "," + data.longitude) + " (stand-in)");
    }

    public MyLocationData getLocationData() {
        return myLocationData;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.onMapClickListener = listener;
    }

    /** Adds a marker; this stand-in keeps it in overlays and draws nothing. */
    public void addOverlay(MarkerOptions options) {
        overlays.add(options);
        Log.i(TAG, "addOverlay (stand-in)");
    }

    /** Removes every overlay. */
    public void clear() {
        overlays.clear();
        Log.i(TAG, "clear (stand-in)");
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM_LEVEL;
    }

    /** Moves the map (at once: there is no animation here). */
    public void animateMapStatus(MapStatusUpdate update) {
        float zoom = Float.isNaN(update.zoom) ? mapStatus.zoom : Math.min(update.zoom, MAX_ZOOM_LEVEL);
        LatLng target = update.target != null ? update.target : mapStatus.target;
        mapStatus = new MapStatus(target, zoom);
        Log.i(TAG, "animateMapStatus to " + target + " zoom " + zoom + " (stand-in)");
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    /** A tap on the MapView: reported as a tap on the map's centre. */
    boolean tapCentre() {
        if (onMapClickListener == null) {
            return false;
        }
        onMapClickListener.onMapClick(mapStatus.target);
        return true;
    }

    public interface OnMapClickListener {

        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi mapPoi);
    }
}
