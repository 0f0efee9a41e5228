/*
 * Connects CodeImageActivity's seven view fields to views found by id in a root view, and sends
 * clicks on the save and send buttons to the activity's onclick through debouncing listeners. The
 * one-argument constructor uses the window's decor view as that root. The button views are kept in
 * saveView and sendView only so that unbind can remove their listeners. unbind also nulls every
 * bound field and throws IllegalStateException when called a second time.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class CodeImageActivity_ViewBinding implements Unbinder {

    private CodeImageActivity target;

    private View saveView;

    private View sendView;

    public CodeImageActivity_ViewBinding(CodeImageActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public CodeImageActivity_ViewBinding(final CodeImageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if an id is missing from the layout or the view has a
        // different type, so the layout must contain all seven views.
        target.ivCode = Utils.findRequiredViewAsType(source, R.id.ivCode, "field 'ivCode'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivStore = Utils.findRequiredViewAsType(source, R.id.ivStore, "field 'ivStore'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
        target.tvInfo3 = Utils.findRequiredViewAsType(source, R.id.tvInfo3, "field 'tvInfo3'", TextView.class);
        // The save and send buttons have no fields on the activity; they only get click listeners,
        // and both call the same onclick, which switches on the view id.
        view = Utils.findRequiredView(source, R.id.tvSave, "method 'onclick'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onclick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSend, "method 'onclick'");
        sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onclick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CodeImageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCode = null;
        target.tvTitle = null;
        target.ivStore = null;
        target.tvName = null;
        target.tvId = null;
        target.llContent = null;
        target.tvInfo3 = null;

        saveView.setOnClickListener(null);
        saveView = null;
        sendView.setOnClickListener(null);
        sendView = null;
    }
}
