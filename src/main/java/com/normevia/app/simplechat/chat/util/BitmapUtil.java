/*
 * Computes a display size for a drawable from its intrinsic width and height. The longer side is
 * capped at 400 and the other side is scaled to keep the ratio. If the shorter side ends up under
 * 150, it is raised to 150 and the longer side is recomputed, again capped at 400.
 */
package com.normevia.app.simplechat.chat.util;

import android.graphics.drawable.Drawable;

public class BitmapUtil {
    /**
     * 获取图片显示尺寸
     */
    public static ImageSize getImageSize(Drawable drawable) {
        ImageSize imageSize = new ImageSize();
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Integer division picks the branch, so sides under 400 both give 0. For example, 1000x300
        // gives 2>0 and takes the width branch, but 300x200 gives 0>0 and falls to the height
        // branch even though it is wider.
        if (width/400>height/400){
            if (width >= 400) {
                imageSize.setWidth(400);
                imageSize.setHeight( (400 * height)/width);
            } else {
                imageSize.setWidth(width);
                imageSize.setHeight(height);
            }
            // Example: for 1000x300 the height is 120, under 150, so it becomes 150. Then min is
            // 1000*150/300=500, and the width is capped at 400.
            if ((width >= 400 ? (400 * height) / width : height) < 150) {
                imageSize.setHeight(150);
                int min = (width * 150) / height;
                if (min>400){
                    imageSize.setWidth(400);
                }else {
                    imageSize.setWidth(min);
                }
            }
        }else {
            if (height >= 400) {
                imageSize.setHeight(400);
                imageSize.setWidth((400 * width)/height);
            } else {
                imageSize.setHeight(height);
                imageSize.setWidth(width);
            }
            if ((height >= 400 ? (400 * width) / height : width) < 150) {
                imageSize.setWidth(150);
                int min = (height * 150) / width;
                if (min>400){
                    imageSize.setHeight(400);
                }else {
                    imageSize.setHeight(min);
                }
            }
        }
        return imageSize;
    }
}
