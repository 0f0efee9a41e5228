/*
 * Looks up StoreImgActivity's two lists and title view by id and assigns them to its fields;
 * unbind nulls those fields. No click handling is bound for this activity. The one-argument
 * constructor uses the window's decor view as the search root, so the content view must already be
 * set.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class StoreImgActivity_ViewBinding implements Unbinder {
  private StoreImgActivity target;

  @UiThread
  public StoreImgActivity_ViewBinding(StoreImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreImgActivity_ViewBinding(StoreImgActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // RecyclerView, naming the field in its message.
    target.rvNames = Utils.findRequiredViewAsType(source, R.id.rvNames, "field 'rvNames'", RecyclerView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreImgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNames = null;
    target.rvContent = null;
    target.tvTitle = null;
  }
}
