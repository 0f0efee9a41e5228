/*
 * Inflates a layout holding one image view into this frame and, when built with a url, loads that
 * picture into it with R.mipmap.icon_img_error given as the error image.
 */
package cn.zalnolin.carstore.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.zalnolin.carstore.R;

import com.caldetec.iot.common.widget.ImageHelper;

/**
 * One full-width car picture in the car preview's picture column, loaded from its url.
 */
public class ItemImageView extends FrameLayout {
    private ImageView ivImage;

    public ItemImageView(Context context, String url) {
        // The cast selects the AttributeSet constructor, so the layout is inflated and ivImage
        // found before the load below uses it.
        this(context, (AttributeSet) null);
        ImageHelper.load(ivImage, url, R.mipmap.icon_img_error);
    }

    public ItemImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_item_image, this, true);
        ivImage = findViewById(R.id.ivImage);
    }
}
