/*
 * Shows a web link and lets the user replace it from the clipboard or open it in a browser. A link
 * passed to the constructor is shown either by a delayed post or in initView, whichever finds
 * tvLink bound. A tap on the text reads the clipboard: a new http URL replaces the shown text, the
 * same URL is opened with an ACTION_VIEW intent, and anything else clears link. getLink returns
 * the field, which can differ from the shown text.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;

import com.caldetec.iot.common.base.BaseFragment;
import com.caldetec.iot.common.utils.StringUtils;

public class CarRecordLinkFragment extends BaseFragment {
    @BindView(R.id.tvLink)
    TextView tvLink;
    private String link;

    public CarRecordLinkFragment() {
    }

    /**
     * Handler() posts to the constructing thread's Looper. tvLink is still null during
     * construction; the text is set by the 200 ms run if it is bound by then, else in initView.
     */
    public CarRecordLinkFragment(String link) {
        if (!StringUtils.emptyOrNull(link)) {
            this.link = link;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (tvLink != null) {
                        tvLink.setText(link);
                    }
                }
            }, 200);
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_car_record_link;
    }

    @Override
    protected void initView(View view) {
        if (!StringUtils.emptyOrNull(link)) {
            tvLink.setText(link);
        }
    }

    @OnClick(R.id.tvLink)
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.tvLink:
                // link is overwritten with the clipboard content on every tap, before that content
                // is checked.
                link = StringUtils.getClipboardContent(getContext());
                if (StringUtils.isHttpUrl(link)) {
                    // The first tap with a copied URL shows it; a second tap with the same
                    // clipboard content opens it.
                    if (!tvLink.getText().toString().equals(link)) {
                        tvLink.setText(link);
                    } else {
                        if (StringUtils.isHttpUrl(tvLink.getText().toString())) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(tvLink.getText().toString());
                            intent.setData(content_url);
                            startActivity(intent);
                        }
                    }
                } else {
                    // The TextView keeps its old text, so getLink then returns an empty string
                    // while a link may still be displayed.
                    link = "";
                }
                break;
        }
    }

    /**
     * Null when no link was given and the text was never tapped.
     */
    public String getLink() {
        return link;
    }
}
