/*
 * Binds the title, notice editor, open row and switch of the activity's layout to its fields, and
 * sends taps on the send view to onclick. unbind clears all of them. The switch's change listener
 * is not set here.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class ShopNoticeActivity_ViewBinding implements Unbinder {
  private ShopNoticeActivity target;

  private View viewTvSend;

  @UiThread
  public ShopNoticeActivity_ViewBinding(ShopNoticeActivity target) {
    // Searches the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopNoticeActivity_ViewBinding(final ShopNoticeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etNotice = Utils.findRequiredViewAsType(source, R.id.etNotice, "field 'etNotice'", EditText.class);
    target.llOpen = Utils.findRequiredViewAsType(source, R.id.llOpen, "field 'llOpen'", LinearLayout.class);
    target.switchOpen = Utils.findRequiredViewAsType(source, R.id.switchOpen, "field 'switchOpen'", Switch.class);
    // tvSend has no field on the activity; the reference stored here is what unbind uses to remove
    // the listener.
    view = Utils.findRequiredView(source, R.id.tvSend, "method 'onclick'");
    viewTvSend = view;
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
    ShopNoticeActivity target = this.target;
    // Calling unbind again throws IllegalStateException, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etNotice = null;
    target.llOpen = null;
    target.switchOpen = null;

    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
  }
}
