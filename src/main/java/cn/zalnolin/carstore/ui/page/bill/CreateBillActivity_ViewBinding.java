/*
 * Connects CreateBillActivity's two image views to its layout and wires taps on the scan icon and
 * on the create and join rows to the activity's onclick. Each tap goes through a debouncing
 * listener that ignores repeated taps until the first is handled. The three tapped views have no
 * fields on the activity, so only this binding holds them. Construction throws on a missing id;
 * unbind clears everything once and throws if called again.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class CreateBillActivity_ViewBinding implements Unbinder {
  private CreateBillActivity target;

  private View view_ivScan;

  private View view_llCreate;

  private View view_llJoin;

  public CreateBillActivity_ViewBinding(CreateBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateBillActivity_ViewBinding(final CreateBillActivity target, View source) {
    this.target = target;

    View view;
    // ivCreate and ivJoin are looked up for the activity's use only; no click listener is set on
    // them here.
    target.ivCreate = Utils.findRequiredViewAsType(source, R.id.ivCreate, "field 'ivCreate'", ImageView.class);
    target.ivJoin = Utils.findRequiredViewAsType(source, R.id.ivJoin, "field 'ivJoin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivScan, "method 'onclick'");
    view_ivScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCreate, "method 'onclick'");
    view_llCreate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llJoin, "method 'onclick'");
    view_llJoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCreate = null;
    target.ivJoin = null;

    // Listeners are removed so the views no longer reach the activity through them.
    view_ivScan.setOnClickListener(null);
    view_ivScan = null;
    view_llCreate.setOnClickListener(null);
    view_llCreate = null;
    view_llJoin.setOnClickListener(null);
    view_llJoin = null;
  }
}
