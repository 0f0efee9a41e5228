/*
 * Connects CarPartnerListActivity's title text and right-hand title button to its layout, and
 * sends taps on that button and on the back button to the activity's onclick. Each tap goes
 * through a debouncing listener, which drops further clicks until the current one has been
 * handled. Construction does every lookup at once and throws if an id is missing from the layout.
 * unbind reverses it and may run only once.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class CarPartnerListActivity_ViewBinding implements Unbinder {
  private CarPartnerListActivity target;

  private View view_tvRight;

  /**
   * The back button has no field on the activity; this reference exists only so unbind can remove
   * its listener.
   */
  private View view_tv_title_back;

  public CarPartnerListActivity_ViewBinding(CarPartnerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarPartnerListActivity_ViewBinding(final CarPartnerListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onclick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    view_tvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_back, "method 'onclick'");
    view_tv_title_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarPartnerListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;

    view_tvRight.setOnClickListener(null);
    view_tvRight = null;
    view_tv_title_back.setOnClickListener(null);
    view_tv_title_back = null;
  }
}
