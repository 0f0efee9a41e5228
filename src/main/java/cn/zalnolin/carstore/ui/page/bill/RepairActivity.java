/*
 * An activity that returns 0 as its layout resource id and does nothing in initView.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.os.Bundle;

import com.caldetec.iot.common.base.BaseActivity;

public class RepairActivity extends BaseActivity {

  @Override
  protected int getLayoutResID() {
    return 0;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {

  }

}
