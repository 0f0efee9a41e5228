/*
 * Connects FindFragment to its inflated layout: it assigns three view fields and wires five
 * clickable views to onclick through debouncing listeners. unbind reverses all of this once.
 */
package cn.zalnolin.carstore.ui.page.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target marks the bindings as released.
   */
  private FindFragment target;

  /**
   * Click views are kept only so unbind can detach their listeners.
   */
  private View llSourceView;

  private View llBreakView;

  private View llCiView;

  private View llLoanView;

  private View ivScanView;

  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the layout lacks the id or the view has
    // another type, so layout and fields must stay in step.
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    target.etVin = Utils.findRequiredViewAsType(source, R.id.etVin, "field 'etVin'", EditText.class);
    target.slFuck = Utils.findRequiredViewAsType(source, R.id.slFuck, "field 'slFuck'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.llSource, "method 'onclick'");
    llSourceView = view;
    // The debouncing listener drops rapid repeat clicks, then hands the view to onclick, which
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBreak, "method 'onclick'");
    llBreakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCi, "method 'onclick'");
    llCiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLoan, "method 'onclick'");
    llLoanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivScan, "method 'onclick'");
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindFragment target = this.target;
    // unbind can be called only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAdd = null;
    target.etVin = null;
    target.slFuck = null;

    // Removing the listeners stops the views from holding a path back to the fragment after
    // unbinding.
    llSourceView.setOnClickListener(null);
    llSourceView = null;
    llBreakView.setOnClickListener(null);
    llBreakView = null;
    llCiView.setOnClickListener(null);
    llCiView = null;
    llLoanView.setOnClickListener(null);
    llLoanView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
  }
}
