/*
 * A Glide target that, on success, resizes its ImageView to the size BitmapUtil computes from the
 * loaded drawable and then shows it; when the request is cleared it falls back to the placeholder,
 * and on failure it leaves the view as it is.
 */
package com.normevia.app.simplechat.util.glide;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.normevia.app.simplechat.chat.util.BitmapUtil;
import com.normevia.app.simplechat.chat.util.ImageSize;

class ImageViewTarget extends CustomViewTarget<ImageView, Drawable> {

    public ImageViewTarget(ImageView ivPic) {
        super(ivPic);
    }

    /**
     * Shows the placeholder when the request is cleared, so the view no longer holds the loaded drawable.
     */
    @Override
    protected void onResourceCleared(Drawable placeholder) {
        view.setImageDrawable(placeholder);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {

    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        ImageSize imageSize = BitmapUtil.getImageSize(resource);

        //绑定原始显示需求
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The size is written into the existing layout params and set back on the view, so a
        // relayout at the new size is requested before the drawable is shown.
        layoutParams.width = imageSize.getWidth();
        layoutParams.height = imageSize.getHeight();

        view.setLayoutParams(layoutParams);

        view.setImageDrawable(resource);
    }
}
