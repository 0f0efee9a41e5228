/*
 * Fills StoreShareActivity's view fields by id and routes taps on eleven views to its single
 * onclick method, which tells them apart by view id. Each clickable view is kept in its own field
 * here so unbind can take its listener off; tvConfirm is both an activity field and a click
 * source. The constructor needs the activity's layout already in place, and unbind undoes
 * everything once.
 */
package cn.zalnolin.carstore.ui.page.store;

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

public class StoreShareActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private StoreShareActivity target;

  /**
   * These clickable views are held only so unbind can detach their listeners; of them, only
   * tvConfirm also gets a field on the activity.
   */
  private View viewTvConfirm;

  private View viewTvStoreSetting;

  private View viewLlPrice;

  private View viewFabPush;

  private View viewFabSale;

  private View viewLlType;

  private View viewLlBrand;

  private View viewLlAddress;

  private View viewAppBar;

  private View viewFabAddCar;

  private View viewLlSelect;

  @UiThread
  public StoreShareActivity_ViewBinding(StoreShareActivity target) {
    // Searches the window's decor view, so setContentView must already have run or the required
    // lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreShareActivity_ViewBinding(final StoreShareActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found, stored in its field, then given a listener.
    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the description string is what that error message names.
    target.rvSelect = Utils.findRequiredViewAsType(source, R.id.rvSelect, "field 'rvSelect'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tvUser, "field 'tvUser'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llFrame = Utils.findRequiredViewAsType(source, R.id.llFrame, "field 'llFrame'", LinearLayout.class);
    // tvConfirm is looked up once and used twice: cast into the activity field and given the click
    // listener, which is why its description names both.
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onclick'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    // DebouncingOnClickListener ignores a second click that arrives before the main thread has
    // moved past the first, so a quick double tap runs onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, and onclick chooses its action by that view's id.
        target.onclick(p0);
      }
    });
    // From here on the views have only a click binding and no activity field, so their
    // descriptions name just the method.
    view = Utils.findRequiredView(source, R.id.tvStoreSetting, "method 'onclick'");
    viewTvStoreSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPrice, "method 'onclick'");
    viewLlPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabPush, "method 'onclick'");
    viewFabPush = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabSale, "method 'onclick'");
    viewFabSale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llType, "method 'onclick'");
    viewLlType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBrand, "method 'onclick'");
    viewLlBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAddress, "method 'onclick'");
    viewLlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The app bar itself is clickable and reaches the same onclick as the buttons.
    view = Utils.findRequiredView(source, R.id.app_bar, "method 'onclick'");
    viewAppBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabAddCar, "method 'onclick'");
    viewFabAddCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSelect, "method 'onclick'");
    viewLlSelect = view;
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
    // A local copy lets the field be cleared first, so the rest of unbind still has the activity
    // to work on.
    StoreShareActivity target = this.target;
    // Calling unbind a second time ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the field references means the activity no longer points at views of the released
    // layout.
    target.rvSelect = null;
    target.etSearch = null;
    target.tvCount = null;
    target.tvUser = null;
    target.tvMobile = null;
    target.ivHead = null;
    target.tvAddress = null;
    target.tvStoreName = null;
    target.tvTitle = null;
    target.llFrame = null;
    target.tvConfirm = null;

    // Each listener is removed before its view reference is dropped, because the listener's
    // anonymous class captures target and would keep the activity reachable from the view.
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewTvStoreSetting.setOnClickListener(null);
    viewTvStoreSetting = null;
    viewLlPrice.setOnClickListener(null);
    viewLlPrice = null;
    viewFabPush.setOnClickListener(null);
    viewFabPush = null;
    viewFabSale.setOnClickListener(null);
    viewFabSale = null;
    viewLlType.setOnClickListener(null);
    viewLlType = null;
    viewLlBrand.setOnClickListener(null);
    viewLlBrand = null;
    viewLlAddress.setOnClickListener(null);
    viewLlAddress = null;
    viewAppBar.setOnClickListener(null);
    viewAppBar = null;
    viewFabAddCar.setOnClickListener(null);
    viewFabAddCar = null;
    viewLlSelect.setOnClickListener(null);
    viewLlSelect = null;
  }
}
