/*
 * Binds MainActivity's header view and sends ivRight clicks to its Onclick method through a
 * debouncing listener. The one-argument constructor binds against the activity's decor view.
 * unbind clears the field and the listener, and may run only once.
 */
package cn.zalnolin.carstore;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View ivRightView;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.flHeader = Utils.findRequiredView(source, R.id.flHeader, "field 'flHeader'");
    view = Utils.findRequiredView(source, R.id.ivRight, "method 'Onclick'");
    // Kept so that unbind can detach the click listener.
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled just below, so a second call always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flHeader = null;

    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
