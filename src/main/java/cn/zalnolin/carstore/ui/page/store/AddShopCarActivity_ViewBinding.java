/*
 * Wires AddShopCarActivity to its layout: five views found by id are stored into the activity's
 * bound fields, and six views get debounced click listeners that all forward to onclick, which
 * switches on the clicked view's id. The clickable views are kept in fields so unbind can detach
 * their listeners. unbind clears the activity's fields and the listeners in one pass and throws if
 * it is called a second time.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class AddShopCarActivity_ViewBinding implements Unbinder {
  private AddShopCarActivity target;

  private View tvConfirmView;
  private View llBillView;
  private View llBrandView;
  private View llCustomerView;
  private View llOrderView;
  private View llSelectView;

  /**
   * Binds against the window's decor view, so all the ids must be present in the activity's
   * content.
   */
  public AddShopCarActivity_ViewBinding(AddShopCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddShopCarActivity_ViewBinding(final AddShopCarActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // change that drops one of these ids fails at bind time.
    target.rvSelect = Utils.findRequiredViewAsType(source, R.id.rvSelect, "field 'rvSelect'", RecyclerView.class);
    target.llFrame = Utils.findRequiredViewAsType(source, R.id.llFrame, "field 'llFrame'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvBill = Utils.findRequiredViewAsType(source, R.id.tvBill, "field 'tvBill'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // All six click targets share one method; the view passed in lets onclick tell them apart.
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onclick'");
    tvConfirmView = view;
    // The debouncing listener ignores a repeat click that comes in right after the previous one,
    // which keeps a double tap from starting two screens or two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBill, "method 'onclick'");
    llBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBrand, "method 'onclick'");
    llBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCustomer, "method 'onclick'");
    llCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llOrder, "method 'onclick'");
    llOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSelect, "method 'onclick'");
    llSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  /**
   * Clears target first so a second call hits the null check and throws instead of clearing twice.
   */
  @Override
  public void unbind() {
    AddShopCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSelect = null;
    target.llFrame = null;
    target.etSearch = null;
    target.tvBill = null;
    target.tvTitle = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    llBillView.setOnClickListener(null);
    llBillView = null;
    llBrandView.setOnClickListener(null);
    llBrandView = null;
    llCustomerView.setOnClickListener(null);
    llCustomerView = null;
    llOrderView.setOnClickListener(null);
    llOrderView = null;
    llSelectView.setOnClickListener(null);
    llSelectView = null;
  }
}
