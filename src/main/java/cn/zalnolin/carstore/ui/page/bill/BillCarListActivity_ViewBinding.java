/*
 * Finds tvTitle under the given root view and stores it in BillCarListActivity. unbind clears that
 * field and may run only once.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class BillCarListActivity_ViewBinding implements Unbinder {
  private BillCarListActivity target;

  public BillCarListActivity_ViewBinding(BillCarListActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BillCarListActivity_ViewBinding(BillCarListActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BillCarListActivity target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
