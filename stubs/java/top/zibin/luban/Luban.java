/*
 * Stand-in for Luban (top.zibin.luban; no registry here serves it): compresses images on a
 * background thread. An image larger than ignoreBy KB is decoded with an inSampleSize that brings
 * its long side to 1280 px or less and written as a JPEG (quality 60) into the target
 * folder; a smaller one is handed back as it is. onStart, onSuccess(file) and onError run on the
 * main thread.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Compresses each loaded file in turn on one shared daemon thread and reports each result on the
 * main thread. Unlike Luban, which turns a JPEG upright from its EXIF orientation, this stub
 * writes the pixels as stored.
 */
public class Luban {

    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "luban");
        t.setDaemon(true);
        return t;
    });

    private final Context context;
    private final List<File> files;
    private final int leastCompressSize;
    private final String targetDir;
    private final OnCompressListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private Luban(Builder builder) {
        this.context = builder.context;
        this.files = builder.files;
        this.leastCompressSize = builder.leastCompressSize;
        this.targetDir = builder.targetDir;
        this.listener = builder.listener;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    private void launch() {
        for (final File file : files) {
            EXECUTOR.execute(() -> {
                post(() -> listener.onStart());
                try {
                    File result = file.length() > ((long) leastCompressSize << 10) ? compress(file) : file;
                    post(() -> listener.onSuccess(result));
                } catch (Exception e) {
                    post(() -> listener.onError(e));
                }
            });
        }
    }

    private void post(Runnable r) {
        if (listener != null) {
            handler.post(r);
        }
    }

    private File compress(File source) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        options.inSampleSize = computeSize(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("not an image: " + source);
        }
        File dir = targetDir != null ? new File(targetDir) : new File(
                context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(),
                "luban_disk_cache");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot make folder " + dir);
        }
        File target = new File(dir, System.currentTimeMillis() + "" + (int) (Math.random() * 1000) + ".jpg");
        try (FileOutputStream out = new FileOutputStream(target)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out)) {
                throw new IOException("cannot write " + target);
            }
        } finally {
            bitmap.recycle();
        }
        return target;
    }

    /** The smallest power of two that brings the long side to 1280 px or less. */
    private static int computeSize(int width, int height) {
        int longSide = Math.max(width, height);
        int sample = 1;
        // Luban picks its sample size from the side ratio and fixed size bands, so the results
        // differ. A 4000 x 3000 photo gets 4 here, because 4000/2 = 2000 is still over 1280, where
        // Luban uses 2.
        while (longSide / sample > 1280) {
            sample *= 2;
        }
        return sample;
    }

    public static class Builder {
        private final Context context;
        private final List<File> files = new ArrayList<>();
        private int leastCompressSize = 100;
        private String targetDir;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            files.add(file);
            return this;
        }

        /** Images of this many KB or less are not compressed. */
        public Builder ignoreBy(int size) {
            this.leastCompressSize = size;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            new Luban(this).launch();
        }
    }
}
