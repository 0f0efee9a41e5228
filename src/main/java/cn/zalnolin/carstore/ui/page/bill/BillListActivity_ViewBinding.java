/*
 * Wires BillListActivity's header views and settings icon to the layout. The constructor looks up
 * each required view by id and stores it in the activity's fields, and unbind clears them again.
 * The one-argument constructor searches the window's decor view, so it must run after the
 * activity's content view is set, or the required lookups fail.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

import com.caldetec.iot.common.widget.CircleImageView;

public class BillListActivity_ViewBinding implements Unbinder {
  private BillListActivity target;

  private View viewIvSetting;

  public BillListActivity_ViewBinding(BillListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BillListActivity_ViewBinding(final BillListActivity target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivSetting, "method 'onclick'");
    viewIvSetting = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a burst of taps on the settings
    // icon reaches onclick once instead of opening several manager screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BillListActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvTitle = null;

    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
  }
}
