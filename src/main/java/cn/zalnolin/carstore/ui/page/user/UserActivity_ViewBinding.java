/*
 * Connects UserActivity to its layout. The constructor looks up four views by id and stores them
 * in the target's fields, then routes taps on the name, avatar and logout rows to target.onclick
 * through debouncing listeners. unbind undoes both steps and may run only once.
 */
package cn.zalnolin.carstore.ui.page.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class UserActivity_ViewBinding implements Unbinder {
  private UserActivity target;

  private View llLogoutView;
  private View llNameView;
  private View llHeadView;

  public UserActivity_ViewBinding(UserActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set when
    // this is constructed.
    this(target, target.getWindow().getDecorView());
  }

  public UserActivity_ViewBinding(final UserActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    // findRequiredView throws if the id is not in the layout, so a missing row fails at binding
    // time rather than on click.
    view = Utils.findRequiredView(source, R.id.llLogout, "method 'onclick'");
    llLogoutView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap opens one dialog or
    // picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llName, "method 'onclick'");
    llNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHead, "method 'onclick'");
    llHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UserActivity target = this.target;
    // A null target means unbind already ran; a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvMobile = null;

    llLogoutView.setOnClickListener(null);
    llLogoutView = null;
    llNameView.setOnClickListener(null);
    llNameView = null;
    llHeadView.setOnClickListener(null);
    llHeadView = null;
  }
}
