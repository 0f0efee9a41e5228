/*
 * Stand-in for PhotoView's PhotoViewAttacher (com.photoview; no registry here serves it): only its
 * tap listener interface, which PhotoView.setOnPhotoTapListener takes.
 */
package com.photoview;

import android.view.View;

public class PhotoViewAttacher {

    private PhotoViewAttacher() {
    }

    public interface OnPhotoTapListener {

        /**
         * A tap on the shown image; x and y are the tap's place in the image as fractions of its
         * width and height (0..1).
         */
        void onPhotoTap(View view, float x, float y);

        /** A tap on the view beside the shown image. */
        void onOutsidePhotoTap();
    }
}
