/*
 * Captures a View's drawing cache as a Bitmap and writes it as a JPEG, either to the public
 * Downloads directory with media-scanner broadcasts so it appears in the gallery, or to the app's
 * private files directory. Both save paths build the cache themselves, name the file from the
 * current millisecond time plus a fixed suffix, and show a toast on success. The public save
 * recycles the bitmap and destroys the view's cache afterwards, while the private save leaves both
 * in place.
 */
package com.caldetec.iot.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenshotUtil {
    /**
     * The returned bitmap belongs to the view's cache and may be null, as saveBitmap checks; it
     * stays cached until destroyDrawingCache.
     */
    public static Bitmap createBitmap(View layout){
        layout.buildDrawingCache();
        Bitmap bitmap = layout.getDrawingCache();
        return bitmap;
    }
    /**
     * Returns true when the path already exists or mkdirs manages to create it.
     */
    static boolean fileIsExist(String strFile) {
        File f = new File(strFile);
        if (!f.exists()) {
            return f.mkdirs();
        }

        return true;
    }
    /**
     * A failure to open or write the file prints the stack trace and returns without the toast or
     * scan broadcast.
     */
    public static void saveBitmap(Activity  activity,View layout) {
        layout.buildDrawingCache();
        Bitmap bitmap = layout.getDrawingCache();
        if (bitmap==null){
            LogUtils.e("image_error","--------");
            return;
        }
        //保存截屏的图片
        String fileName = System.currentTimeMillis() + "car.jpg";
        // Either branch yields Downloads/<millis>car.jpg, e.g. 123car.jpg at a clock of 123 ms.
        String savePath;
        if (Build.BRAND.equals("Xiaomi")){
            String sdStatuss= Environment.getExternalStorageDirectory().getPath();
            savePath=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+File.separator+fileName;
        }else {
            savePath=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+File.separator+fileName;
        }
        LogUtils.e("fucking_path",savePath);
        File file = new File(savePath);
        // Removes any file with the same millisecond-based name before writing.
        if(file.exists()){
            file.delete();
        }
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // Compressing a recycled bitmap throws, so a recycled cache is skipped; the file is
            // then left empty but the flow still goes on to the scan and toast.
            if (!bitmap.isRecycled()) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            }
            fos.flush();
            fos.close();
            onSaveSuccess(file, activity);
            // Recycling comes only after the write; destroying the cache then makes the next
            // capture rebuild it instead of reusing the recycled bitmap.
            bitmap.recycle();
            layout.destroyDrawingCache();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        ToastHelper.show(activity,"保存成功");
        Log.e("suc--",savePath);
        // 最后通知图库更新
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + savePath)));
    }

    /**
     * Posts the media-scan broadcast to the UI thread, so it is sent from there whichever thread
     * saveBitmap runs on.
     */
    private static void onSaveSuccess(final File file,final Activity activity){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            }
        });

    }
    /**
     * Saves into <filesDir>/images/ at quality 80; no scan broadcast is sent, and the bitmap and
     * cache are not released.
     */
    public static void saveBitmaps(View save, Context cxt) {
        //保存截屏的图片
        String fileName = System.currentTimeMillis() + "car.jpg";
        save.buildDrawingCache();
        Bitmap bitmap = save.getDrawingCache();
        if (bitmap == null) {
            return;
        }
        String storage = cxt.getFilesDir() + "/images/";
        Log.d("Save Bitmap", "Ready to save picture");
        // 检测保存路径是否存在
        Log.d("Save Bitmap", "Save Path=" + storage);
        String folder = storage;
        // Creates the images folder on first use; if that fails, the capture is dropped with only
        // a log line.
        if (!fileIsExist(folder)) {
            Log.d("Save Bitmap", "TargetPath isn't exist");
            return;
        }
        //存入的图片的名字
        String targetPath = folder + fileName;
        File myCaptureFile = new File(targetPath);
        // try-with-resources closes the stream again after the explicit close, which has no
        // further effect on a FileOutputStream.
        try (FileOutputStream out = new FileOutputStream(myCaptureFile)) {
            // Bitmap.CompressFormat.JPEG JPG图片的输出格式，80压缩图片的质量
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
            out.close();
            ToastHelper.show(cxt,"保存成功");
            Log.d("Save Bitmap", "The picture is save to your phone!");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
