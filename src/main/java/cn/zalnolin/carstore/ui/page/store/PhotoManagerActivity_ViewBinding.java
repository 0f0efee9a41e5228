/*
 * Connects PhotoManagerActivity to its layout. It finds the pager, tab bar and title views under
 * the window's decor view and stores them in the activity's fields. A click on the back view calls
 * onclick(), and unbind() reverses all of this.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class PhotoManagerActivity_ViewBinding implements Unbinder {
  private PhotoManagerActivity target;

  private View view2131297070;

  public PhotoManagerActivity_ViewBinding(PhotoManagerActivity target) {
    // Uses the whole window as the search root for the views.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoManagerActivity_ViewBinding(final PhotoManagerActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id or the view has another type, so a broken layout fails at
    // bind time.
    target.vpPhoto = Utils.findRequiredViewAsType(source, R.id.vpPhoto, "field 'vpPhoto'", ViewPager.class);
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tbTitle, "field 'tbTitle'", TabLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_back, "method 'onclick'");
    // Kept so that unbind() can detach the click listener.
    view2131297070 = view;
    // The debouncing listener drops a click that comes right after another, which avoids starting
    // the uploads twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhotoManagerActivity target = this.target;
    // A second unbind() call fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpPhoto = null;
    target.tbTitle = null;
    target.tvTitle = null;

    view2131297070.setOnClickListener(null);
    view2131297070 = null;
  }
}
