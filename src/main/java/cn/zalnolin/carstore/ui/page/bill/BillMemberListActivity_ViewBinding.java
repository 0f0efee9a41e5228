/*
 * Binds BillMemberListActivity's four text views from a view tree and routes clicks on the right
 * header button and the add button to the activity's onclick method. The one-argument constructor
 * uses the window's decor view as the source. unbind clears the fields and the listeners and may
 * be called only once.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class BillMemberListActivity_ViewBinding implements Unbinder {
  private BillMemberListActivity target;

  private View tvRightView;

  private View tvAddView;

  @UiThread
  public BillMemberListActivity_ViewBinding(BillMemberListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillMemberListActivity_ViewBinding(final BillMemberListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so the layout must contain every bound view;
    // the view is kept so that unbind can later remove its listener.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onclick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the next
    // main-thread pass, so a quick double tap does not toggle edit mode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onclick'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillMemberListActivity target = this.target;
    // Nulling target on the first call makes a second call fail here instead of clearing the
    // bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.tvAdd = null;
    target.tvTitle = null;
    target.tvNum = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
