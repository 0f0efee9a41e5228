/*
 * Connects BillApprovalSettingActivity to its layout. It finds tvTitle, iv1 and iv2 under the
 * given root view and stores them in the activity's fields. It sends debounced clicks on iv1, iv2
 * and tvAdd to the activity's single onclick method, which tells them apart by view id. unbind
 * clears the fields and removes all three listeners, and may run only once.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class BillApprovalSettingActivity_ViewBinding implements Unbinder {
  private BillApprovalSettingActivity target;

  private View iv1Click;

  private View iv2Click;

  private View tvAddClick;

  public BillApprovalSettingActivity_ViewBinding(BillApprovalSettingActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BillApprovalSettingActivity_ViewBinding(final BillApprovalSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Throws with the quoted description if iv1 is missing from the layout. The view is stored in
    // the activity and also listened to.
    view = Utils.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'onclick'");
    target.iv1 = Utils.castView(view, R.id.iv1, "field 'iv1'", ImageView.class);
    // Kept so unbind can detach this listener.
    iv1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv2, "field 'iv2' and method 'onclick'");
    target.iv2 = Utils.castView(view, R.id.iv2, "field 'iv2'", ImageView.class);
    iv2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });

    // tvAdd is only clicked, never stored in the activity, so only its listener reference is kept.
    view = Utils.findRequiredView(source, R.id.tvAdd, "method 'onclick'");
    tvAddClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BillApprovalSettingActivity target = this.target;
    // Guards against a second unbind; the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.iv1 = null;
    target.iv2 = null;

    // Removing the listeners stops the views from calling back into an activity that has been
    // unbound.
    iv1Click.setOnClickListener(null);
    iv1Click = null;

    iv2Click.setOnClickListener(null);
    iv2Click = null;

    tvAddClick.setOnClickListener(null);
    tvAddClick = null;
  }
}
