/*
 * Connects a CreateCarPartnerActivity's views to its fields and click handler, then releases them.
 * The constructor finds each required view by id under a source view and stores it in the
 * activity's field. It also puts debouncing click listeners on tvMember and tvSave, and both
 * listeners call the activity's onclick. unbind clears the fields and the listeners, and works
 * only once.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class CreateCarPartnerActivity_ViewBinding implements Unbinder {
  private CreateCarPartnerActivity target;

  private View view7f0902c2;

  private View view7f0902f6;

  public CreateCarPartnerActivity_ViewBinding(CreateCarPartnerActivity target) {
    // The window's decor view is the lookup root here, so the activity's content must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CreateCarPartnerActivity_ViewBinding(final CreateCarPartnerActivity target, View source) {
    this.target = target;

    View view;
    target.etIncome = Utils.findRequiredViewAsType(source, R.id.etIncome, "field 'etIncome'", EditText.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // tvMember is looked up once and serves as both a field and a click source; the description
    // string names both uses in the error if the id is absent.
    view = Utils.findRequiredView(source, R.id.tvMember, "field 'tvMember' and method 'onclick'");
    target.tvMember = Utils.castView(view, R.id.tvMember, "field 'tvMember'", TextView.class);
    view7f0902c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", EditText.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rvPicture, "field 'rvPicture'", RecyclerView.class);
    // tvSave gets no activity field; the view is kept only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'onclick'");
    view7f0902f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CreateCarPartnerActivity target = this.target;
    // target is nulled on the first call, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etIncome = null;
    target.llItem = null;
    target.tvTitle = null;
    target.tvMember = null;
    target.etDescription = null;
    target.rvPicture = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the activity.
    view7f0902c2.setOnClickListener(null);
    view7f0902c2 = null;
    view7f0902f6.setOnClickListener(null);
    view7f0902f6 = null;
  }
}
