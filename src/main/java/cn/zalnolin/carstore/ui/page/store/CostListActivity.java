/*
 * An activity that returns 0 as its layout resource id and leaves initView empty.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.os.Bundle;

import com.caldetec.iot.common.base.BaseActivity;

public class CostListActivity extends BaseActivity {

    @Override
    protected int getLayoutResID() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }
}
