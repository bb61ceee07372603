/*
 * Clips the image to a shape with cut corners. Each draw rebuilds one path from the current size,
 * an octagon plus a rounded rectangle both sized by rate, then clips the canvas to it and lets the
 * base view draw the picture inside.
 */
package com.normevia.app.simplechat.view.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * @description: 按宽高比例裁剪出圆角的图像
 */
public class RadiusImageView extends AppCompatImageView{
    private Path path;

    /**
     * Fraction of each side taken by a corner; with 0.3 a 200×100 view cuts its top left corner
     * from (0,30) to (60,0).
     */
    float rate = 0.3f;

    public RadiusImageView(Context context) {
        super(context);
        init(context);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        float radius = rate;
        // Reset so the outline from the previous frame, built for an older size, is not appended
        // to again.
        path.reset();
        path.moveTo(0, height * rate);
        path.lineTo(width * rate, 0);

        path.lineTo(width * (1 - rate), 0);

        path.lineTo(width, height * rate);

        path.lineTo(width, height * (1 - rate));

        path.lineTo(width * (1 - rate), height);

        path.lineTo(width * rate, height);

        path.lineTo(0, height * (1 - rate));

        path.lineTo(0, height * rate);


        // The corner radii reuse rate, so the same 200×100 view gets 60 by 30 elliptical corners.
        // Both outlines wind clockwise, so under the default fill the clip covers their union.
        path.addRoundRect(0, 0, width, height,width*radius,height*radius, Path.Direction.CW);
        // The clip must come before super.onDraw so that image pixels outside the outline are
        // never painted.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
