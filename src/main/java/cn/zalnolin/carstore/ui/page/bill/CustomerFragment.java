/*
 * Fragment that only supplies fragment_customer as its layout to BaseFragment and does no further
 * setup in initView.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.view.View;

import cn.zalnolin.carstore.R;

import com.caldetec.iot.common.base.BaseFragment;

public class CustomerFragment extends BaseFragment {
    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_customer;
    }
    @Override
    protected void initView(View view) {
    }
}
