/*
 * Declares a screen on BaseActivity whose initView does nothing and whose getLayoutResID returns
 * 0.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.os.Bundle;

import com.caldetec.iot.common.base.BaseActivity;

/*解决方案*/
public class SolveListActivity extends BaseActivity {
    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResID() {
        return 0;
    }
}
