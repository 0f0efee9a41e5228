/*
 * Binds StoreSharePicActivity's ten poster views by id and sends taps on the save and send buttons
 * to its onclick, which switches on the view id. The two buttons have no activity fields and are
 * held here only so unbind can remove their listeners. The binding needs the activity's layout
 * already set, and unbind may be called once.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class StoreSharePicActivity_ViewBinding implements Unbinder {
  private StoreSharePicActivity target;

  private View viewTvSave;

  private View viewTvSend;

  @UiThread
  public StoreSharePicActivity_ViewBinding(StoreSharePicActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreSharePicActivity_ViewBinding(final StoreSharePicActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or names another view type, so the
    // poster layout must keep all ten ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.ivCar, "field 'ivCar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.ivStore = Utils.findRequiredViewAsType(source, R.id.ivStore, "field 'ivStore'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.ivCode, "field 'ivCode'", ImageView.class);
    // The save button is looked up only for its click binding; its description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'onclick'");
    viewTvSave = view;
    // The debouncing listener lets a fast double tap run onclick once, so save or send is not
    // started twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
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
    // A local copy lets the field be cleared before the activity's fields are nulled.
    StoreSharePicActivity target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llContent = null;
    target.ivCar = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvInfo = null;
    target.ivStore = null;
    target.tvStoreName = null;
    target.tvMobile = null;
    target.ivCode = null;

    // Listeners are removed before the views are dropped, since each captures the activity as
    // target.
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
  }
}
