/*
 * Binds the activity's view fields by resource id and routes taps on seven views to its single
 * onclick method, which switches on the view id. The constructor finds each view, casts it and
 * installs a click listener; unbind undoes all of this and may run only once. tvRefuse and tvPass
 * get only a listener, because the activity keeps no field for them.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class EditRecordPayActivity_ViewBinding implements Unbinder {
  private EditRecordPayActivity target;

  private View tvPayView;

  private View tvUserView;

  private View tvTimeView;

  private View tvSaveView;

  private View tvRightView;

  private View tvRefuseView;

  private View tvPassView;

  @UiThread
  public EditRecordPayActivity_ViewBinding(EditRecordPayActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditRecordPayActivity_ViewBinding(final EditRecordPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when an id is missing, so each id here must exist in the inflated
    // layout; the text names the field or method for that error.
    view = Utils.findRequiredView(source, R.id.tvPay, "field 'tvPay' and method 'onclick'");
    target.tvPay = Utils.castView(view, R.id.tvPay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    // The debouncing listener filters rapid repeated taps before they reach onclick.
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
    // Views with no click binding are found and cast in one step.
    target.etPay = Utils.findRequiredViewAsType(source, R.id.etPay, "field 'etPay'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvUser = Utils.findRequiredViewAsType(source, R.id.rvUser, "field 'rvUser'", RecyclerView.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_notice, "field 'etMsg'", EditText.class);
    target.switchPay = Utils.findRequiredViewAsType(source, R.id.switchPay, "field 'switchPay'", Switch.class);
    target.etCheck = Utils.findRequiredViewAsType(source, R.id.etCheck, "field 'etCheck'", EditText.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.llCheck, "field 'llCheck'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onclick'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onclick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.llCheckButton = Utils.findRequiredViewAsType(source, R.id.llCheckButton, "field 'llCheckButton'", LinearLayout.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rvPicture, "field 'rvPicture'", RecyclerView.class);
    // Only the view reference is kept, so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.tvRefuse, "method 'onclick'");
    tvRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPass, "method 'onclick'");
    tvPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target and then nulling it makes a second unbind throw instead of clearing twice.
    EditRecordPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the activity no longer holds its views after unbinding.
    target.tvPay = null;
    target.tvUser = null;
    target.tvTime = null;
    target.etPay = null;
    target.tvTitle = null;
    target.rvUser = null;
    target.etMsg = null;
    target.switchPay = null;
    target.etCheck = null;
    target.llCheck = null;
    target.tvSave = null;
    target.tvRight = null;
    target.llCheckButton = null;
    target.rvPicture = null;

    // Detaches each listener, which holds the activity, and then drops the view reference.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvUserView.setOnClickListener(null);
    tvUserView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvRefuseView.setOnClickListener(null);
    tvRefuseView = null;
    tvPassView.setOnClickListener(null);
    tvPassView = null;
  }
}
