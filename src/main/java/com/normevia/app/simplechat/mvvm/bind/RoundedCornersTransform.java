/*
 * Crops a bitmap to the target's aspect ratio around its centre and draws it as a Glide bitmap
 * transformation with rounded corners. Any corner whose flag is off is painted square again.
 * transform picks the crop size, scales the radius into source pixels and shifts a clamped shader
 * so the crop stays centred. It then draws one rounded rectangle and patches the unflagged
 * corners. Corner flags come only from setNeedCorner and default to false. If setNeedCorner is
 * never called, all four corners are squared off. The radius and corner mask feed the disk cache
 * key, equals and hashCode, so transforms with different settings are cached apart.
 */
package com.normevia.app.simplechat.mvvm.bind;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class RoundedCornersTransform implements Transformation<Bitmap> {
    /**
     * Prefix written first into the disk cache key.
     */
    private final String ID = "com.bumptech.glide.transformations.FillSpace";
    private final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);
    /**
     * Glide's shared pool, taken from the context at construction. It supplies the output bitmap
     * and receives it back through the returned BitmapResource.
     */
    private BitmapPool mBitmapPool;
    private float radius;
    private boolean isLeftTop;
    private boolean isRightTop;
    private boolean isLeftBottom;
    private boolean isRightBotoom;

    public RoundedCornersTransform(Context context, float radius) {
        mBitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
    }

    public void setNeedCorner(boolean isLeftTop, boolean isRightTop, boolean isLeftBottom, boolean isRightBotoom) {
        this.isLeftTop = isLeftTop;
        this.isRightTop = isRightTop;
        this.isLeftBottom = isLeftBottom;
        this.isRightBotoom = isRightBotoom;
    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap bitmap = resource.get();

        int width;
        int height;

        // Keeps the target's aspect ratio and takes the largest crop the source allows. For
        // example, a 1000x800 source with a 200x100 target first tries 1000x500. That fits, so dx
        // is 0 and dy is (800-500)/2 = 150.
        if (outWidth > outHeight) {
            width = bitmap.getWidth();
            height = (int) (width * ((float) outHeight / (float) outWidth));
            // If the matching height would exceed the source, the height is pinned to the source
            // instead and the width is recomputed from it.
            if (height > bitmap.getHeight()) {
                height = bitmap.getHeight();
                width = (int) (height * ((float) outWidth / (float) outHeight));
            }
        } else if (outWidth < outHeight) {
            height = bitmap.getHeight();
            width = (int) (height * ((float) outWidth / (float) outHeight));
            if (width > bitmap.getWidth()) {
                width = bitmap.getWidth();
                height = (int) (width * ((float) outHeight / (float) outWidth));
            }
        } else {
            // A square target uses the shorter source side for both sides.
            width = height = Math.min(bitmap.getWidth(), bitmap.getHeight());
        }

        // Expresses the radius in crop pixels so it keeps its size relative to the output. In the
        // 1000x500 crop with a 100-pixel output height, a radius of 10 becomes 10*500/100 = 50.
        float radius = this.radius * (float) height / (float) outHeight;

        // Falls back to a freshly created ARGB_8888 bitmap when the pool returns null.
        Bitmap result = mBitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        int dx = (bitmap.getWidth() - width) / 2;
        int dy = (bitmap.getHeight() - height) / 2;
        // The shader would otherwise sample from the source's top-left corner. The negative
        // translation makes pixel (0,0) of the result read from (dx,dy), centring the crop.
        if (dx != 0 || dy != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-dx, -dy);
            paint.getShader().setLocalMatrix(matrix);
        }
        paint.setAntiAlias(true);
        RectF rectf = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
        //绘制上下左右四个角
        canvas.drawRoundRect(rectf, radius, radius, paint);
        //左上角
        if (!isLeftTop) {
            // Each square is painted with the same shader over the rounded corner, which restores
            // that corner to a sharp edge.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        //右上角
        if (!isRightTop) {
            canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint);
        }
        //左下角
        if (!isLeftBottom) {
            canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        }
        //右下角
        if (!isRightBotoom) {
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
        }

        return BitmapResource.obtain(result, mBitmapPool);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius enters the key truncated to an int and written as 4 big-endian bytes,
        // followed by a single byte holding the corner mask.
        messageDigest.update(ByteBuffer.allocate(4).putInt((int) radius).array());
        messageDigest.update((byte) cornerMask());
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hashCode depend on radius and the corner flags.
        return o instanceof RoundedCornersTransform && ((RoundedCornersTransform) o).radius == this.radius
                && ((RoundedCornersTransform) o).cornerMask() == cornerMask();
    }

    @Override
    public int hashCode() {
        // Mixes a fixed seed with the float radius and the corner mask, matching the fields equals
        // compares.
        return Util.hashCode(722809441, Util.hashCode(radius, cornerMask()));
    }

    private int cornerMask() {
        // Packs the four flags into bits 1, 2, 4 and 8. For example, rounding only the top-left
        // and bottom-right corners gives 1|8 = 9.
        return (isLeftTop ? 1 : 0) | (isRightTop ? 2 : 0) | (isLeftBottom ? 4 : 0) | (isRightBotoom ? 8 : 0);
    }
}
