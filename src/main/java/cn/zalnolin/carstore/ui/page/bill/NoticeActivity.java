/*
 * A screen with no setup: it returns layout resource ID 0 and its initView does nothing.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.os.Bundle;

import com.caldetec.iot.common.base.BaseActivity;

public class NoticeActivity extends BaseActivity {
    @Override
    protected int getLayoutResID() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }
}
