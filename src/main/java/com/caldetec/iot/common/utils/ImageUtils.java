/*
 * Encodes Android bitmaps as JPEG or PNG and writes them to files, with one routine that lowers
 * JPEG quality step by step to fit a kilobyte limit. The methods are static and independent and
 * share no state, and each one encodes the whole image into memory before writing it out.
 */
package com.caldetec.iot.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {

/**
 * 把bitmap以JPEG格式写入指定文件
 */
public static File getFile(Bitmap bm, String filePath) {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();//创建一个字节数组输出流

    // Quality is fixed at 50, so the output is always lossy JPEG whatever the source format was.
    bm.compress(Bitmap.CompressFormat.JPEG, 50, baos);//把压缩后的数据存放到baos中

    File files = new File(filePath);

    try {

        // createNewFile returns false for an existing file, which the stream then truncates; a
        // missing parent directory throws here, the error is only printed, and the returned File
        // may not exist.
        files.createNewFile();//创建文件

        try (FileOutputStream fos = new FileOutputStream(files)) {//创建文件输出流

        InputStream isBm = new ByteArrayInputStream(baos.toByteArray());//创建输入流

        byte[] buffer = new byte[1024 * 100];//100k的缓冲区

        int count = 0;

        while ((count = isBm.read(buffer)) != -1) {

            fos.write(buffer, 0, count);//写入数据

        }

        fos.close();//关流
        }

    } catch (Exception e) {

        e.printStackTrace();

    }

    return files;

}

/**
 * 保存bitmap图片
 */
public static File saveBitmap(Bitmap bitmap, String fileName) {

    //1,判断SD卡状态
    if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
        Log.e("tag", "saveBitmap failure : " + "sdcard not mounted");
        return null;
    }

    File file = null;

    try {
        //2,在内存卡上创建一个文件
        file = new File(fileName);

        if (!file.exists()) {
            File parentFile = file.getParentFile();
            parentFile.mkdirs();
            file.createNewFile();
        }

        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {

        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);

        fileOutputStream.flush();

        fileOutputStream.close();
        }

    } catch (IOException e) {
        Log.e("tag", "saveBitmap: " + e.getMessage());
        return null;
    }
    Log.i("tag", "saveBitmap success: " + file.getAbsolutePath());
    return file;
}

/**
 * 把超过最大上限的图片进行压缩
 */
public static File compressImageToSD(String sourcePath, long maxSize) {

    Bitmap bitmap = BitmapFactory.decodeFile(sourcePath);

    long size;

    ByteArrayOutputStream baos = new ByteArrayOutputStream();

    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

    // Sizes are whole kilobytes by integer division, so for example 1500 bytes counts as 1.
    size = baos.toByteArray().length / 1024;

    int quality;

    // maxSize must be positive, because zero throws ArithmeticException here. The ratio picks the
    // starting quality: 1200 KB against a 200 KB limit gives 6, so quality starts at 20.
    long res = size / maxSize;

    if (res > 5) {

        quality = 20;

    } else if (res > 4) {

        quality = 25;

    } else if (res > 3) {

        quality = 30;

    } else if (res > 2) {

        quality = 50;

    } else {

        quality = 90;

    }

    // Each pass re-encodes the original bitmap and then lowers quality by 10. Starting from 20,
    // only 20 and 10 are tried before quality hits 0, so the result can still exceed maxSize. If
    // the quality-100 encoding already fits, that encoding is written.
    while (size > maxSize && quality > 0) {

        baos.reset();

        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

        quality -= 10;

        size = baos.toByteArray().length / 1024;

    }

    ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());

    File source = new File(sourcePath);

    // Output goes into a directory beside the source named compress_ plus the source file name,
    // and each call adds a new file there named by the current milliseconds.
    File dir = new File(source.getParentFile(), "compress_" + source.getName());

    if (!dir.exists()) {

        dir.mkdirs();

    }

    String filename = System.currentTimeMillis() + ".jpg";

    File fileTosave = new File(dir, filename);

    try {

        try (FileOutputStream fos = new FileOutputStream(fileTosave)) {

        // For a ByteArrayInputStream, available() is the remaining byte count, so the whole image
        // is normally copied in one read.
        byte[] buffer = new byte[isBm.available()];

        int byteCount = 0;

        while ((byteCount = isBm.read(buffer, 0, buffer.length)) != -1) {

            fos.write(buffer, 0, byteCount);

        }

        fos.flush();

        fos.close();

        isBm.close();
        }

    } catch (FileNotFoundException e) {

        e.printStackTrace();

    } catch (IOException e) {

        e.printStackTrace();

    }

    return fileTosave;

}

/**
 * bitmap转化为byte数组
 */

public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    // PNG is lossless, so the quality value of 100 does not change the bytes.
    bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
    if (needRecycle) {
        // The bitmap is recycled only after compress has produced the bytes, and the caller must
        // not use it afterwards.
        bmp.recycle();
    }
    byte[] result = output.toByteArray();
    try {
        output.close();
    } catch (Exception e) {
        e.printStackTrace();
    }
    return result;
}
}
