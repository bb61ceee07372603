package com.normevia.app.simplechat.util.image;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.normevia.app.simplechat.util.toast.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片保存到相册
 */
public class ImageUtil {

    /**
     * 把图片存到系统相册目录（Pictures）并通知媒体库
     */
    public static void saveMyBitmap(Context context, Bitmap bitmap, String fileName) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            ToastUtils.show("图片已保存到相册");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("图片保存失败");
        }
    }
}
