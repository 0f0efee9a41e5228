/*
 * Connects BillListActivity's two title views and routes clicks on the add button to its onclick
 * method. unbind removes the click listener and clears the fields, and it can run only once.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class BillListActivity_ViewBinding implements Unbinder {
  private BillListActivity target;

  /**
   * Holds the add button so unbind can detach its listener.
   */
  private View view7f090273;

  public BillListActivity_ViewBinding(BillListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BillListActivity_ViewBinding(final BillListActivity target, View source) {
    this.target = target;

    View view;
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAdd, "method 'onclick'");
    view7f090273 = view;
    // The debouncing listener ignores quick repeat taps, so one burst of taps opens one input
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BillListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.tvTitle = null;

    // Removing the listener stops the view from calling an activity that has already been unbound.
    view7f090273.setOnClickListener(null);
    view7f090273 = null;
  }
}
