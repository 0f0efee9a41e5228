package cn.zalnolin.carstore.ui.page.customer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageItemActivity_ViewBinding implements Unbinder {
  private MessageItemActivity target;

  public MessageItemActivity_ViewBinding(MessageItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Searches under the given root for the refresh layout, the list and the title, casts each one
   * to its widget type, and assigns it to MessageItemActivity. Each lookup throws if its id is
   * missing from the layout.
   */
  public MessageItemActivity_ViewBinding(MessageItemActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // unbind clears the three view fields. Once target is null, any later call throws instead of
    // clearing twice.
    MessageItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvList = null;
    target.tvTitle = null;
  }
}
