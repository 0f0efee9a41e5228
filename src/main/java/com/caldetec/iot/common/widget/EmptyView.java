/*
 * Builds a placeholder view for empty content by inflating a layout into this LinearLayout; some
 * constructors also fill in its text and icon. Every constructor goes through init, which must run
 * before tvText or ivImage are used.
 */
package com.caldetec.iot.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.gszh.zhiot.common.R;

public class EmptyView extends LinearLayout {

    /**
     * These are found after inflation and are null when the inflated layout has no tv_text or
     * iv_icon, which is why the constructors check them before use.
     */
    private TextView tvText;
    private ImageView ivImage;

    public EmptyView(Context context) {
        super(context);
        init(context,R.layout.view_empty);
    }

    /**
     * Inflates a layout chosen by the caller; as init shows, passing 0 falls back to view_empty.
     */
    public EmptyView(Context context, int layout) {
        super(context);
        init(context,layout);
    }

    public EmptyView(Context context, int  imageResourceId, int textResoureceId) {
        super(context);
        init(context,R.layout.view_empty);
        if(tvText!=null)tvText.setText(textResoureceId);
        if(ivImage!=null) ivImage.setImageResource(imageResourceId);
    }
    public EmptyView(Context context, int  imageResourceId, String content) {
        super(context);
        init(context,R.layout.view_empty);
        if(tvText!=null)tvText.setText(content);
        if(ivImage!=null) ivImage.setImageResource(imageResourceId);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,R.layout.view_empty);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context,R.layout.view_empty);
    }

    private void init(Context context, int layout) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as the root attaches the layout as a child, so the returned view is
        // this container and the lookups search its inflated children.
        View view = inflater.inflate(layout==0? R.layout.view_empty:layout,this);
        tvText = view.findViewById(R.id.tv_text);
        ivImage = view.findViewById(R.id.iv_icon);
    }
}
