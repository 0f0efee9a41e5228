/*
 * Connects the sold-bill fragment to its layout and sends clicks on three container views to the
 * fragment's single onclick method. The constructor finds each required view under source, writes
 * the found views into the fragment's fields and keeps the click views here. unbind undoes this
 * once, so the fragment no longer holds views and the views no longer hold the fragment.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.ui.widget.MarqueeText;

public class SoldFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is how a second unbind call is detected.
   */
  private SoldFragment target;

  /**
   * This is kept only so unbind can detach the listener, because the fragment has no field for
   * this view.
   */
  private View view_llCustomer;

  private View view_llBrand;

  private View view_llOrder;

  /**
   * The search covers only the tree under source, so the root passed in must contain every id
   * bound below.
   */
  public SoldFragment_ViewBinding(final SoldFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the stated class, and the
    // quoted text names the field in that error.
    target.llNotice = Utils.findRequiredViewAsType(source, R.id.llNotice, "field 'llNotice'", LinearLayout.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tvNotice, "field 'tvNotice'", MarqueeText.class);
    target.rvSelect = Utils.findRequiredViewAsType(source, R.id.rvSelect, "field 'rvSelect'", RecyclerView.class);
    target.llFrame = Utils.findRequiredViewAsType(source, R.id.llFrame, "field 'llFrame'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    target.tvTotalPay = Utils.findRequiredViewAsType(source, R.id.tvTotalPay, "field 'tvTotalPay'", TextView.class);
    target.tvAvgPay = Utils.findRequiredViewAsType(source, R.id.tvAvgPay, "field 'tvAvgPay'", TextView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tvMine, "field 'tvMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCustomer, "method 'onclick'");
    view_llCustomer = view;
    // The debouncing wrapper drops a click that arrives before the previous click's re-enable step
    // has run on the main thread, so a quick double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBrand, "method 'onclick'");
    view_llBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llOrder, "method 'onclick'");
    view_llOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SoldFragment target = this.target;
    // Because target is cleared before the fields are nulled, a second call fails here and does
    // not run on a half-cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNotice = null;
    target.tvNotice = null;
    target.rvSelect = null;
    target.llFrame = null;
    target.etSearch = null;
    target.tvTotalCount = null;
    target.tvTotalPay = null;
    target.tvAvgPay = null;
    target.tvMine = null;

    view_llCustomer.setOnClickListener(null);
    view_llCustomer = null;
    view_llBrand.setOnClickListener(null);
    view_llBrand = null;
    view_llOrder.setOnClickListener(null);
    view_llOrder = null;
  }
}
