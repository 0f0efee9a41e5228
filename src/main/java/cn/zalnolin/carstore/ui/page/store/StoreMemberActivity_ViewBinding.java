/*
 * Binds StoreMemberActivity's tvRight, tvAdd and tvTitle. Clicks on tvRight and tvAdd go through
 * debouncing listeners to the activity's onclick, which tells them apart by id. Both clicked views
 * are kept so unbind can remove their listeners, since each listener captures the activity. unbind
 * nulls the fields and throws if called a second time.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class StoreMemberActivity_ViewBinding implements Unbinder {
  private StoreMemberActivity target;

  private View tvRightClick;
  private View tvAddClick;

  public StoreMemberActivity_ViewBinding(StoreMemberActivity target) {
    // Uses the decor view, so this must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public StoreMemberActivity_ViewBinding(final StoreMemberActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onclick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onclick'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.tvAdd = null;
    target.tvTitle = null;

    tvRightClick.setOnClickListener(null);
    tvRightClick = null;
    tvAddClick.setOnClickListener(null);
    tvAddClick = null;
  }
}
