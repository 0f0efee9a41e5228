/*
 * A BaseActivity subclass that returns layout id 0 and does nothing in initView.
 */
package cn.zalnolin.carstore.ui.page.user;

import android.os.Bundle;

import com.caldetec.iot.common.base.BaseActivity;

public class RegisterActivity extends BaseActivity {

    @Override
    protected int getLayoutResID() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }
}
