/*
 * Connects AddressMapActivity's fields to the views in its layout and clears them on unbind. The
 * one-argument constructor searches the window's decor view. Each lookup is required, so a missing
 * or mistyped view fails at bind time.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

import com.baidu.mapapi.map.MapView;

public class AddressMapActivity_ViewBinding implements Unbinder {
  private AddressMapActivity target;

  public AddressMapActivity_ViewBinding(AddressMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressMapActivity_ViewBinding(AddressMapActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has the wrong class, and the
    // quoted field name appears in that error.
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    target.contentSeach = Utils.findRequiredViewAsType(source, R.id.content_seach, "field 'contentSeach'", AutoCompleteTextView.class);
    target.clickCancel = Utils.findRequiredViewAsType(source, R.id.click_cancel, "field 'clickCancel'", TextView.class);
    target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", LinearLayout.class);
    target.locationRecy = Utils.findRequiredViewAsType(source, R.id.location_recy, "field 'locationRecy'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressMapActivity target = this.target;
    // A second unbind is rejected, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapview = null;
    target.contentSeach = null;
    target.clickCancel = null;
    target.linTop = null;
    target.locationRecy = null;
    target.tvTitle = null;
  }
}
