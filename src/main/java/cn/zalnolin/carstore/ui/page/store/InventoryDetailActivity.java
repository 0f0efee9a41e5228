/*
 * Subclass of BaseActivity that supplies the two hooks the base class asks for: a layout resource
 * id and a view-setup step.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.os.Bundle;

import com.caldetec.iot.common.base.BaseActivity;

/**
 * 车辆详情
 */
public class InventoryDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutResID() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

}
