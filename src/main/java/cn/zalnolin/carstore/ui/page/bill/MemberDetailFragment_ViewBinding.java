/*
 * Binds the fragment's refresh layout and recycler view from the given root view and nulls both on
 * unbind. Both IDs must exist in the root with matching classes or the constructor throws. unbind
 * can run once per binding; a second call throws IllegalStateException.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberDetailFragment_ViewBinding implements Unbinder {
  private MemberDetailFragment target;

  public MemberDetailFragment_ViewBinding(MemberDetailFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MemberDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvList = null;
  }
}
