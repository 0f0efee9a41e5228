/*
 * Connects a CarInfoFragment to its inflated layout. The constructor looks up each view by
 * resource id and stores it in the fragment's matching field. It also routes taps on tvMore and
 * tvCall to the fragment's onclick, and keeps those two views so the listeners can be removed
 * later. The binding should be built once, after the layout exists, and unbind called once when
 * the views are discarded. A second unbind throws IllegalStateException.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.ui.widget.CarInfoItemView;

import com.youth.banner.Banner;

public class CarInfoFragment_ViewBinding implements Unbinder {
    private CarInfoFragment target;

    /**
     * Holds the tvMore view. view2401 holds the tvCall view. Neither has a field in the fragment;
     * they are kept here only so unbind can detach their click listeners.
     */
    private View view23e4;
    private View view2401;

    public CarInfoFragment_ViewBinding(final CarInfoFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception if the id is missing from source or the view is not
        // of the given class. The quoted text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.cvFirstLicense = Utils.findRequiredViewAsType(source, R.id.cvFirstLicense, "field 'cvFirstLicense'", CarInfoItemView.class);
        target.cvLocation = Utils.findRequiredViewAsType(source, R.id.cvLocation, "field 'cvLocation'", CarInfoItemView.class);
        target.cvMileage = Utils.findRequiredViewAsType(source, R.id.cvMileage, "field 'cvMileage'", CarInfoItemView.class);
        target.cvBelong = Utils.findRequiredViewAsType(source, R.id.cvBelong, "field 'cvBelong'", CarInfoItemView.class);
        target.cvGearbox = Utils.findRequiredViewAsType(source, R.id.cvGearbox, "field 'cvGearbox'", CarInfoItemView.class);
        target.cvEpa = Utils.findRequiredViewAsType(source, R.id.cvEpa, "field 'cvEpa'", CarInfoItemView.class);
        target.cvYearlyCheck = Utils.findRequiredViewAsType(source, R.id.cvYearlyCheck, "field 'cvYearlyCheck'", CarInfoItemView.class);
        target.cvNature = Utils.findRequiredViewAsType(source, R.id.cvNature, "field 'cvNature'", CarInfoItemView.class);
        target.cvClivta = Utils.findRequiredViewAsType(source, R.id.cvClivta, "field 'cvClivta'", CarInfoItemView.class);
        target.cvColor = Utils.findRequiredViewAsType(source, R.id.cvColor, "field 'cvColor'", CarInfoItemView.class);
        target.cvCi = Utils.findRequiredViewAsType(source, R.id.cvCi, "field 'cvCi'", CarInfoItemView.class);
        target.cvKeyNum = Utils.findRequiredViewAsType(source, R.id.cvKeyNum, "field 'cvKeyNum'", CarInfoItemView.class);
        target.tvNow = Utils.findRequiredViewAsType(source, R.id.tvNow, "field 'tvNow'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
        target.tvInfo2 = Utils.findRequiredViewAsType(source, R.id.tvInfo2, "field 'tvInfo2'", TextView.class);
        target.tvDetailMode = Utils.findRequiredViewAsType(source, R.id.tvDetailMode, "field 'tvDetailMode'", TextView.class);
        target.llCar = Utils.findRequiredViewAsType(source, R.id.llCar, "field 'llCar'", LinearLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        // Only the click is bound here, so the fragment gets this view solely through the argument
        // of onclick.
        view = Utils.findRequiredView(source, R.id.tvMore, "method 'onclick'");
        view23e4 = view;
        // A debouncing listener ignores a click, on this view or any other debouncing view, until
        // the main thread has run once after the last handled click. A quick double tap therefore
        // calls onclick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCall, "method 'onclick'");
        view2401 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CarInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields means a repeated unbind hits the check above
        // instead of touching the fragment again.
        this.target = null;

        target.tvTitle = null;
        target.cvFirstLicense = null;
        target.cvLocation = null;
        target.cvMileage = null;
        target.cvBelong = null;
        target.cvGearbox = null;
        target.cvEpa = null;
        target.cvYearlyCheck = null;
        target.cvNature = null;
        target.cvClivta = null;
        target.cvColor = null;
        target.cvCi = null;
        target.cvKeyNum = null;
        target.tvNow = null;
        target.tvInfo = null;
        target.tvInfo2 = null;
        target.tvDetailMode = null;
        target.llCar = null;
        target.banner = null;

        // Removing the listeners drops the views' hold on the anonymous listeners, which reference
        // the fragment.
        view23e4.setOnClickListener(null);
        view23e4 = null;
        view2401.setOnClickListener(null);
        view2401 = null;
    }
}
