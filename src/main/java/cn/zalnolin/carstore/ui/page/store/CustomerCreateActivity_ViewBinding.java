/*
 * Binds CustomerCreateActivity's pager, tab strip and title view. It searches either the window's
 * decor view or a given root, and unbind clears them. unbind throws if it runs twice.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class CustomerCreateActivity_ViewBinding implements Unbinder {
  private CustomerCreateActivity target;

  public CustomerCreateActivity_ViewBinding(CustomerCreateActivity target) {
    // This form searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerCreateActivity_ViewBinding(CustomerCreateActivity target, View source) {
    this.target = target;

    target.vpPhoto = Utils.findRequiredViewAsType(source, R.id.vpPhoto, "field 'vpPhoto'", ViewPager.class);
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tbTitle, "field 'tbTitle'", TabLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerCreateActivity target = this.target;
    // this.target is cleared next, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpPhoto = null;
    target.tbTitle = null;
    target.tvTitle = null;
  }
}
