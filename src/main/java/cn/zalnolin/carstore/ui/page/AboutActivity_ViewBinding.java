/*
 * Binds AboutActivity's views for ButterKnife. The constructor looks up the title TextView and the
 * three rows in a source view and routes each row's clicks to target.onclick, and unbind reverses
 * this. Every lookup is required, so a layout missing any of the ids fails at bind time rather
 * than on click. The row views are kept in fields so that unbind can clear their listeners.
 */
package cn.zalnolin.carstore.ui.page;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View llAgreementView;

  private View llPrivacyView;

  private View llContactView;

  /**
   * Uses the activity's decor view as the source, so the lookups search the whole window.
   */
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llAgreement, "method 'onclick'");
    llAgreementView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap runs onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPrivacy, "method 'onclick'");
    llPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llContact, "method 'onclick'");
    llContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    llAgreementView.setOnClickListener(null);
    llAgreementView = null;
    llPrivacyView.setOnClickListener(null);
    llPrivacyView = null;
    llContactView.setOnClickListener(null);
    llContactView = null;
  }
}
