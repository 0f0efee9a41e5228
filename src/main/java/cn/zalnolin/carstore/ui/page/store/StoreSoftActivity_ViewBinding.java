/*
 * Connects StoreSoftActivity's RichEditor, title EditText and submit TextView to its fields, and
 * sends clicks on tvRight and tvAdd to the activity's onclick. The constructor needs the layout
 * already in place. unbind detaches everything and may run only once.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

import jp.wasabeef.richeditor.RichEditor;

public class StoreSoftActivity_ViewBinding implements Unbinder {
  private StoreSoftActivity target;

  private View tvRightView;

  private View tvAddView;

  @UiThread
  public StoreSoftActivity_ViewBinding(StoreSoftActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreSoftActivity_ViewBinding(final StoreSoftActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the field when the id is missing or
    // the view has another type.
    target.mEditor = Utils.findRequiredViewAsType(source, R.id.mEditor, "field 'mEditor'", RichEditor.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onclick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvAdd, "method 'onclick'");
    tvAddView = view;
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
    StoreSoftActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditor = null;
    target.tvRight = null;
    target.etTitle = null;

    // The listeners are removed so the views no longer hold the activity through the anonymous
    // classes.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
