/*
 * Declares an activity whose initView does nothing and whose layout id is 0.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.os.Bundle;

import com.caldetec.iot.common.base.BaseActivity;

public class AddressEditActivity extends BaseActivity {
    @Override
    protected int getLayoutResID() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }
}
