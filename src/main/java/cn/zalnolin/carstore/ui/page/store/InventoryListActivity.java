/*
 * Subclass of BaseActivity that fills in the base class's layout-id and view-setup hooks.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.os.Bundle;

import com.caldetec.iot.common.base.BaseActivity;

/**
 * 库存车
 */
public class InventoryListActivity extends BaseActivity {

    @Override
    protected int getLayoutResID() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

}
