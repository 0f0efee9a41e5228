/*
 * Connects BillFragment's view fields and its onclick handler to the views under a root view, and
 * removes those links again. The constructor finds each required view by id, stores the five tab
 * views as BillTabIcon and the pager and title in the target's fields, and gives the five tabs and
 * llBillName debouncing click listeners that forward to onclick. Each clickable view is also kept
 * in a private field, so unbind can remove its listener after the target's fields have been
 * cleared. unbind may run only once; a second call throws.
 */
package cn.zalnolin.carstore.ui.page.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.ui.widget.BillTabIcon;

public class BillFragment_ViewBinding implements Unbinder {
  private BillFragment target;

  private View garageView;
  private View everydayView;
  private View soldView;
  private View customerView;
  private View moreView;
  private View llBillNameView;

  public BillFragment_ViewBinding(final BillFragment target, View source) {
    this.target = target;

    View view;
    // A view missing from the layout makes the lookup fail with a message naming the field and
    // method, so the layout must contain every id used here.
    view = Utils.findRequiredView(source, R.id.btGarage, "field 'btGarage' and method 'onclick'");
    target.btGarage = Utils.castView(view, R.id.btGarage, "field 'btGarage'", BillTabIcon.class);
    garageView = view;
    // The debouncing listener drops rapid repeat taps before they reach onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btEveryday, "field 'btEveryday' and method 'onclick'");
    target.btEveryday = Utils.castView(view, R.id.btEveryday, "field 'btEveryday'", BillTabIcon.class);
    everydayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btSold, "field 'btSold' and method 'onclick'");
    target.btSold = Utils.castView(view, R.id.btSold, "field 'btSold'", BillTabIcon.class);
    soldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btCustomer, "field 'btCustomer' and method 'onclick'");
    target.btCustomer = Utils.castView(view, R.id.btCustomer, "field 'btCustomer'", BillTabIcon.class);
    customerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btMore, "field 'btMore' and method 'onclick'");
    target.btMore = Utils.castView(view, R.id.btMore, "field 'btMore'", BillTabIcon.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The pager and title get no listener, so they need no reference kept for unbind.
    target.vpBill = Utils.findRequiredViewAsType(source, R.id.vpBill, "field 'vpBill'", ViewPager.class);
    target.tvBillName = Utils.findRequiredViewAsType(source, R.id.tvBillName, "field 'tvBillName'", TextView.class);
    // llBillName has no field in the fragment; its view is kept here only so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.llBillName, "method 'onclick'");
    llBillNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BillFragment target = this.target;
    // Guards against a second unbind; target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view fields so it no longer holds the old views.
    target.btGarage = null;
    target.btEveryday = null;
    target.btSold = null;
    target.btCustomer = null;
    target.btMore = null;
    target.vpBill = null;
    target.tvBillName = null;

    // Each stored view loses its listener, which drops that listener's reference to the fragment.
    garageView.setOnClickListener(null);
    garageView = null;
    everydayView.setOnClickListener(null);
    everydayView = null;
    soldView.setOnClickListener(null);
    soldView = null;
    customerView.setOnClickListener(null);
    customerView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    llBillNameView.setOnClickListener(null);
    llBillNameView = null;
  }
}
