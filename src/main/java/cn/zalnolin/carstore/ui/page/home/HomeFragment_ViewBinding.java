/*
 * Connects HomeFragment to its layout: it assigns cvHead and routes button_second clicks through a
 * debouncing listener to takePhoto. unbind undoes this once.
 */
package cn.zalnolin.carstore.ui.page.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

import com.caldetec.iot.common.widget.CircleImageView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View buttonSecondView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.cvHead = Utils.findRequiredViewAsType(source, R.id.cvHead, "field 'cvHead'", CircleImageView.class);
    // Fails with an exception if the layout has no button_second.
    view = Utils.findRequiredView(source, R.id.button_second, "method 'takePhoto'");
    buttonSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePhoto(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvHead = null;

    buttonSecondView.setOnClickListener(null);
    buttonSecondView = null;
  }
}
