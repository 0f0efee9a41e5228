/*
 * Finds the garage fragment's views in a given root view and stores them in the fragment's fields.
 * It also sends clicks on six views (more, brand, customer, order, the add button and select) to
 * the fragment's single onclick method. The constructor does every lookup and wires every listener
 * at once, and unbind undoes both. The six clickable views are also kept in this object's own
 * fields so that unbind can detach their listeners. A binding can be released once; a second
 * unbind throws.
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

public class GarageFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null here means the binding is already
   * released.
   */
  private GarageFragment target;

  /**
   * Kept only so unbind can remove its click listener; the fragment gets no field for this view.
   */
  private View viewMore;

  private View viewBrand;

  private View viewCustomer;

  private View viewOrder;

  private View viewAdd;

  private View viewSelect;

  /**
   * Every lookup is required, so the layout must contain all twenty IDs: fourteen stored fields
   * and six click targets. Utils throws if an ID is missing from source, and the typed lookups
   * also throw if the view has another class.
   */
  public GarageFragment_ViewBinding(final GarageFragment target, View source) {
    this.target = target;

    View view;
    target.rvSelect = Utils.findRequiredViewAsType(source, R.id.rvSelect, "field 'rvSelect'", RecyclerView.class);
    target.llFrame = Utils.findRequiredViewAsType(source, R.id.llFrame, "field 'llFrame'", LinearLayout.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'tvMonth'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tvIncome, "field 'tvIncome'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tvNotice, "field 'tvNotice'", MarqueeText.class);
    target.llNotice = Utils.findRequiredViewAsType(source, R.id.llNotice, "field 'llNotice'", LinearLayout.class);
    target.tvTotalPay = Utils.findRequiredViewAsType(source, R.id.tvTotalPay, "field 'tvTotalPay'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    target.tvAvgPay = Utils.findRequiredViewAsType(source, R.id.tvAvgPay, "field 'tvAvgPay'", TextView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tvMine, "field 'tvMine'", TextView.class);
    // All six click views call the same target.onclick, so the fragment has to tell them apart by
    // the clicked view's ID. DebouncingOnClickListener ignores further clicks until its reset has
    // been posted to the main thread, so a burst of taps runs onclick once.
    view = Utils.findRequiredView(source, R.id.llMore, "method 'onclick'");
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBrand, "method 'onclick'");
    viewBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCustomer, "method 'onclick'");
    viewCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llOrder, "method 'onclick'");
    viewOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabAdd, "method 'onclick'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSelect, "method 'onclick'");
    viewSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GarageFragment target = this.target;
    // Copying target to a local and nulling the field first makes a second unbind fail fast with
    // IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSelect = null;
    target.llFrame = null;
    target.tvMonth = null;
    target.tvPay = null;
    target.tvIncome = null;
    target.tvAmount = null;
    target.tvCount = null;
    target.etSearch = null;
    target.tvNotice = null;
    target.llNotice = null;
    target.tvTotalPay = null;
    target.tvTotalCount = null;
    target.tvAvgPay = null;
    target.tvMine = null;

    // Each listener is detached before its view reference is dropped, because the anonymous
    // listeners capture the fragment and the views would otherwise keep holding them.
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewBrand.setOnClickListener(null);
    viewBrand = null;
    viewCustomer.setOnClickListener(null);
    viewCustomer = null;
    viewOrder.setOnClickListener(null);
    viewOrder = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewSelect.setOnClickListener(null);
    viewSelect = null;
  }
}
