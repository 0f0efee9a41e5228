/*
 * Looks up tvTitle, vpPhoto and tbTitle for BillMemberDetailActivity without attaching any
 * listeners. unbind nulls the three fields and throws if called twice.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class BillMemberDetailActivity_ViewBinding implements Unbinder {
    private BillMemberDetailActivity target;

    public BillMemberDetailActivity_ViewBinding(BillMemberDetailActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public BillMemberDetailActivity_ViewBinding(BillMemberDetailActivity target, View source) {
        this.target = target;

        // Throws with the quoted description if the id is missing or the found view is of another
        // type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.vpPhoto = Utils.findRequiredViewAsType(source, R.id.vpPhoto, "field 'vpPhoto'", ViewPager.class);
        target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tbTitle, "field 'tbTitle'", TabLayout.class);
    }

    @Override
    public void unbind() {
        BillMemberDetailActivity target = this.target;
        // Guards against a second unbind after the target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.vpPhoto = null;
        target.tbTitle = null;
    }
}
