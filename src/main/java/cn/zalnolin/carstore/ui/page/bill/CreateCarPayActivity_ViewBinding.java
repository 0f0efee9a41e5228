/*
 * Wires CreateCarPayActivity's annotated view fields and click handling to its inflated layout, so
 * the activity can use them after binding. The constructor looks up every required view by id,
 * assigns the typed ones into the activity's fields, and attaches listeners that all forward to
 * the activity's single onclick method. The listener views are also kept here so that unbind,
 * called once when the activity is torn down, can detach them. After unbind the activity's fields
 * are null and the binding cannot be reused.
 */
package cn.zalnolin.carstore.ui.page.bill;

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

public class CreateCarPayActivity_ViewBinding implements Unbinder {
  private CreateCarPayActivity target;

  /**
   * Listener views are held here so unbind can remove their listeners; tvRefuse and tvPass exist
   * only here because the activity has no fields for them.
   */
  private View viewIncome;

  private View viewSave;

  private View viewRight;

  private View viewRefuse;

  private View viewPass;

  /**
   * Uses the window's decor view as the search root, so every id must be somewhere in the
   * activity's content.
   */
  public CreateCarPayActivity_ViewBinding(CreateCarPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateCarPayActivity_ViewBinding(final CreateCarPayActivity target, View source) {
    this.target = target;

    View view;
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", EditText.class);
    target.etIncome = Utils.findRequiredViewAsType(source, R.id.etIncome, "field 'etIncome'", EditText.class);
    // findRequiredView throws when the id is missing, with this description in the message;
    // castView then checks the view is a TextView before assigning the field.
    view = Utils.findRequiredView(source, R.id.tvIncome, "field 'tvIncome' and method 'onclick'");
    target.tvIncome = Utils.castView(view, R.id.tvIncome, "field 'tvIncome'", TextView.class);
    viewIncome = view;
    // Each click goes through ButterKnife's debouncing listener to target.onclick, which must tell
    // the source apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.switchPay = Utils.findRequiredViewAsType(source, R.id.switchPay, "field 'switchPay'", Switch.class);
    target.rvUser = Utils.findRequiredViewAsType(source, R.id.rvUser, "field 'rvUser'", RecyclerView.class);
    target.etCheck = Utils.findRequiredViewAsType(source, R.id.etCheck, "field 'etCheck'", EditText.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.llCheck, "field 'llCheck'", LinearLayout.class);
    target.llCheckButton = Utils.findRequiredViewAsType(source, R.id.llCheckButton, "field 'llCheckButton'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onclick'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onclick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Only a listener is bound here, so the activity reaches these views only through the View
    // passed to onclick.
    view = Utils.findRequiredView(source, R.id.tvRefuse, "method 'onclick'");
    viewRefuse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPass, "method 'onclick'");
    viewPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateCarPayActivity target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes this binding unusable even if a later step fails.
    this.target = null;

    target.llItem = null;
    target.etDescription = null;
    target.etIncome = null;
    target.tvIncome = null;
    target.tvTitle = null;
    target.switchPay = null;
    target.rvUser = null;
    target.etCheck = null;
    target.llCheck = null;
    target.llCheckButton = null;
    target.tvSave = null;
    target.tvRight = null;

    // Removing listeners stops the views from holding the anonymous listeners, which reference the
    // activity.
    viewIncome.setOnClickListener(null);
    viewIncome = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewRefuse.setOnClickListener(null);
    viewRefuse = null;
    viewPass.setOnClickListener(null);
    viewPass = null;
  }
}
