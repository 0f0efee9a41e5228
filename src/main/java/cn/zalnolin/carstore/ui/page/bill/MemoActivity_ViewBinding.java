/*
 * Binds MemoActivity's title, save button, message box and picture grid from a root view, and
 * sends clicks on the save button to the activity's onclick. The save button is both stored in a
 * field and given a listener, so it is looked up once and then type-checked with castView. unbind
 * nulls the four fields and removes the listener; a second call throws.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class MemoActivity_ViewBinding implements Unbinder {
  private MemoActivity target;

  /**
   * Kept so unbind can remove the save button's click listener.
   */
  private View viewRight;

  public MemoActivity_ViewBinding(MemoActivity target) {
    // Uses the whole window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MemoActivity_ViewBinding(final MemoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // A single required lookup serves both the field and the click binding. If the ID is missing,
    // the description passed here names both uses in the thrown error.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onclick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.etMsg, "field 'etMsg'", EditText.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rvPicture, "field 'rvPicture'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MemoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.etMsg = null;
    target.rvPicture = null;

    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}
