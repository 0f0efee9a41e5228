/*
 * Binds a StoreFragment to its inflated layout. The constructor looks up nine views by resource id
 * and stores them in the fragment's fields. It then attaches a click listener to ten more views,
 * and every one of those listeners forwards to the fragment's single onclick(View) method. unbind
 * reverses that work and may be called only once per binding; the fragment must not use the bound
 * fields after it. The ten clickable views are kept here, not on the fragment, so unbind can still
 * reach them to detach their listeners.
 */
package cn.zalnolin.carstore.ui.page.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class StoreFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private StoreFragment target;

  /**
   * Each of the ten View fields below holds one click target only so that unbind can remove its
   * listener and then drop the reference.
   */
  private View tvStoreSettingView;

  private View llPriceView;

  private View fabPushView;

  private View fabSaleView;

  private View llTypeView;

  private View llBrandView;

  private View llAddressView;

  private View appBarView;

  private View fabAddCarView;

  private View llSelectView;

  /**
   * Must run on the UI thread with source already inflated. Each findRequired lookup throws if its
   * id is absent from source or, for the typed form, if the view has the wrong class, so a layout
   * edit that drops or retypes one of these ids fails here rather than later.
   */
  @UiThread
  public StoreFragment_ViewBinding(final StoreFragment target, View source) {
    this.target = target;

    // Reused for each click target in turn before it is copied into that target's own field.
    View view;
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tvUser, "field 'tvUser'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.rvSelect = Utils.findRequiredViewAsType(source, R.id.rvSelect, "field 'rvSelect'", RecyclerView.class);
    target.llFrame = Utils.findRequiredViewAsType(source, R.id.llFrame, "field 'llFrame'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvStoreSetting, "method 'onclick'");
    tvStoreSettingView = view;
    // Every listener passes the clicked view itself, so onclick must tell the ten targets apart by
    // view id. The debouncing base ignores further clicks on any such listener until a posted
    // re-enable has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPrice, "method 'onclick'");
    llPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabPush, "method 'onclick'");
    fabPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabSale, "method 'onclick'");
    fabSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llType, "method 'onclick'");
    llTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBrand, "method 'onclick'");
    llBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAddress, "method 'onclick'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The app bar is a click target as well and goes through the same onclick.
    view = Utils.findRequiredView(source, R.id.app_bar, "method 'onclick'");
    appBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabAddCar, "method 'onclick'");
    fabAddCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSelect, "method 'onclick'");
    llSelectView = view;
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
    StoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view fields so it stops referencing the torn-down layout; fragment
    // code that reads them afterwards sees null.
    target.tvUser = null;
    target.tvMobile = null;
    target.tvAddress = null;
    target.etSearch = null;
    target.tvStoreName = null;
    target.tvCount = null;
    target.ivHead = null;
    target.rvSelect = null;
    target.llFrame = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // captures the fragment, and a view still holding one would keep the fragment reachable.
    tvStoreSettingView.setOnClickListener(null);
    tvStoreSettingView = null;
    llPriceView.setOnClickListener(null);
    llPriceView = null;
    fabPushView.setOnClickListener(null);
    fabPushView = null;
    fabSaleView.setOnClickListener(null);
    fabSaleView = null;
    llTypeView.setOnClickListener(null);
    llTypeView = null;
    llBrandView.setOnClickListener(null);
    llBrandView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    appBarView.setOnClickListener(null);
    appBarView = null;
    fabAddCarView.setOnClickListener(null);
    fabAddCarView = null;
    llSelectView.setOnClickListener(null);
    llSelectView = null;
  }
}
