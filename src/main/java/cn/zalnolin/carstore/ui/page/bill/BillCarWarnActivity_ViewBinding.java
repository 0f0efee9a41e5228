/*
 * Binds BillCarWarnActivity's views by id into its fields and routes taps on three of them to its
 * onclick method. The constructor looks each view up under the given root, stores the target
 * fields, and keeps the three clickable views privately so that unbind can detach their listeners.
 * unbind may run only once, and it clears the target's fields and the listeners.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class BillCarWarnActivity_ViewBinding implements Unbinder {
  private BillCarWarnActivity target;

  private View view_tvUser;

  private View view_tvConfirm;

  private View view_tvDate;

  public BillCarWarnActivity_ViewBinding(BillCarWarnActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BillCarWarnActivity_ViewBinding(final BillCarWarnActivity target, View source) {
    this.target = target;

    View view;
    target.switchPay = Utils.findRequiredViewAsType(source, R.id.switchPay, "field 'switchPay'", Switch.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etNotice = Utils.findRequiredViewAsType(source, R.id.etNotice, "field 'etNotice'", EditText.class);
    // findRequiredView throws if the id is absent; the quoted text names the field and the method
    // in that error.
    view = Utils.findRequiredView(source, R.id.tvUser, "field 'tvUser' and method 'onclick'");
    target.tvUser = Utils.castView(view, R.id.tvUser, "field 'tvUser'", TextView.class);
    view_tvUser = view;
    // The debouncing listener drops taps that arrive in quick succession, so one burst of taps
    // calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // tvConfirm has no field; only its tap is wired.
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onclick'");
    view_tvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'onclick'");
    target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
    view_tvDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BillCarWarnActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUser = null;
    target.switchPay = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.etNotice = null;

    view_tvUser.setOnClickListener(null);
    view_tvUser = null;
    view_tvConfirm.setOnClickListener(null);
    view_tvConfirm = null;
    view_tvDate.setOnClickListener(null);
    view_tvDate = null;
  }
}
