/*
 * Subclass of RadiusImageView with no added behavior; its three constructors only forward their
 * arguments to the matching parent constructors.
 */
package com.normevia.app.simplechat.view.imageview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆角头像：与 RadiusImageView 相同的圆角裁剪，布局和数据绑定里用这个名字
 */
public class RoundImageView extends RadiusImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
