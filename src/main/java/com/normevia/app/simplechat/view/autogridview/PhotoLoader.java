/*
 * Adapts the image viewer library's ImageLoader to Glide. displayImage loads any resource Glide
 * accepts at its original size, with every disk cache strategy enabled. Glide's loading, ready and
 * failed events are forwarded to the viewer's LoadCallback instead of being shown directly. Each
 * event is skipped when callBack is null.
 */
package com.normevia.app.simplechat.view.autogridview;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import indi.liyi.viewer.ImageLoader;

public class PhotoLoader extends ImageLoader {

    @Override
    public void displayImage(final Object resource, ImageView imageView, final LoadCallback callBack) {
        Glide.with(imageView.getContext())
                .load(resource)
                .diskCacheStrategy(DiskCacheStrategy.ALL)// 缓存设置为全部
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)// 尺寸为原始大小
                .into(new CustomViewTarget<ImageView, Drawable>(imageView) {

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        if (callBack != null) {
                            callBack.onLoadSucceed(resource);
                        }
                    }

                    // Nothing is released here, so when the request is cleared the view keeps
                    // whatever it currently shows.
                    @Override
                    protected void onResourceCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    protected void onResourceLoading(@Nullable Drawable placeholder) {
                        // The base class runs first, then the callback is told the load has
                        // started, along with any placeholder.
                        super.onResourceLoading(placeholder);
                        if (callBack != null) {
                            callBack.onLoadStarted(placeholder);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (callBack != null) {
                            callBack.onLoadFailed(errorDrawable);
                        }
                    }

                });
    }
}
