/*
 * Placeholder activity: it supplies layout resource id 0 and does no view setup.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.os.Bundle;

import com.caldetec.iot.common.base.BaseActivity;

public class RecordCarActivity extends BaseActivity {
    @Override
    protected int getLayoutResID() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }
}
