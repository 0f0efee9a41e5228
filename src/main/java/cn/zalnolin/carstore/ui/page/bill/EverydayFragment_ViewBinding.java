/*
 * Binds the fragment's views by ID and routes clicks on the two date labels, llMore and fabAdd to
 * its onclick method through debouncing listeners. Each clickable view is kept in a viewSource
 * field so that unbind can detach its listener later. unbind then nulls every bound field and
 * fails if it is called a second time.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.ui.widget.MarqueeText;

public class EverydayFragment_ViewBinding implements Unbinder {
  private EverydayFragment target;

  private View viewSource;

  private View viewSource2;

  private View viewSource3;

  private View viewSource4;

  public EverydayFragment_ViewBinding(final EverydayFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is missing from the layout; the description string names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.tvStart, "field 'tvStart' and method 'onclick'");
    target.tvStart = Utils.castView(view, R.id.tvStart, "field 'tvStart'", TextView.class);
    viewSource = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not open a picker or
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEnd, "field 'tvEnd' and method 'onclick'");
    target.tvEnd = Utils.castView(view, R.id.tvEnd, "field 'tvEnd'", TextView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // These views are bound as typed fields only, with no click listeners.
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'tvMonth'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tvIncome, "field 'tvIncome'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvMonthPay = Utils.findRequiredViewAsType(source, R.id.tvMonthPay, "field 'tvMonthPay'", TextView.class);
    target.tvMonthCount = Utils.findRequiredViewAsType(source, R.id.tvMonthCount, "field 'tvMonthCount'", TextView.class);
    target.tvAvgIncome = Utils.findRequiredViewAsType(source, R.id.tvAvgIncome, "field 'tvAvgIncome'", TextView.class);
    target.tvMonthBalance = Utils.findRequiredViewAsType(source, R.id.tvMonthBalance, "field 'tvMonthBalance'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tvNotice, "field 'tvNotice'", MarqueeText.class);
    // llMore and fabAdd have no fields on the fragment, so only their click listeners are bound.
    view = Utils.findRequiredView(source, R.id.llMore, "method 'onclick'");
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabAdd, "method 'onclick'");
    viewSource4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EverydayFragment target = this.target;
    // A null target means unbind already ran; the target is cleared just below so that a second
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStart = null;
    target.tvEnd = null;
    target.tvMonth = null;
    target.tvPay = null;
    target.tvIncome = null;
    target.tvAmount = null;
    target.tvCount = null;
    target.etSearch = null;
    target.tvMonthPay = null;
    target.tvMonthCount = null;
    target.tvAvgIncome = null;
    target.tvMonthBalance = null;
    target.tvNotice = null;

    // Removing the listeners stops the views from keeping references to the fragment.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
  }
}
