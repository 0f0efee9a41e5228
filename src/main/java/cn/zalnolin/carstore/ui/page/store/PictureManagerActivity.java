/*
 * Activity that inflates activity_picture_manager and does no setup of its own in initView.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.os.Bundle;

import cn.zalnolin.carstore.R;

import com.caldetec.iot.common.base.BaseActivity;

public class PictureManagerActivity extends BaseActivity {

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_picture_manager;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }
}
