/*
 * Connects RecordPayFragment to its layout. The constructor looks up each required view under
 * source, stores it in the fragment's field, and routes clicks on tvPay, tvUser, tvTime and tvSave
 * to onclick. unbind reverses this once, clearing the fields and the click listeners.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class RecordPayFragment_ViewBinding implements Unbinder {
  private RecordPayFragment target;

  /**
   * The four clickable views are kept so unbind can remove their listeners.
   */
  private View view7f0902e0;

  private View view7f090316;

  private View view7f090308;

  private View view7f0902f6;

  public RecordPayFragment_ViewBinding(final RecordPayFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not in the layout, and the description names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.tvPay, "field 'tvPay' and method 'onclick'");
    target.tvPay = Utils.castView(view, R.id.tvPay, "field 'tvPay'", TextView.class);
    view7f0902e0 = view;
    // DebouncingOnClickListener ignores a click that comes right after an accepted one, so a quick
    // double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUser, "field 'tvUser' and method 'onclick'");
    target.tvUser = Utils.castView(view, R.id.tvUser, "field 'tvUser'", TextView.class);
    view7f090316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onclick'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    view7f090308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.etPay = Utils.findRequiredViewAsType(source, R.id.etPay, "field 'etPay'", EditText.class);
    target.switchPay = Utils.findRequiredViewAsType(source, R.id.switchPay, "field 'switchPay'", Switch.class);
    target.llToolView = Utils.findRequiredViewAsType(source, R.id.llToolView, "field 'llToolView'", LinearLayout.class);
    target.rvUser = Utils.findRequiredViewAsType(source, R.id.rvUser, "field 'rvUser'", RecyclerView.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_notice, "field 'etMsg'", EditText.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rvPicture, "field 'rvPicture'", RecyclerView.class);
    // tvSave has no field in the fragment, only the click handler.
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'onclick'");
    view7f0902f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecordPayFragment target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPay = null;
    target.tvUser = null;
    target.tvTime = null;
    target.etPay = null;
    target.switchPay = null;
    target.llToolView = null;
    target.rvUser = null;
    target.etMsg = null;
    target.rvPicture = null;

    // Listeners are removed so the views no longer reference the fragment.
    view7f0902e0.setOnClickListener(null);
    view7f0902e0 = null;
    view7f090316.setOnClickListener(null);
    view7f090316 = null;
    view7f090308.setOnClickListener(null);
    view7f090308 = null;
    view7f0902f6.setOnClickListener(null);
    view7f0902f6 = null;
  }
}
