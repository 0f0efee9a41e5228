/*
 * Connects BigImageActivity to its layout by finding the pager view by id and storing it in
 * vpImage. unbind clears that field and throws if the bindings were already cleared.
 */
package cn.zalnolin.carstore.ui.page.utils;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class BigImageActivity_ViewBinding implements Unbinder {
  private BigImageActivity target;

  public BigImageActivity_ViewBinding(BigImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Throws if vp_image is missing from the layout.
   */
  public BigImageActivity_ViewBinding(BigImageActivity target, View source) {
    this.target = target;

    target.vpImage = Utils.findRequiredViewAsType(source, R.id.vp_image, "field 'vpImage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BigImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpImage = null;
  }
}
