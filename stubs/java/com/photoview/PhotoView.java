/*
 * Stand-in for PhotoView (com.photoview; no registry here serves it): an ImageView that reports
 * taps to its OnPhotoTapListener: a tap inside the drawn image gives onPhotoTap with the tap's
 * place in the image (fractions 0..1), a tap beside it onOutsidePhotoTap; with no image drawn a
 * tap reports nothing. A click without a touch (performClick) counts as a tap at the centre.
 * Zooming is not rebuilt.
 */
package com.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private PhotoViewAttacher.OnPhotoTapListener mPhotoTapListener;
    private float lastX = Float.NaN;
    private float lastY = Float.NaN;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setClickable(true);
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        this.mPhotoTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        lastX = event.getX();
        lastY = event.getY();
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        float x = Float.isNaN(lastX) ? getWidth() / 2f : lastX;
        float y = Float.isNaN(lastY) ? getHeight() / 2f : lastY;
        lastX = lastY = Float.NaN;
        RectF displayRect = getDisplayRect();
        if (mPhotoTapListener != null && displayRect != null) {
            if (displayRect.contains(x, y)) {
                mPhotoTapListener.onPhotoTap(this, (x - displayRect.left) / displayRect.width(),
                        (y - displayRect.top) / displayRect.height());
            } else {
                mPhotoTapListener.onOutsidePhotoTap();
            }
            return true;
        }
        return handled;
    }

    /** Where the drawable is drawn inside this view, or null when there is none. */
    private RectF getDisplayRect() {
        Drawable d = getDrawable();
        if (d == null) {
            return null;
        }
        int contentW = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentH = getHeight() - getPaddingTop() - getPaddingBottom();
        RectF rect;
        if (getScaleType() == ScaleType.FIT_XY || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            // Drawn stretched over the whole content area.
            rect = new RectF(0, 0, contentW, contentH);
        } else {
            rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            getImageMatrix().mapRect(rect);
        }
        rect.offset(getPaddingLeft(), getPaddingTop());
        return rect.isEmpty() ? null : rect;
    }
}
