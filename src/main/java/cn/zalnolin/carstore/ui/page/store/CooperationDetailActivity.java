/*
 * An activity that reports layout resource id 0 and does no setup in initView.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.os.Bundle;

import com.caldetec.iot.common.base.BaseActivity;

/**
 * Description: 合作详情页面
 */
public class CooperationDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutResID() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }
}
