/*
 * Binds SendListActivity's bill list, store list and title views from the layout, and clears those
 * fields on unbind.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class SendListActivity_ViewBinding implements Unbinder {
  private SendListActivity target;

  public SendListActivity_ViewBinding(SendListActivity target) {
    // With only the activity given, the views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SendListActivity_ViewBinding(SendListActivity target, View source) {
    this.target = target;

    target.rvBill = Utils.findRequiredViewAsType(source, R.id.rvBill, "field 'rvBill'", RecyclerView.class);
    target.rvStore = Utils.findRequiredViewAsType(source, R.id.rvStore, "field 'rvStore'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SendListActivity target = this.target;
    // Calling unbind twice throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBill = null;
    target.rvStore = null;
    target.tvTitle = null;
  }
}
