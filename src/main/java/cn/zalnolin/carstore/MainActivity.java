/*
 * Full-screen activity whose right-hand icon opens a popup menu. initView inflates the popup
 * content once, and each click on ivRight builds a PopupWindow around that same view through
 * PopUtils. onDestroy dismisses a popup that is still showing before the base class tears the
 * activity down.
 */
package cn.zalnolin.carstore;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldetec.iot.common.base.BaseActivity;
import com.caldetec.iot.common.utils.DisplayUtil;
import com.caldetec.iot.common.utils.PopUtils;

public class MainActivity extends BaseActivity {
    @BindView(R.id.flHeader)
    View flHeader;

    private PopupWindow mPopWindow;
    private View mPopView;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_test;
    }

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    /**
     * 初始化界面
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Inflated with no parent, so the same view can be handed to every popup that is built; it
        // must exist before the first click.
        mPopView = LayoutInflater.from(this).inflate(R.layout.pop_bill_menu, null);
    }

    @OnClick(R.id.ivRight)
    void Onclick(View view){
        switch (view.getId()){
            case R.id.ivRight:
                // The popup is sized to the full screen width and height. The offsets are passed
                // through to PopUtils unchanged.
                mPopWindow = PopUtils.showPopwindow(mPopView,Gravity.TOP, MainActivity.this,
                        DisplayUtil.getScreenWidth(this),
                        DisplayUtil.getScreenHeigh(this),
                        20,
                        DisplayUtil.dip2px(this, 50.0F));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps a showing popup from outliving the activity's
        // window.
        if (mPopWindow != null && mPopWindow.isShowing()) {
            mPopWindow.dismiss();
        }
        super.onDestroy();
    }
}
