/*
 * Stand-in for the separate hybrid web module (Ionic host, io.ionic.starter.MainActivity; not in
 * this tree): the app's VIP, statistics, insurance, loan, violation, car-source and promotion
 * pages. Callers write the page path (such as "/#/vip") to the preference hybrid_path and start
 * it; it opens the web base address (R.string.hybrid_web_base) plus that path in a WebView.
 */
package io.ionic.starter;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zalnolin.carstore.R;

import com.caldetec.iot.common.utils.PreferencesHelper;

public class MainActivity extends Activity {

    private WebView wvHybrid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hybrid);
        wvHybrid = findViewById(R.id.wvHybrid);
        WebSettings webSettings = wvHybrid.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        wvHybrid.setWebViewClient(new WebViewClient());
        String path = PreferencesHelper.getInstance().getString(this, "hybrid_path");
        wvHybrid.loadUrl(getString(R.string.hybrid_web_base) + path);
    }
}
