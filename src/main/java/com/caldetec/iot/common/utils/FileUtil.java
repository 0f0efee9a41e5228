package com.caldetec.iot.common.utils;

import android.content.Context;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

public class FileUtil {

    private static final AtomicInteger COUNTER = new AtomicInteger();

    /**
     * A new, unused path for an image file: "temp/" in the app's external files folder (its
     * internal files folder when there is no external storage), named prefix + time + counter +
     * ".jpg". The folder is created; the file is not.
     */
    public static String generateImagePath(String prefix, Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, "temp");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String name = prefix + System.currentTimeMillis() + "_" + COUNTER.incrementAndGet() + ".jpg";
        return new File(dir, name).getAbsolutePath();
    }
}
