/*
 * A fragment that returns 0 as its layout resource id and leaves initView empty.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.view.View;

import com.caldetec.iot.common.base.BaseFragment;

public class RepairImgFragment extends BaseFragment {
  @Override
  protected int getLayoutResID() {
    return 0;
  }

  @Override
  protected void initView(View view) {

  }
}
