/*
 * Binds CustomerPoolActivity's pager, tab bar and title views to its inflated layout and routes
 * clicks on the right title button to the activity's onclick. That view is kept so unbind can
 * remove its listener. Unbind clears the activity's fields and fails if called a second time.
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

public class CustomerPoolActivity_ViewBinding implements Unbinder {
  private CustomerPoolActivity target;

  private View viewRight;

  public CustomerPoolActivity_ViewBinding(CustomerPoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerPoolActivity_ViewBinding(final CustomerPoolActivity target, View source) {
    this.target = target;

    View view;
    target.vpCustomer = Utils.findRequiredViewAsType(source, R.id.vpCustomer, "field 'vpCustomer'", ViewPager.class);
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tbTitle, "field 'tbTitle'", TabLayout.class);
    // The single lookup both sets the tvRight field, after checking the view is a TextView, and
    // serves as the click source.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onclick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerPoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpCustomer = null;
    target.tbTitle = null;
    target.tvRight = null;
    target.tvTitle = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // listener.
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}
