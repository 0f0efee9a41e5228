/*
 * Connects CarRecordActivity's title, right title button, tab bar and pager to its layout. Taps on
 * the right title button and the back button go to the activity's onclick through debouncing
 * listeners, so a rapid double tap counts once. Both taps reach the same branch there, which
 * starts the picture upload. A missing id makes construction throw.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class CarRecordActivity_ViewBinding implements Unbinder {
  private CarRecordActivity target;

  private View view_tvRight;

  private View view_tv_title_back;

  public CarRecordActivity_ViewBinding(CarRecordActivity target) {
    // The window's decor view is the search root, so the activity's content view has to be set
    // before this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  public CarRecordActivity_ViewBinding(final CarRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tbTitle, "field 'tbTitle'", TabLayout.class);
    target.vpRecord = Utils.findRequiredViewAsType(source, R.id.vpRecord, "field 'vpRecord'", ViewPager.class);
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
    CarRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any second unbind fails at the check above instead of writing
    // nulls into the activity again.
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.tbTitle = null;
    target.vpRecord = null;

    view_tvRight.setOnClickListener(null);
    view_tvRight = null;
    view_tv_title_back.setOnClickListener(null);
    view_tv_title_back = null;
  }
}
