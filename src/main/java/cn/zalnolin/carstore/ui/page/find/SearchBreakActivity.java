/*
 * Screen with no view setup of its own; it reports layout resource id 0 to its base class.
 */
package cn.zalnolin.carstore.ui.page.find;

import android.os.Bundle;

import com.caldetec.iot.common.base.BaseActivity;

public class SearchBreakActivity extends BaseActivity {
    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutResID() {
        return 0;
    }
}
