/*
 * Connects StoreStmentActivity's seven view fields to its layout and sends clicks on tvFirst and
 * tvSave to the activity's onclick. tvFirst is both a field and a click target. tvSave is only a
 * click target, so its view is kept here alone. unbind nulls the fields and removes both
 * listeners, and may run only once.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class StoreStmentActivity_ViewBinding implements Unbinder {
  private StoreStmentActivity target;

  private View tvFirstView;

  private View tvSaveView;

  @UiThread
  public StoreStmentActivity_ViewBinding(StoreStmentActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreStmentActivity_ViewBinding(final StoreStmentActivity target, View source) {
    this.target = target;

    View view;
    // tvFirst is looked up once, and that view serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tvFirst, "field 'tvFirst' and method 'onclick'");
    target.tvFirst = Utils.castView(view, R.id.tvFirst, "field 'tvFirst'", TextView.class);
    tvFirstView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Each required lookup throws IllegalStateException naming the field when the id is missing or
    // the view has another type.
    target.tvFirstPrice = Utils.findRequiredViewAsType(source, R.id.tvFirstPrice, "field 'tvFirstPrice'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'tvMonth'", TextView.class);
    target.switchFirst = Utils.findRequiredViewAsType(source, R.id.switchFirst, "field 'switchFirst'", Switch.class);
    target.switchMonth = Utils.findRequiredViewAsType(source, R.id.switchMonth, "field 'switchMonth'", Switch.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etRate = Utils.findRequiredViewAsType(source, R.id.etRate, "field 'etRate'", EditText.class);
    // tvSave has no field in the activity, so this binding keeps the view in order to clear its
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'onclick'");
    tvSaveView = view;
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
    StoreStmentActivity target = this.target;
    // Calling unbind again throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFirst = null;
    target.tvFirstPrice = null;
    target.tvMonth = null;
    target.switchFirst = null;
    target.switchMonth = null;
    target.tvTitle = null;
    target.etRate = null;

    // Removing the listeners breaks the views' reference back to the activity held by the
    // anonymous listener classes.
    tvFirstView.setOnClickListener(null);
    tvFirstView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
