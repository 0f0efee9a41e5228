/*
 * Binds StoreMemberPermissionActivity's tvTitle from the given source view and throws if the id is
 * missing. unbind clears that field, and a second unbind throws IllegalStateException.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class StoreMemberPermissionActivity_ViewBinding implements Unbinder {
  private StoreMemberPermissionActivity target;

  public StoreMemberPermissionActivity_ViewBinding(StoreMemberPermissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreMemberPermissionActivity_ViewBinding(StoreMemberPermissionActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreMemberPermissionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
