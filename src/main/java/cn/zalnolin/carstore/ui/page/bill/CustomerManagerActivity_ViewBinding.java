/*
 * Binds CustomerManagerActivity's text-view fields and its click targets to the inflated layout.
 * The constructor finds each required view by id. The typed ones are stored in the activity, and
 * the right title button plus the three list rows get listeners that forward to the activity's
 * onclick. The clickable views are kept so unbind can detach them, and unbind must run only once.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class CustomerManagerActivity_ViewBinding implements Unbinder {
  private CustomerManagerActivity target;

  private View viewRight;

  private View viewPublic;

  private View viewMine;

  private View viewFail;

  /**
   * The decor view is the search root, so each id has to be present in the activity's window
   * content.
   */
  public CustomerManagerActivity_ViewBinding(CustomerManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerManagerActivity_ViewBinding(final CustomerManagerActivity target, View source) {
    this.target = target;

    View view;
    // tvRight is both a field and a click source, so one lookup serves both and the cast checks it
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onclick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMonthSuc = Utils.findRequiredViewAsType(source, R.id.tvMonthSuc, "field 'tvMonthSuc'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'tvMonth'", TextView.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tvToday, "field 'tvToday'", TextView.class);
    // The three rows have no fields in the activity; their only link to it is the forwarded click,
    // which onclick tells apart by id.
    view = Utils.findRequiredView(source, R.id.llPublic, "method 'onclick'");
    viewPublic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMine, "method 'onclick'");
    viewMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFail, "method 'onclick'");
    viewFail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerManagerActivity target = this.target;
    // Calling unbind twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.tvTitle = null;
    target.tvMonthSuc = null;
    target.tvMonth = null;
    target.tvToday = null;

    // Detaching the listeners removes the views' references to the activity through the anonymous
    // listeners.
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewPublic.setOnClickListener(null);
    viewPublic = null;
    viewMine.setOnClickListener(null);
    viewMine = null;
    viewFail.setOnClickListener(null);
    viewFail = null;
  }
}
