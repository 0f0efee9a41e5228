/*
 * Wires SearchVinActivity's onclick handler to the view with id test and removes that link again
 * on unbind.
 */
package cn.zalnolin.carstore.ui.page.find;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class SearchVinActivity_ViewBinding implements Unbinder {
  private SearchVinActivity target;

  private View testView;

  public SearchVinActivity_ViewBinding(SearchVinActivity target) {
    // Uses the window's decor view as the root for view lookups, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchVinActivity_ViewBinding(final SearchVinActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.test, "method 'onclick'");
    testView = view;
    // The debouncing listener forwards taps to onclick and drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchVinActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    testView.setOnClickListener(null);
    testView = null;
  }
}
