package cn.zalnolin.carstore.ui.page.store;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import cn.zalnolin.carstore.R;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.caldetec.iot.common.base.BaseActivity;

/**
 * 软文详情: shows one article from SoftListActivity. "content" is the article's HTML as written in
 * StoreSoftActivity's rich editor; when a "url" is given instead, that page is loaded.
 */
@Route(path = "/app/store/SoftDetailActivity")
public class SoftDetailActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.wvContent)
    WebView wvContent;

    @Autowired(name = "title")
    String title;
    @Autowired(name = "url")
    String url;
    @Autowired(name = "content")
    String content;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_soft_detail;
    }

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(title);
        if (!TextUtils.isEmpty(url)) {
            wvContent.loadUrl(url);
        } else {
            wvContent.loadDataWithBaseURL(null, content == null ? "" : content, "text/html", "utf-8", null);
        }
    }
}
