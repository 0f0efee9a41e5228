/*
 * Connects the fragment's add view to its onclick handler and removes that link again in unbind.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class ProgressRecordFragment_ViewBinding implements Unbinder {
  private ProgressRecordFragment target;

  private View viewTvAdd;

  @UiThread
  public ProgressRecordFragment_ViewBinding(final ProgressRecordFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvAdd, "method 'onclick'");
    viewTvAdd = view;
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
    // There are no view fields to clear here, only the click listener; a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
  }
}
