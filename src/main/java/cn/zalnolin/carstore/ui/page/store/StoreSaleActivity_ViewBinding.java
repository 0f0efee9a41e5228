/*
 * Connects StoreSaleActivity to its layout: the constructor finds four views and stores them in
 * the activity's fields, then gives five layouts debouncing click listeners that all forward to
 * onclick. It keeps the five clickable views so unbind can detach their listeners and clear every
 * field it set. The one-argument constructor searches the window's decor view.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class StoreSaleActivity_ViewBinding implements Unbinder {
  private StoreSaleActivity target;

  private View viewStore;

  private View viewPrice;

  private View viewType;

  private View viewBrand;

  private View viewSelect;

  public StoreSaleActivity_ViewBinding(StoreSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreSaleActivity_ViewBinding(final StoreSaleActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or of another type, naming the field in the
    // message.
    target.rvSelect = Utils.findRequiredViewAsType(source, R.id.rvSelect, "field 'rvSelect'", RecyclerView.class);
    target.llFrame = Utils.findRequiredViewAsType(source, R.id.llFrame, "field 'llFrame'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llStore, "method 'onclick'");
    viewStore = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPrice, "method 'onclick'");
    viewPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llType, "method 'onclick'");
    viewType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBrand, "method 'onclick'");
    viewBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSelect, "method 'onclick'");
    viewSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StoreSaleActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSelect = null;
    target.llFrame = null;
    target.tvTitle = null;
    target.tvStoreName = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    viewStore.setOnClickListener(null);
    viewStore = null;
    viewPrice.setOnClickListener(null);
    viewPrice = null;
    viewType.setOnClickListener(null);
    viewType = null;
    viewBrand.setOnClickListener(null);
    viewBrand = null;
    viewSelect.setOnClickListener(null);
    viewSelect = null;
  }
}
