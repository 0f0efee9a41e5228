/*
 * Binds the six views of CarDetailActivity from a source view, by default the window's decor view,
 * and clears them again in unbind.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class CarDetailActivity_ViewBinding implements Unbinder {
  private CarDetailActivity target;

  @UiThread
  public CarDetailActivity_ViewBinding(CarDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarDetailActivity_ViewBinding(CarDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from source or its view is not of the given
    // class. So the layout must contain all six views with these types.
    target.rvNames = Utils.findRequiredViewAsType(source, R.id.rvNames, "field 'rvNames'", RecyclerView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tvBrand, "field 'tvBrand'", TextView.class);
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.ivShow, "field 'ivShow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarDetailActivity target = this.target;
    // unbind works once. Because target is cleared first, a second call throws instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNames = null;
    target.rvContent = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvBrand = null;
    target.ivShow = null;
  }
}
