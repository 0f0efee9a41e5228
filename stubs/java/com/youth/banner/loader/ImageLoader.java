/*
 * Stand-in for banner 1.x's ImageLoader (com.youth.banner; no registry here serves it): the app's
 * subclass loads one banner image (whatever object was given to Banner.setImages) into the
 * ImageView the banner made for it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /** The view one banner page shows. */
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
