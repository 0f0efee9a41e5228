/*
 * Binds CarMoneyActivity's title, tab, pager and three total text views by id, and routes taps on
 * the add button and the back button to the activity. The back button is wired to two methods:
 * each tap calls onClick and then onclick, in that order. Both clickable views are kept privately
 * so that unbind can remove their listeners, and unbind may run only once.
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

public class CarMoneyActivity_ViewBinding implements Unbinder {
  private CarMoneyActivity target;

  private View view_fabAdd;

  private View view_tv_title_back;

  public CarMoneyActivity_ViewBinding(CarMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarMoneyActivity_ViewBinding(final CarMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The pager field is bound to the view whose id is vpPhoto, not to an id named after the
    // field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vpPhoto, "field 'viewPager'", ViewPager.class);
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tbTitle, "field 'tbTitle'", TabLayout.class);
    target.tvTotalProfit = Utils.findRequiredViewAsType(source, R.id.tvTotalProfit, "field 'tvTotalProfit'", TextView.class);
    target.tvTotalPay = Utils.findRequiredViewAsType(source, R.id.tvTotalPay, "field 'tvTotalPay'", TextView.class);
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tvTotalIncome, "field 'tvTotalIncome'", TextView.class);
    // fabAdd has no field; only its tap is bound.
    view = Utils.findRequiredView(source, R.id.fabAdd, "method 'onClick'");
    view_fabAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The error text names both handlers because this one view feeds two methods.
    view = Utils.findRequiredView(source, R.id.tv_title_back, "method 'onClick' and method 'onclick'");
    view_tv_title_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // For the same tap, onClick always runs before onclick.
        target.onClick(p0);
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarMoneyActivity target = this.target;
    // A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.viewPager = null;
    target.tbTitle = null;
    target.tvTotalProfit = null;
    target.tvTotalPay = null;
    target.tvTotalIncome = null;

    view_fabAdd.setOnClickListener(null);
    view_fabAdd = null;
    view_tv_title_back.setOnClickListener(null);
    view_tv_title_back = null;
  }
}
