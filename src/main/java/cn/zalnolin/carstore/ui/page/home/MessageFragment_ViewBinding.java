/*
 * Assigns MessageFragment's back icon and title view from its layout and clears them again in
 * unbind.
 */
package cn.zalnolin.carstore.ui.page.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    // Both lookups fail with an exception if the id is missing or the view has another type.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_title_back, "field 'tvBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // unbind works once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
  }
}
