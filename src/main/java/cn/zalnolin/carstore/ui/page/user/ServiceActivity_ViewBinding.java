/*
 * Attaches ServiceActivity's onclick handler to the llCall view found under the given root, and
 * unbind removes that listener and drops the references. The activity has no bound fields, so only
 * the listener is tracked.
 */
package cn.zalnolin.carstore.ui.page.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class ServiceActivity_ViewBinding implements Unbinder {
  private ServiceActivity target;

  private View llCallView;

  public ServiceActivity_ViewBinding(ServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceActivity_ViewBinding(final ServiceActivity target, View source) {
    this.target = target;

    View view;
    // A layout without llCall makes this lookup fail, so binding needs that id to be present.
    view = Utils.findRequiredView(source, R.id.llCall, "method 'onclick'");
    llCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    llCallView.setOnClickListener(null);
    llCallView = null;
  }
}
