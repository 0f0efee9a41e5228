/*
 * Binds SelectListActivity's list, title, right button and confirm views for ButterKnife, and
 * sends right-button clicks to target.onclick. tvRight is both a field and a click source, so it
 * is looked up once, cast to TextView, and kept so that unbind can clear its listener.
 */
package cn.zalnolin.carstore.ui.page;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class SelectListActivity_ViewBinding implements Unbinder {
  private SelectListActivity target;

  private View tvRightView;

  public SelectListActivity_ViewBinding(SelectListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectListActivity_ViewBinding(final SelectListActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The description names both the field and the method, so an error for a missing view reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onclick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // tvConfirm is bound here but receives no click listener.
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectListActivity target = this.target;
    // Throws on a second unbind. After the first unbind, every view field is null, so the activity
    // no longer holds any of these views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvConfirm = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
