/*
 * Stand-in for the zxing camera scanner screen com.google.zxing.activity.CaptureActivity (not
 * part of zxing core; no registry here serves it). There is no camera here: the code "in front of
 * the camera" is whatever text a test or run puts into codeInFrontOfCamera. With one, the screen
 * finishes RESULT_OK at once with that text under the "qr_scan_result" extra, as its callers read
 * it; with none, it finishes RESULT_CANCELED. Each call is logged.
 */
package com.google.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class CaptureActivity extends Activity {

    private static final String TAG = "CaptureActivity";

    /** The extra that carries the scanned text. */
    public static final String EXTRA_SCAN_RESULT = "qr_scan_result";

    /** The text of the QR / bar code the stand-in camera sees; null when it sees none. */
    public static String codeInFrontOfCamera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String code = codeInFrontOfCamera;
        Log.i(TAG, "scan (stand-in camera): " + (code == null ? "no code in front of the camera" : code));
        if (code != null) {
            Intent data = new Intent();
            data.putExtra(EXTRA_SCAN_RESULT, code);
            setResult(RESULT_OK, data);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
