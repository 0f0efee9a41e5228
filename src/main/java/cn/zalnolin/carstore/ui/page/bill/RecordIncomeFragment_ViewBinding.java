/*
 * Binds the income form's views into the fragment's fields and sends clicks on the four clickable
 * views to its onclick method. Each lookup is a required lookup by id. Each clickable view is
 * wrapped in DebouncingOnClickListener, which drops a repeat click that arrives before the first
 * one is handled. The clickable views are also kept in this class so unbind can detach their
 * listeners.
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

/**
 * One instance per bound fragment; unbind may succeed only once.
 */
public class RecordIncomeFragment_ViewBinding implements Unbinder {
  private RecordIncomeFragment target;

  private View tvIncomeView;
  private View tvUserView;
  private View tvTimeView;
  private View tvSaveView;

  public RecordIncomeFragment_ViewBinding(final RecordIncomeFragment target, View source) {
    this.target = target;

    View view;
    // The message names the field and the method so a missing id in the layout points straight to
    // this binding.
    view = Utils.findRequiredView(source, R.id.tvIncome, "field 'tvIncome' and method 'onclick'");
    target.tvIncome = Utils.castView(view, R.id.tvIncome, "field 'tvIncome'", TextView.class);
    tvIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUser, "field 'tvUser' and method 'onclick'");
    target.tvUser = Utils.castView(view, R.id.tvUser, "field 'tvUser'", TextView.class);
    tvUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onclick'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.etIncome = Utils.findRequiredViewAsType(source, R.id.etIncome, "field 'etIncome'", EditText.class);
    target.llToolView = Utils.findRequiredViewAsType(source, R.id.llToolView, "field 'llToolView'", LinearLayout.class);
    target.etNotice = Utils.findRequiredViewAsType(source, R.id.etNotice, "field 'etNotice'", EditText.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rvPicture, "field 'rvPicture'", RecyclerView.class);
    // The save button has a listener but no field in the fragment.
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'onclick'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecordIncomeFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIncome = null;
    target.tvUser = null;
    target.tvTime = null;
    target.etIncome = null;
    target.llToolView = null;
    target.etNotice = null;
    target.rvPicture = null;

    // Listeners are removed so the views stop referring to the fragment after unbinding.
    tvIncomeView.setOnClickListener(null);
    tvIncomeView = null;
    tvUserView.setOnClickListener(null);
    tvUserView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
