/*
 * Binds SoftListActivity's title view and routes clicks on the add view to its onclick method,
 * then undoes both in unbind. The one-argument constructor searches the window's decor view, so it
 * must run after the activity's layout is set.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class SoftListActivity_ViewBinding implements Unbinder {
  private SoftListActivity target;

  private View tvAddView;

  @UiThread
  public SoftListActivity_ViewBinding(SoftListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SoftListActivity_ViewBinding(final SoftListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAdd, "method 'onclick'");
    tvAddView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so rapid taps call onclick once.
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
    SoftListActivity target = this.target;
    // target also marks whether bindings are live: it is nulled on the first unbind, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
