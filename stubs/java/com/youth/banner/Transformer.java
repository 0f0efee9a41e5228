/*
 * Stand-in for banner 1.x's Transformer (com.youth.banner; no registry here serves it): the page
 * animations a Banner can be given by setBannerAnimation. Only the one the app uses is here.
 */
package com.youth.banner;

import android.support.v4.view.ViewPager;

import com.youth.banner.transformer.ZoomOutSlideTransformer;

public class Transformer {
    public static Class<? extends ViewPager.PageTransformer> ZoomOutSlide = ZoomOutSlideTransformer.class;
}
