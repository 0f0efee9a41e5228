/*
 * Binds llInput, etName and tvTitle of BillMemberActivity and sends clicks on tvConfirm and tvAdd
 * to its onclick through debouncing listeners. unbind clears the three fields and removes both
 * listeners, and it throws if the bindings were already cleared.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class BillMemberActivity_ViewBinding implements Unbinder {
    private BillMemberActivity target;
    private View tvConfirmView;
    private View tvAddView;

    public BillMemberActivity_ViewBinding(BillMemberActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public BillMemberActivity_ViewBinding(BillMemberActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws with its description if the id is missing or the view is of
        // another type.
        target.llInput = Utils.findRequiredViewAsType(source, R.id.llInput, "field 'llInput'", LinearLayout.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // The activity has no field for tvConfirm or tvAdd; the view is kept here only so unbind
        // can detach its listener.
        view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onclick'");
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onclick switches on the view id, so the ids bound here must match its case
                // labels.
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAdd, "method 'onclick'");
        tvAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BillMemberActivity target = this.target;
        // A second unbind fails here rather than on the nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llInput = null;
        target.etName = null;
        target.tvTitle = null;

        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
        tvAddView.setOnClickListener(null);
        tvAddView = null;
    }
}
