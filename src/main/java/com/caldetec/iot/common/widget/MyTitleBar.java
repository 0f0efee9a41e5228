/*
 * A title bar that inflates view_toolbar into this FrameLayout and sets its text from the title
 * attribute of the MyTitleBar styleable. The back and right icons start hidden.
 */
package com.caldetec.iot.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.gszh.zhiot.common.R;

class MyTitleBar extends FrameLayout {


    private ImageView ivRight;
    private ImageView tvBack;
    private TextView tvTitle;
    /**
     * Chains to the two-argument constructor with null attributes, so no title is read from XML.
     */
    public MyTitleBar(Context context) {
        this(context, null);
    }

    public MyTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_toolbar, this, true);

        ivRight = findViewById(R.id.ivRight);
        tvBack = findViewById(R.id.tv_title_back);
        tvTitle = findViewById(R.id.tvTitle);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyTitleBar, 0, 0);
        String title = ta.getString(R.styleable.MyTitleBar_title);
        tvTitle.setText(title);

        // INVISIBLE rather than GONE keeps the space for both icons in the layout, so the title
        // stays in the same place.
        ivRight.setVisibility(View.INVISIBLE);
        tvBack.setVisibility(View.INVISIBLE);

        // Returns the TypedArray to the system for reuse; this must come after the last read from
        // ta.
        ta.recycle();
    }
}
