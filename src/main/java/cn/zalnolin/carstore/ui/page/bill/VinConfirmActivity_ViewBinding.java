/*
 * Connects VinConfirmActivity's view fields to the views in its layout and sends clicks on the
 * nature, first-licence and confirm views to its onclick method. The constructor looks up each
 * view by id under the source view. unbind later clears every field and listener, so the activity
 * no longer holds the views.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class VinConfirmActivity_ViewBinding implements Unbinder {
  private VinConfirmActivity target;

  private View tvNatureView;

  private View tvFirstLicenseView;

  private View tvRightView;

  /**
   * Uses the window's decor view, so the layout must already be set on the activity or the
   * required-view lookups fail.
   */
  public VinConfirmActivity_ViewBinding(VinConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VinConfirmActivity_ViewBinding(final VinConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.etCarNum = Utils.findRequiredViewAsType(source, R.id.etCarNum, "field 'etCarNum'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    // The clickable view is also kept in its own field, so unbind can remove its listener after
    // the target's field is cleared.
    view = Utils.findRequiredView(source, R.id.tvNature, "field 'tvNature' and method 'onclick'");
    target.tvNature = Utils.castView(view, R.id.tvNature, "field 'tvNature'", TextView.class);
    tvNatureView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not run
    // onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.etCarVin = Utils.findRequiredViewAsType(source, R.id.etCarVin, "field 'etCarVin'", EditText.class);
    target.etEng = Utils.findRequiredViewAsType(source, R.id.etEng, "field 'etEng'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvFirstLicense, "field 'tvFirstLicense' and method 'onclick'");
    target.tvFirstLicense = Utils.castView(view, R.id.tvFirstLicense, "field 'tvFirstLicense'", TextView.class);
    tvFirstLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.ivCar, "field 'ivCar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onclick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VinConfirmActivity target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCarNum = null;
    target.tvAddress = null;
    target.tvNature = null;
    target.etCarVin = null;
    target.etEng = null;
    target.tvFirstLicense = null;
    target.ivCar = null;
    target.tvRight = null;

    tvNatureView.setOnClickListener(null);
    tvNatureView = null;
    tvFirstLicenseView.setOnClickListener(null);
    tvFirstLicenseView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
