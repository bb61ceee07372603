/*
 * Decodes QR codes with ZXing. The path overload first reads only the image bounds, picks a
 * power-of-two sample size, decodes the reduced bitmap and passes it to the bitmap overload. That
 * overload builds a luminance source from the pixels and runs MultiFormatReader limited to QR
 * codes. Both return null on any failure and run synchronously, which is why callers use a worker
 * thread.
 */
package com.normevia.app.simplechat.util.qrcode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * 识别图片中的二维码（在子线程调用）
 */
public class QRCodeParseUtils {

    /**
     * 识别图片文件中的二维码（图片按比例缩小后识别）
     */
    public static String syncDecodeQRCode(String picturePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picturePath, options);
        int sampleSize = 1;
        // Keeps doubling while another halving still leaves both sides at 400 or more. Example:
        // 3000x2000 gives 2 (1500x1000), then 4 (750x500); at 8 the sides would be 375x250, so 4
        // is used.
        while (options.outHeight / (sampleSize * 2) >= 400 && options.outWidth / (sampleSize * 2) >= 400) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        // If the file cannot be decoded, decodeFile returns null and the bitmap overload returns
        // null.
        return syncDecodeQRCode(BitmapFactory.decodeFile(picturePath, options));
    }

    /**
     * 返回二维码内容，识别不到返回 null
     */
    public static String syncDecodeQRCode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // One int per pixel, filled in row order with stride equal to the width, as
            // RGBLuminanceSource expects.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
            // TRY_HARDER spends more time searching in exchange for finding codes that are harder
            // to read.
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            Result result = new MultiFormatReader().decode(binaryBitmap, hints);
            return result.getText();
        } catch (Exception e) {
            return null;
        }
    }
}
