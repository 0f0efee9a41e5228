/*
 * Connects a CreateCustomerFragment to its inflated view tree. The constructor looks up each
 * required view under source and stores it in the fragment's matching field. It also gives
 * clickable views a debounced listener that forwards to the fragment's single onclick method.
 * Views that get a listener are also kept in this object's own fields, so unbind can detach the
 * listeners after it has cleared the fragment's fields. unbind may run once per binding; a second
 * call throws.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.ui.widget.MyRatingStar;

/**
 * Implements Unbinder so whoever creates it can release every field and listener with a single
 * unbind call.
 */
public class CreateCustomerFragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the views; unbind sets this to null, and that null is how a repeat call
   * is detected.
   */
  private CreateCustomerFragment target;

  /**
   * Each view... field below holds one view that was given a click listener. This includes tvSave
   * and llShowMore, which have no field in the fragment. unbind needs these references to remove
   * the listeners, because the fragment's own fields are cleared first.
   */
  private View view7f0902ad;

  private View view7f090282;

  private View view7f09028b;

  private View view7f090288;

  private View view7f090286;

  private View view7f0902db;

  private View view7f0902b7;

  private View view7f0902aa;

  private View view7f090290;

  private View view7f09028f;

  private View view7f0902fd;

  private View view7f0900f4;

  private View view7f090275;

  private View view7f09027f;

  private View view7f090279;

  private View view7f0902f6;

  private View view7f090168;

  /**
   * source is the root the views are searched under. Every lookup is required, so a missing id or
   * a view of the wrong class throws IllegalStateException quoting the description string. Binding
   * then stops partway, with earlier fields already set.
   */
  public CreateCustomerFragment_ViewBinding(final CreateCustomerFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the untyped result long enough to cast it into the
    // fragment field, keep it for unbind and attach the listener.
    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    target.etWx = Utils.findRequiredViewAsType(source, R.id.etWx, "field 'etWx'", EditText.class);
    // tvFrom is both a field and a click source, so it is found once as a plain View and then
    // cast; that way the stored field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.tvFrom, "field 'tvFrom' and method 'onclick'");
    target.tvFrom = Utils.castView(view, R.id.tvFrom, "field 'tvFrom'", TextView.class);
    view7f0902ad = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // and that guard is shared by all such listeners, so a fast double tap calls onclick once. The
    // clicked view is passed through so the one handler can tell which control fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    // Views that get no listener are looked up and cast in one step with findRequiredViewAsType.
    target.etIntroduce = Utils.findRequiredViewAsType(source, R.id.etIntroduce, "field 'etIntroduce'", EditText.class);
    // rsLevel is the app's MyRatingStar widget; the layout must hold that class at this id or the
    // cast throws.
    target.rsLevel = Utils.findRequiredViewAsType(source, R.id.rsLevel, "field 'rsLevel'", MyRatingStar.class);
    view = Utils.findRequiredView(source, R.id.tvBuyType, "field 'tvBuyType' and method 'onclick'");
    target.tvBuyType = Utils.castView(view, R.id.tvBuyType, "field 'tvBuyType'", TextView.class);
    view7f090282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCarType, "field 'tvCarType' and method 'onclick'");
    target.tvCarType = Utils.castView(view, R.id.tvCarType, "field 'tvCarType'", TextView.class);
    view7f09028b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCarBrand, "field 'tvCarBrand' and method 'onclick'");
    target.tvCarBrand = Utils.castView(view, R.id.tvCarBrand, "field 'tvCarBrand'", TextView.class);
    view7f090288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.etBudget = Utils.findRequiredViewAsType(source, R.id.etBudget, "field 'etBudget'", EditText.class);
    target.etMaxBudget = Utils.findRequiredViewAsType(source, R.id.etMaxBudget, "field 'etMaxBudget'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvCarAge, "field 'tvCarAge' and method 'onclick'");
    target.tvCarAge = Utils.castView(view, R.id.tvCarAge, "field 'tvCarAge'", TextView.class);
    view7f090286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOutColor, "field 'tvOutColor' and method 'onclick'");
    target.tvOutColor = Utils.castView(view, R.id.tvOutColor, "field 'tvOutColor'", TextView.class);
    view7f0902db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvInnerColor, "field 'tvInnerColor' and method 'onclick'");
    target.tvInnerColor = Utils.castView(view, R.id.tvInnerColor, "field 'tvInnerColor'", TextView.class);
    view7f0902b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    // tvCarBelong and tvClientCarBrand are stored without listeners, unlike the neighbouring car
    // fields, so taps on them never reach onclick through this binding.
    target.tvCarBelong = Utils.findRequiredViewAsType(source, R.id.tvCarBelong, "field 'tvCarBelong'", TextView.class);
    target.tvClientCarBrand = Utils.findRequiredViewAsType(source, R.id.tvClientCarBrand, "field 'tvClientCarBrand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvFirstLicense, "field 'tvFirstLicense' and method 'onclick'");
    target.tvFirstLicense = Utils.castView(view, R.id.tvFirstLicense, "field 'tvFirstLicense'", TextView.class);
    view7f0902aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.etMileage = Utils.findRequiredViewAsType(source, R.id.etMileage, "field 'etMileage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvClientOutColor, "field 'tvClientOutColor' and method 'onclick'");
    target.tvClientOutColor = Utils.castView(view, R.id.tvClientOutColor, "field 'tvClientOutColor'", TextView.class);
    view7f090290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvClientInnerColor, "field 'tvClientInnerColor' and method 'onclick'");
    target.tvClientInnerColor = Utils.castView(view, R.id.tvClientInnerColor, "field 'tvClientInnerColor'", TextView.class);
    view7f09028f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSex, "field 'tvSex' and method 'onclick'");
    target.tvSex = Utils.castView(view, R.id.tvSex, "field 'tvSex'", TextView.class);
    view7f0902fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivChange, "field 'ivChange' and method 'onclick'");
    target.ivChange = Utils.castView(view, R.id.ivChange, "field 'ivChange'", ImageView.class);
    view7f0900f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAge, "field 'tvAge' and method 'onclick'");
    target.tvAge = Utils.castView(view, R.id.tvAge, "field 'tvAge'", TextView.class);
    view7f090275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    // tvMore, ivArrow and llMore are stored as fields only and get no listener here.
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.llMore, "field 'llMore'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvBrand, "field 'tvBrand' and method 'onclick'");
    target.tvBrand = Utils.castView(view, R.id.tvBrand, "field 'tvBrand'", TextView.class);
    view7f09027f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAttention, "field 'tvAttention' and method 'onclick'");
    target.tvAttention = Utils.castView(view, R.id.tvAttention, "field 'tvAttention'", TextView.class);
    view7f090279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    // rvPicture is only stored; no adapter or layout manager is set on it here.
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rvPicture, "field 'rvPicture'", RecyclerView.class);
    // tvSave and llShowMore are click sources with no matching fragment field, so the found view
    // lives only in this binding, where unbind can reach it.
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'onclick'");
    view7f0902f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShowMore, "method 'onclick'");
    view7f090168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  /**
   * Reads target into a local before clearing the field, so the fragment's fields can still be
   * nulled; clearing this.target first makes any later call fail the null check.
   */
  @Override
  public void unbind() {
    CreateCustomerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the fragment's view references. Fragment code that reads one
    // of these after unbind gets null.
    target.etName = null;
    target.etMobile = null;
    target.etWx = null;
    target.tvFrom = null;
    target.etIntroduce = null;
    target.rsLevel = null;
    target.tvBuyType = null;
    target.tvCarType = null;
    target.tvCarBrand = null;
    target.etBudget = null;
    target.etMaxBudget = null;
    target.tvCarAge = null;
    target.tvOutColor = null;
    target.tvInnerColor = null;
    target.tvCarBelong = null;
    target.tvClientCarBrand = null;
    target.tvFirstLicense = null;
    target.etMileage = null;
    target.tvClientOutColor = null;
    target.tvClientInnerColor = null;
    target.etDescription = null;
    target.tvSex = null;
    target.ivChange = null;
    target.tvAge = null;
    target.tvMore = null;
    target.ivArrow = null;
    target.llMore = null;
    target.tvBrand = null;
    target.tvAttention = null;
    target.rvPicture = null;

    // Each anonymous listener holds the fragment as target. Removing the listeners stops a view
    // that is still alive elsewhere from keeping the fragment reachable or calling onclick after
    // unbind.
    view7f0902ad.setOnClickListener(null);
    view7f0902ad = null;
    view7f090282.setOnClickListener(null);
    view7f090282 = null;
    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
    view7f090288.setOnClickListener(null);
    view7f090288 = null;
    view7f090286.setOnClickListener(null);
    view7f090286 = null;
    view7f0902db.setOnClickListener(null);
    view7f0902db = null;
    view7f0902b7.setOnClickListener(null);
    view7f0902b7 = null;
    view7f0902aa.setOnClickListener(null);
    view7f0902aa = null;
    view7f090290.setOnClickListener(null);
    view7f090290 = null;
    view7f09028f.setOnClickListener(null);
    view7f09028f = null;
    view7f0902fd.setOnClickListener(null);
    view7f0902fd = null;
    view7f0900f4.setOnClickListener(null);
    view7f0900f4 = null;
    view7f090275.setOnClickListener(null);
    view7f090275 = null;
    view7f09027f.setOnClickListener(null);
    view7f09027f = null;
    view7f090279.setOnClickListener(null);
    view7f090279 = null;
    view7f0902f6.setOnClickListener(null);
    view7f0902f6 = null;
    view7f090168.setOnClickListener(null);
    view7f090168 = null;
  }
}
