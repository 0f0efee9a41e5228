/*
 * Connects a CarSettingFragment to its inflated layout. The constructor stores each view in the
 * fragment's matching field and sends taps on five text views to the fragment's onclick. It keeps
 * those five views so unbind can clear their listeners. unbind empties the fields and the
 * listeners, and throws IllegalStateException if called a second time.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class CarSettingFragment_ViewBinding implements Unbinder {
    private CarSettingFragment target;

    /**
     * In order: tvStment, tvUser, tvCarInfo, tvCopy and tvDelete. Each is kept only so unbind can
     * remove its click listener.
     */
    private View view233c;
    private View view243d;
    private View view2320;
    private View view2403;
    private View view2452;

    public CarSettingFragment_ViewBinding(final CarSettingFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception naming the field if the id is absent or the view has
        // another class.
        target.etNotice = Utils.findRequiredViewAsType(source, R.id.etNotice, "field 'etNotice'", EditText.class);
        target.etMsg = Utils.findRequiredViewAsType(source, R.id.etMsg, "field 'etMsg'", EditText.class);
        target.etSalePrice = Utils.findRequiredViewAsType(source, R.id.etSalePrice, "field 'etSalePrice'", EditText.class);
        target.etFloorPrice = Utils.findRequiredViewAsType(source, R.id.etFloorPrice, "field 'etFloorPrice'", EditText.class);
        target.switchOpen = Utils.findRequiredViewAsType(source, R.id.switchOpen, "field 'switchOpen'", Switch.class);
        target.rvTemp = Utils.findRequiredViewAsType(source, R.id.rvTemp, "field 'rvTemp'", RecyclerView.class);
        // tvStment is both a field and a click target, so it is found once, cast for the field,
        // and reused for the listener. tvUser below is handled the same way.
        view = Utils.findRequiredView(source, R.id.tvStment, "field 'tvStment' and method 'onclick'");
        target.tvStment = Utils.castView(view, R.id.tvStment, "field 'tvStment'", TextView.class);
        view233c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvUser, "field 'tvUser' and method 'onclick'");
        target.tvUser = Utils.castView(view, R.id.tvUser, "field 'tvUser'", TextView.class);
        view243d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // tvCarInfo, tvCopy and tvDelete have no fields. Only their clicks reach onclick, where
        // the view id selects the action.
        view = Utils.findRequiredView(source, R.id.tvCarInfo, "method 'onclick'");
        view2320 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCopy, "method 'onclick'");
        view2403 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDelete, "method 'onclick'");
        view2452 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CarSettingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first makes a repeated unbind fail at the check above.
        this.target = null;

        target.etNotice = null;
        target.etMsg = null;
        target.etSalePrice = null;
        target.etFloorPrice = null;
        target.switchOpen = null;
        target.rvTemp = null;
        target.tvStment = null;
        target.tvUser = null;

        // Removing the listeners drops the references from the views to the fragment.
        view233c.setOnClickListener(null);
        view233c = null;
        view243d.setOnClickListener(null);
        view243d = null;
        view2320.setOnClickListener(null);
        view2320 = null;
        view2403.setOnClickListener(null);
        view2403 = null;
        view2452.setOnClickListener(null);
        view2452 = null;
    }
}
