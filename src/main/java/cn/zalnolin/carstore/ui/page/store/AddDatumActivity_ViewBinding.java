/*
 * Finds the title, save button and list views in the activity's layout and stores them in its
 * fields. It sends taps on the save button to onclick, and unbind undoes all of this.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class AddDatumActivity_ViewBinding implements Unbinder {
  private AddDatumActivity target;

  private View viewTvRight;

  @UiThread
  public AddDatumActivity_ViewBinding(AddDatumActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDatumActivity_ViewBinding(final AddDatumActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onclick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    // DebouncingOnClickListener filters taps that follow one another too closely, so a quick
    // double tap on save runs onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.rvDatum = Utils.findRequiredViewAsType(source, R.id.rvDatum, "field 'rvDatum'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDatumActivity target = this.target;
    // A second unbind throws IllegalStateException. Clearing the fields and the listener stops the
    // views and the activity from keeping references to each other.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.rvDatum = null;

    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
