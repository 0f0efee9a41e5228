/*
 * Shows a page in a WebView under a title, both taken from the title and url fields filled from
 * the launch intent.
 */
package cn.zalnolin.carstore.ui.page;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import cn.zalnolin.carstore.R;

import com.caldetec.iot.common.base.BaseActivity;

public class WebActivity extends BaseActivity {
    @BindView(R.id.wvContent)
    WebView wvContent;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    String title;
    String url;

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(title);
        WebSettings webSettings = wvContent.getSettings();
        // Overview mode, zoom support and the built-in controls let wide pages fit the screen and
        // be pinch-zoomed. NARROW_COLUMNS narrows text columns to fit the screen width.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setBuiltInZoomControls(true);
        wvContent.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Sets the starting zoom to 90 percent.
        wvContent.setInitialScale(90);
        wvContent.loadUrl(url);
    }

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_web;
    }
}
