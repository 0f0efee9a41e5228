/*
 * Connects SoftDetailActivity's title and web view fields to views found by id under a root view,
 * and unbind sets them back to null. The one-argument constructor searches the activity window's
 * decor view, so it must run after the layout is set.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class SoftDetailActivity_ViewBinding implements Unbinder {
  private SoftDetailActivity target;

  @UiThread
  public SoftDetailActivity_ViewBinding(SoftDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SoftDetailActivity_ViewBinding(SoftDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wvContent, "field 'wvContent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoftDetailActivity target = this.target;
    // unbind works only once: target is cleared before the fields, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.wvContent = null;
  }
}
