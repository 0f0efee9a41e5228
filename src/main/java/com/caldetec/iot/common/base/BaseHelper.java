/*
 * Walks a view tree depth-first and gives every SwipeRefreshLayout it reaches the bg_dark color as
 * its progress color.
 */
package com.caldetec.iot.common.base;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;

import cn.gszh.zhiot.common.R;

public class BaseHelper {

    public static void initSwipeRefreshLayoutColor(View view) {
        Context context = view.getContext();
        final int appColorId = ContextCompat.getColor(context, R.color.bg_dark);
        // A SwipeRefreshLayout's own children are not searched, so one nested inside it keeps its
        // colors.
        if (view instanceof SwipeRefreshLayout) {
            ((SwipeRefreshLayout) view).setColorSchemeColors(appColorId);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                initSwipeRefreshLayoutColor(group.getChildAt(i));
            }
        }
    }
}
