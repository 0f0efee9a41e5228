/*
 * Binds the settings screen's views to a SettingFragment and routes its row clicks back to it. The
 * constructor looks up the avatar, name and mobile views and writes them into the fragment's
 * fields. It then attaches a debounced click listener to each of seven row views. unbind reverses
 * this: it nulls the fragment's fields, removes every listener and drops the binding's references,
 * and it may run only once per binding.
 */
package cn.zalnolin.carstore.ui.page.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

import com.caldetec.iot.common.widget.CircleImageView;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * released.
   */
  private SettingFragment target;

  /**
   * The row views are kept here only so unbind can detach their listeners; they are never written
   * into the fragment.
   */
  private View llVip;

  private View llContact;

  private View llStoreManager;

  private View llBill;

  private View llFeedback;

  private View llHead;

  private View llAbout;

  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or has a different type; the
    // quoted string names the member in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llVip, "method 'onclick'");
    llVip = view;
    // All seven listeners forward to the same onclick, so onclick must tell the rows apart from
    // the clicked view, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llContact, "method 'onclick'");
    llContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llStoreManager, "method 'onclick'");
    llStoreManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBill, "method 'onclick'");
    llBill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFeedback, "method 'onclick'");
    llFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHead, "method 'onclick'");
    llHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAbout, "method 'onclick'");
    llAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and then nulling the field makes a second unbind call throw
    // instead of clearing twice.
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvMobile = null;

    // The anonymous listeners capture the fragment, so removing them stops these views from
    // keeping it reachable after unbind.
    llVip.setOnClickListener(null);
    llVip = null;
    llContact.setOnClickListener(null);
    llContact = null;
    llStoreManager.setOnClickListener(null);
    llStoreManager = null;
    llBill.setOnClickListener(null);
    llBill = null;
    llFeedback.setOnClickListener(null);
    llFeedback = null;
    llHead.setOnClickListener(null);
    llHead = null;
    llAbout.setOnClickListener(null);
    llAbout = null;
  }
}
