/*
 * Binds BillSettingPermissionActivity's title, column labels, month label and month row to views
 * found in the given root. It routes clicks on the month row to the activity's onclick. unbind
 * clears those fields and detaches the listener.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class BillSettingPermissionActivity_ViewBinding implements Unbinder {
  private BillSettingPermissionActivity target;

  private View rlMonthView;

  @UiThread
  public BillSettingPermissionActivity_ViewBinding(BillSettingPermissionActivity target) {
    // With no root given, the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillSettingPermissionActivity_ViewBinding(final BillSettingPermissionActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'tvMonth'", TextView.class);
    // rlMonth is looked up once and used both as the field and as the click source. It is kept in
    // rlMonthView so that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.rlMonth, "field 'rlMonth' and method 'onclick'");
    target.rlMonth = Utils.castView(view, R.id.rlMonth, "field 'rlMonth'", RelativeLayout.class);
    rlMonthView = view;
    // The debouncing listener ignores repeated taps in quick succession before passing the click
    // to onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillSettingPermissionActivity target = this.target;
    // A second unbind throws, because target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tvMonth = null;
    target.rlMonth = null;

    // Detaching the listener stops the row from calling back into the activity after unbinding.
    rlMonthView.setOnClickListener(null);
    rlMonthView = null;
  }
}
