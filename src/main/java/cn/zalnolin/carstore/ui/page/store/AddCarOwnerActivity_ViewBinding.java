/*
 * Binds an AddCarOwnerActivity to its views: eight are stored in the activity's fields, and tvSex,
 * tvConfirm and llChannel get click listeners that forward to the activity's onclick(View). The
 * one-argument constructor binds against the window's decor view, so the content view must be set
 * before it runs. unbind clears the fields and listeners and throws if it is called a second time.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class AddCarOwnerActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind call detects that and throws.
   */
  private AddCarOwnerActivity target;

  private View tvSexView;

  private View tvConfirmView;

  private View llChannelView;

  @UiThread
  public AddCarOwnerActivity_ViewBinding(AddCarOwnerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCarOwnerActivity_ViewBinding(final AddCarOwnerActivity target, View source) {
    this.target = target;

    View view;
    target.tvChannel = Utils.findRequiredViewAsType(source, R.id.tvChannel, "field 'tvChannel'", TextView.class);
    target.etDetail = Utils.findRequiredViewAsType(source, R.id.etDetail, "field 'etDetail'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rvPicture, "field 'rvPicture'", RecyclerView.class);
    // tvSex is both a field and a click target, so it is looked up once and then cast, and the
    // lookup message names both uses.
    view = Utils.findRequiredView(source, R.id.tvSex, "field 'tvSex' and method 'onclick'");
    target.tvSex = Utils.castView(view, R.id.tvSex, "field 'tvSex'", TextView.class);
    tvSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.etWechat = Utils.findRequiredViewAsType(source, R.id.etWechat, "field 'etWechat'", EditText.class);
    // tvConfirm and llChannel are click-only: the activity has no field for them, so only this
    // binding keeps references to them.
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onclick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llChannel, "method 'onclick'");
    llChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCarOwnerActivity target = this.target;
    // Throws IllegalStateException on a repeated call, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChannel = null;
    target.etDetail = null;
    target.etName = null;
    target.etMobile = null;
    target.tvTitle = null;
    target.rvPicture = null;
    target.tvSex = null;
    target.etWechat = null;

    // Listeners are removed because each one captures the activity, and a view still holding one
    // would keep the activity reachable.
    tvSexView.setOnClickListener(null);
    tvSexView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    llChannelView.setOnClickListener(null);
    llChannelView = null;
  }
}
