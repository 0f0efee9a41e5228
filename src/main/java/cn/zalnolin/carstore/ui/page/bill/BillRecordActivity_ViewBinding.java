/*
 * Binds BillRecordActivity's pager, tab bar and title view from the window's decor view or from a
 * given root view, and nulls them in unbind. A missing view throws during binding. A second unbind
 * call throws because target is cleared on the first call.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class BillRecordActivity_ViewBinding implements Unbinder {
  private BillRecordActivity target;

  @UiThread
  public BillRecordActivity_ViewBinding(BillRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillRecordActivity_ViewBinding(BillRecordActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vpPhoto, "field 'viewPager'", ViewPager.class);
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tbTitle, "field 'tbTitle'", TabLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tbTitle = null;
    target.tvTitle = null;
  }
}
