/*
 * Stand-in for the Baidu map SDK's MapView (com.baidu.mapapi.map; no registry here serves it).
 * No map tiles are drawn: it is a plain FrameLayout whose getMap() returns a BaiduMap that
 * records what the app sets. A tap on it reaches the map's OnMapClickListener as a tap on the
 * point at the map's centre.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setClickable(true);
    }

    /** Frees the map: its overlays go. */
    public void onDestroy() {
        map.clear();
    }

    public BaiduMap getMap() {
        return map;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        return map.tapCentre() || handled;
    }
}
