/*
 * Title-and-value row. The title comes from the first CarInfoItemView XML attribute, and callers
 * set the value text later, either alone or with a unit suffix.
 */
package cn.zalnolin.carstore.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.zalnolin.carstore.R;

import com.caldetec.iot.common.utils.StringUtils;

public class CarInfoItemView extends FrameLayout {

    private String content = "";
    private TextView tvTitle, tvContent;

    public CarInfoItemView(Context context) {
        this(context, null);
    }

    public CarInfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_car_info_item, this, true);
        tvTitle = findViewById(R.id.tvTitle);
        tvContent = findViewById(R.id.tvContent);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CarInfoItemView);
        tvTitle.setText(a.getString(0));
        // content still holds its empty initial value here, so the value starts blank.
        tvContent.setText(content);
        a.recycle();
    }

    public void setContent(String content) {
        this.content = content;
        // The field is stored even when the text is empty or null, but the view then keeps showing
        // the previous text.
        if (!StringUtils.emptyOrNull(content)) {
            tvContent.setText(content);
            invalidate();
        }
    }

    public void setContentWithUnit(String content, String unit) {
        // Unlike setContent, an empty or null value clears the text, and the content field is not
        // updated. Otherwise the unit is appended directly, so "12" and "km" show "12km".
        if (StringUtils.emptyOrNull(content)) {
            tvContent.setText("");
            invalidate();
        } else {
            tvContent.setText(content + unit);
        }
    }
}
