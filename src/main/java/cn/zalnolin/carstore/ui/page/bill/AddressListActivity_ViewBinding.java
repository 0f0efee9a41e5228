/*
 * Connects AddressListActivity to its layout: it finds tvTitle and tvRight under the given root
 * view and stores them in the activity's fields. It also routes debounced clicks on tvRight and
 * tvAdd to the activity's click method. unbind undoes this and may run only once.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  private View tvRightClick;


  private View tvAddClick;

  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // findRequiredView throws when the id is missing, using the quoted description in its message.
    // tvRight is both stored in a field and given a click listener.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'click'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    // The clicked views are kept so unbind can remove their listeners later.
    tvRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });

    // tvAdd gets only a click listener and no activity field.
    view = Utils.findRequiredView(source, R.id.tvAdd, "method 'click'");
    tvAddClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressListActivity target = this.target;
    // A second unbind call fails with this exception, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;

    tvRightClick.setOnClickListener(null);
    tvRightClick = null;

    tvAddClick.setOnClickListener(null);
    tvAddClick = null;
  }
}
