/*
 * Stand-in for Qiniu short video's PLShortVideoTranscoder (com.qiniu.pili.droid.shortvideo; no
 * registry here serves it). The video encoder is not rebuilt: transcode logs the requested size,
 * bitrate and rotation and copies the source file to the destination on a background thread, then
 * reports progress 1 and success with the destination path (or failure with ERROR_IO if the copy
 * fails), on that thread as the SDK does. A destination under the device's storage whose folder
 * cannot be made on this machine is kept under the storage that Robolectric gives the device.
 */
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PLShortVideoTranscoder {

    private static final String TAG = "PLShortVideoTranscoder";

    /** Where a device keeps its shared storage. */
    private static final String DEVICE_STORAGE = "/storage/emulated/0";

    /** The failure code this stand-in reports when the copy fails. */
    private static final int ERROR_IO = -1;

    private final String srcFilePath;
    private final String dstFilePath;

    public PLShortVideoTranscoder(Context context, String srcFilePath, String dstFilePath) {
        this.srcFilePath = srcFilePath;
        this.dstFilePath = dstFilePath;
    }

    public boolean transcode(int width, int height, int bitrate, int rotateBy, final PLVideoSaveListener listener) {
        Log.i(TAG, "transcode (stand-in, copies the file): " + srcFilePath + " -> " + dstFilePath
                + " " + width + "x" + height + " bitrate " + bitrate + " rotate " + rotateBy);
        new Thread(() -> {
            try {
                File dst = new File(dstFilePath);
                if (dstFilePath.startsWith(DEVICE_STORAGE + "/") && !dst.getParentFile().isDirectory() && !dst.getParentFile().mkdirs()) {
                    dst = new File(Environment.getExternalStorageDirectory(), dstFilePath.substring(DEVICE_STORAGE.length()));
                }
                copy(new File(srcFilePath), dst);
            } catch (IOException e) {
                Log.e(TAG, "transcode failed", e);
                listener.onSaveVideoFailed(ERROR_IO);
                return;
            }
            listener.onProgressUpdate(1f);
            listener.onSaveVideoSuccess(dstFilePath);
        }, "PLShortVideoTranscoder").start();
        return true;
    }

    private static void copy(File src, File dst) throws IOException {
        File parent = dst.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot make folder " + parent);
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }
}
