/*
 * Compound tab button that inflates an icon and a title from icon_bill_tab, fills both from XML
 * attributes, and recolours the title when the tab's selected state changes.
 */
package cn.zalnolin.carstore.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalnolin.carstore.R;

/**
 * describe: 自定义view ，tab icon
 */

public class BillTabIcon extends FrameLayout {

    private ImageView ivIcon;
    private TextView tvTitle;

    private Context context;

    public BillTabIcon(Context context) {
        this(context, null);
    }

    public BillTabIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.icon_bill_tab, this, true);
        tvTitle = findViewById(R.id.tvName);
        ivIcon = findViewById(R.id.ivIcon);
        // Styleable entries are read by index: entry 0 is the icon resource, with ic_bill_garage
        // as the default, and entry 1 is the title text.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BillTabIcon, 0, 0);
        tvTitle.setText(a.getString(1));
        ivIcon.setImageResource(a.getResourceId(0, R.drawable.ic_bill_garage));
        a.recycle();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Passing the state on lets the icon's drawable follow the selection, while the title
        // switches between blue and grey.
        ivIcon.setSelected(selected);
        tvTitle.setTextColor(context.getColor(selected ? R.color.text_blue : R.color.text_gray));
    }
}
