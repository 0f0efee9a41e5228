/*
 * Connects LoginActivity's four view fields and its onclick handler to the layout. tvSendCode is
 * both a field and a click source, while tvLogin, llPrivacy and llAgreement are only click
 * sources. The constructor binds everything up front and keeps each clickable view, so that unbind
 * can remove its listener and clear the activity's fields. Binding a layout that lacks any of
 * these ids fails at lookup.
 */
package cn.zalnolin.carstore.ui.page.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View tvSendCodeView;

  private View tvLoginView;

  private View llPrivacyView;

  private View llAgreementView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window's decor view, so every id in the activity's layout can be reached.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    // One lookup serves both the field and the listener; castView checks that the view is a
    // TextView before assigning it.
    view = Utils.findRequiredView(source, R.id.tvSendCode, "field 'tvSendCode' and method 'onclick'");
    target.tvSendCode = Utils.castView(view, R.id.tvSendCode, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    // All four listeners forward to the same onclick, which switches on the view id. Debouncing
    // ignores repeat clicks until the current click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.cbRead = Utils.findRequiredViewAsType(source, R.id.cbRead, "field 'cbRead'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvLogin, "method 'onclick'");
    tvLoginView = view;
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
    view = Utils.findRequiredView(source, R.id.llAgreement, "method 'onclick'");
    llAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind a second time throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.cbRead = null;

    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    llPrivacyView.setOnClickListener(null);
    llPrivacyView = null;
    llAgreementView.setOnClickListener(null);
    llAgreementView = null;
  }
}
