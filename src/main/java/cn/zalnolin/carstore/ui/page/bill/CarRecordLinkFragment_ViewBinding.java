/*
 * Finds tvLink in the given root, stores it on the fragment, and sends its clicks to the
 * fragment's onclick. The view is kept in linkView so that unbind can detach that listener. unbind
 * also nulls tvLink and throws IllegalStateException when called a second time.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class CarRecordLinkFragment_ViewBinding implements Unbinder {
    private CarRecordLinkFragment target;
    private View linkView;

    public CarRecordLinkFragment_ViewBinding(CarRecordLinkFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tvLink, "field 'tvLink' and method 'onclick'");
        target.tvLink = Utils.castView(view, R.id.tvLink, "field 'tvLink'", TextView.class);
        linkView = view;
        // DebouncingOnClickListener filters rapid repeated taps before calling onclick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onclick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CarRecordLinkFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLink = null;

        linkView.setOnClickListener(null);
        linkView = null;
    }
}
