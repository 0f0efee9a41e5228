/*
 * Binds the views of a BillManagerActivity layout to its fields and sends clicks on twelve views
 * to the activity's single onclick method through ButterKnife's debouncing listener. The
 * constructor looks up each view by id; the required lookups throw if an id is absent from the
 * searched hierarchy or the view has another type. Each clickable view is also kept in a private
 * field, because unbind needs it later to detach the listener. unbind must follow construction
 * exactly once: it nulls the activity's fields and this object's view fields, and a second call
 * throws.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class BillManagerActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a null here doubles as the marker that the bindings are already gone.
     */
    private BillManagerActivity target;
    /**
     * Clickable views are held only so unbind can remove their listeners; the activity has fields
     * for the three tv views but none for the nine ll views below.
     */
    private View tvCurrentView;
    private View tvNameView;
    private View tvDeleteView;
    private View llStoreView;
    private View llChangeView;
    private View llBilMsgView;
    private View llApproverView;
    private View llCarPermissionView;
    private View llEveryPermissionView;
    private View llDatePermissionView;
    private View llAddressView;
    private View llMemberPermissionView;

    /**
     * Uses the window's decor view as the search root, so the content view must already be set or
     * every required lookup throws.
     */
    public BillManagerActivity_ViewBinding(BillManagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BillManagerActivity_ViewBinding(BillManagerActivity target, View source) {
        this.target = target;

        // Reused for each clickable lookup, because the same view is needed both for the cast into
        // a field and for attaching the listener.
        View view;
        // The description string goes into the exception message when the id is not found or the
        // cast fails, so it names the field to check in the layout.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // The description names both the field and the method, so a missing tvCurrent points at
        // both the field and the click handler.
        view = Utils.findRequiredView(source, R.id.tvCurrent, "field 'tvCurrent' and method 'onclick'");
        target.tvCurrent = Utils.castView(view, R.id.tvCurrent, "field 'tvCurrent'", TextView.class);
        tvCurrentView = view;
        // The debouncing listener drops a click that arrives before the main thread has run the
        // re-enable posted after the previous click, so a quick double tap calls onclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same target.onclick with the clicked view, so the
                // activity has to branch on the view's id to tell the twelve sources apart.
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'onclick'");
        target.tvName = Utils.castView(view, R.id.tvName, "field 'tvName'", TextView.class);
        tvNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onclick'");
        target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // These views are bound only as fields with no listener, so unbind only has to null them.
        target.switchStore = Utils.findRequiredViewAsType(source, R.id.switchStore, "field 'switchStore'", Switch.class);
        target.tvSendStore = Utils.findRequiredViewAsType(source, R.id.tvSendStore, "field 'tvSendStore'", TextView.class);
        target.tvMemberTitle = Utils.findRequiredViewAsType(source, R.id.tvMemberTitle, "field 'tvMemberTitle'", TextView.class);
        target.tvMemberAdmin = Utils.findRequiredViewAsType(source, R.id.tvMemberAdmin, "field 'tvMemberAdmin'", TextView.class);
        target.llAdmin = Utils.findRequiredViewAsType(source, R.id.llAdmin, "field 'llAdmin'", LinearLayout.class);
        target.llAdmin2 = Utils.findRequiredViewAsType(source, R.id.llAdmin2, "field 'llAdmin2'", LinearLayout.class);
        target.llBill = Utils.findRequiredViewAsType(source, R.id.llBill, "field 'llBill'", LinearLayout.class);
        // The ll views are looked up only to receive clicks; the description mentions only the
        // method because no activity field gets them.
        view = Utils.findRequiredView(source, R.id.llStore, "method 'onclick'");
        llStoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llChange, "method 'onclick'");
        llChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llBilMsg, "method 'onclick'");
        llBilMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llApprover, "method 'onclick'");
        llApproverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llCarPermission, "method 'onclick'");
        llCarPermissionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llEveryPermission, "method 'onclick'");
        llEveryPermissionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llDatePermission, "method 'onclick'");
        llDatePermissionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llAddress, "method 'onclick'");
        llAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llMemberPermission, "method 'onclick'");
        llMemberPermissionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy keeps the activity reachable for clearing its fields after this.target has
        // been nulled.
        BillManagerActivity target = this.target;
        // Calling unbind twice, or after the bindings were cleared, fails here instead of
        // dereferencing the null fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvCurrent = null;
        target.tvName = null;
        target.tvDelete = null;
        target.switchStore = null;
        target.tvSendStore = null;
        target.tvMemberTitle = null;
        target.tvMemberAdmin = null;
        target.llAdmin = null;
        target.llAdmin2 = null;
        target.llBill = null;

        // Removing the listener drops the view's reference to the anonymous listener, which
        // captured the activity as target.
        tvCurrentView.setOnClickListener(null);
        tvCurrentView = null;
        tvNameView.setOnClickListener(null);
        tvNameView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
        llStoreView.setOnClickListener(null);
        llStoreView = null;
        llChangeView.setOnClickListener(null);
        llChangeView = null;
        llBilMsgView.setOnClickListener(null);
        llBilMsgView = null;
        llApproverView.setOnClickListener(null);
        llApproverView = null;
        llCarPermissionView.setOnClickListener(null);
        llCarPermissionView = null;
        llEveryPermissionView.setOnClickListener(null);
        llEveryPermissionView = null;
        llDatePermissionView.setOnClickListener(null);
        llDatePermissionView = null;
        llAddressView.setOnClickListener(null);
        llAddressView = null;
        llMemberPermissionView.setOnClickListener(null);
        llMemberPermissionView = null;
    }
}
