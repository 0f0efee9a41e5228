package io.ionic.starter;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zalnolin.carstore.R;

import com.caldetec.iot.common.utils.PreferencesHelper;

/**
 * describe: H5页面（会员、统计、车险、车贷、违章、车源、推广成果）。调用方先把页面路径（如 "/#/vip"）
 * 写入偏好 hybrid_path，再启动本页；本页在 WebView 中打开 web 根地址 + 该路径。
 */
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
