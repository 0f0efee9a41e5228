/*
 * Renders a string as a QR code bitmap the size of an ImageView's current width and height. The
 * view is only read for its size, never updated. It returns null when the view has not been laid
 * out yet or when encoding fails.
 */
package com.google.zxing.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class CreateQcodeUtil {

    public static Bitmap createCode(String str,ImageView iv) {

        String filePath =str;
        // 最终生成的二维码
        Bitmap mBitmap;
        int QR_WIDTH=iv.getWidth();
        int QR_HEIGHT=iv.getHeight();
        if (QR_WIDTH <= 0 || QR_HEIGHT <= 0) {
            // Not laid out yet: no size to draw into, so callers get null.
            return null;
        }

        QRCodeWriter writer = new QRCodeWriter();

        String text = filePath;
        Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
        // The UTF-8 hint makes non-ASCII text encode as UTF-8 bytes.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");//编码方式

        BitMatrix martix = null;
        try {
            martix = writer.encode(text, BarcodeFormat.QR_CODE,
                    QR_WIDTH, QR_HEIGHT, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }

        // 二维矩阵转为一维像素数组,也就是一直横着排了
        int[] pixels = new int[QR_WIDTH * QR_HEIGHT];

        // Row-major order, index y * width + x: at width 200, module (3, 1) lands at index 203.
        for (int y = 0; y < QR_HEIGHT; y++) {
            for (int x = 0; x < QR_WIDTH; x++) {
                // Set modules become opaque black and clear ones become opaque white.
                if (martix.get(x, y)) {
                    pixels[y * QR_WIDTH + x] = 0xff000000;
                } else {
                    pixels[y * QR_WIDTH + x] = 0xffffffff;
                }

            }
        }

        // 生成二维码图片的格式，使用RGB_565
        mBitmap = Bitmap.createBitmap(pixels, QR_WIDTH, QR_HEIGHT,
                Bitmap.Config.RGB_565);

        return mBitmap;
    }
}
