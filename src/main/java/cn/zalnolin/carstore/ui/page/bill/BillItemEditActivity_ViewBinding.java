/*
 * Binds BillItemEditActivity's title, right button and list views by id, and routes taps on the
 * save, add and remove controls to its onclick. The three clickable views are kept privately so
 * that unbind can remove their listeners. unbind may run only once, and it clears the fields and
 * the listeners.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class BillItemEditActivity_ViewBinding implements Unbinder {
  private BillItemEditActivity target;

  private View view_tvRight;

  private View view_tvAdd;

  private View view_tvRemove;

  public BillItemEditActivity_ViewBinding(BillItemEditActivity target) {
    // Roots the lookup at the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BillItemEditActivity_ViewBinding(final BillItemEditActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    // Throws if tvRight is missing; the text names the field and the method.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onclick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    view_tvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // tvAdd and tvRemove have no fields; only their taps are wired.
    view = Utils.findRequiredView(source, R.id.tvAdd, "method 'onclick'");
    view_tvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRemove, "method 'onclick'");
    view_tvRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BillItemEditActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.rvList = null;

    view_tvRight.setOnClickListener(null);
    view_tvRight = null;
    view_tvAdd.setOnClickListener(null);
    view_tvAdd = null;
    view_tvRemove.setOnClickListener(null);
    view_tvRemove = null;
  }
}
