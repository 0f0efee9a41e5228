/*
 * Looks up only tvTitle for BillMemberIncomeActivity. unbind nulls it and throws if the bindings
 * were already cleared.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class BillMemberIncomeActivity_ViewBinding implements Unbinder {
    private BillMemberIncomeActivity target;

    public BillMemberIncomeActivity_ViewBinding(BillMemberIncomeActivity target) {
        // Searches from the window's decor view, so the layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public BillMemberIncomeActivity_ViewBinding(BillMemberIncomeActivity target, View source) {
        this.target = target;

        // Throws with the quoted description if tvTitle is missing from the layout or is not a
        // TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        BillMemberIncomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
    }
}
