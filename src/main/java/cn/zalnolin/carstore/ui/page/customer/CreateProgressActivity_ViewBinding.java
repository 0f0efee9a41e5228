/*
 * Connects CreateProgressActivity to its layout. The constructor looks up each required view by id
 * under a root view, casts it, and assigns it to the activity's package-visible fields. It
 * attaches debounced click listeners to the four clickable views, and each one forwards to
 * onclick. unbind reverses this and may be called once only.
 */
package cn.zalnolin.carstore.ui.page.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class CreateProgressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the check against a second unbind.
   */
  private CreateProgressActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners, including tvConfirm,
   * which has no field on the activity.
   */
  private View viewTvTime;

  private View viewTvType;

  private View viewTvNextTime;

  private View viewTvConfirm;

  public CreateProgressActivity_ViewBinding(CreateProgressActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public CreateProgressActivity_ViewBinding(final CreateProgressActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws when the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onclick'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    viewTvTime = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap on confirm does not
    // reach onclick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'onclick'");
    target.tvType = Utils.castView(view, R.id.tvType, "field 'tvType'", TextView.class);
    viewTvType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNextTime, "field 'tvNextTime' and method 'onclick'");
    target.tvNextTime = Utils.castView(view, R.id.tvNextTime, "field 'tvNextTime'", TextView.class);
    viewTvNextTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.etNotice = Utils.findRequiredViewAsType(source, R.id.etNotice, "field 'etNotice'", EditText.class);
    target.rlNext = Utils.findRequiredViewAsType(source, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    target.switchNext = Utils.findRequiredViewAsType(source, R.id.switchNext, "field 'switchNext'", Switch.class);
    // tvConfirm is bound for its click only; the activity holds no reference to it.
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onclick'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CreateProgressActivity target = this.target;
    // A second unbind fails at once instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvType = null;
    target.tvNextTime = null;
    target.etNotice = null;
    target.rlNext = null;
    target.switchNext = null;

    // Removing the listeners means the views no longer hold anonymous classes that point at the
    // activity.
    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
    viewTvType.setOnClickListener(null);
    viewTvType = null;
    viewTvNextTime.setOnClickListener(null);
    viewTvNextTime = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
