/*
 * Shared process-wide values: a final list page size, a scan request code and a result key, plus
 * three non-final static fields that any code can reassign. The static Bitmap stays reachable
 * until it is set to null.
 */
package com.caldetec.iot.common.data.local;

import android.graphics.Bitmap;

public class Constant {

    /**
     * 列表中每次加载的数量
     */
    public static final int PAGE_SIZE = 10;

    /**
     * 跳转二维码扫一扫
     */
    public static final int REQ_QR_CODE = 11002;
    /**
     * 店铺图片
     */
    public static Bitmap storeBit;
    /**
     * 设备名称
     */
    public static String deviceName = "";
    /**
     * 二维码扫描结果的 Intent key
     */
    public static final String INTENT_EXTRA_KEY_QR_SCAN = "qr_scan_result";
    // 是否支持刷新
    public static boolean isRefresh = true;


}
