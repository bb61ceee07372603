/*
 * Wraps Glide image requests for ImageViews: each static method builds one request from a URL or
 * path, adds a placeholder, error image, cropping, disk caching or a custom target as needed, and
 * hands it to Glide, which loads it asynchronously. loadImageOrGif sends a path to loadGifImage or
 * loadImageView by its suffix, and loadImageView passes its result to ImageViewTarget, which
 * resizes the view to the image. loadNetGif reads per-frame delays from Glide's GIF internals by
 * reflection to time one pass of the animation. No state is kept between calls.
 */
package com.normevia.app.simplechat.util.glide;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.normevia.app.simplechat.MyApplication;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.util.empty.EmptyUtils;

import indi.liyi.viewer.ImageLoader;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 图片加载
 */
public class GlideUtils {
    /**
     * 基础加载图片
     *
     * @param context   上下文
     * @param url       图片地址
     * @param imageView imageView
     */
    public static void loadImgSimple(Context context, String url, ImageView imageView) {
        // The same placeholder drawable is used while loading and on error, so a failed load looks
        // the same as one still in progress.
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_placeholder)
                .into(imageView);
    }

    /**
     * 基础加载图片
     *
     * @param context   上下文
     * @param url       图片地址
     * @param imageView imageView
     */
    public static void loadImg(Context context, String url, ImageView imageView) {
        // Glide.with throws on a destroyed Activity, so such a request is dropped; a null context
        // also returns with nothing loaded.
        if (context == null) return;
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed())
                return;
        }
        // DiskCacheStrategy.ALL keeps both the fetched data and the decoded result on disk, so
        // repeat loads of the same URL can skip the network.
        Glide.with(context).load(url).apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }


    public static void loadImgAsCenter(Context context, String url, ImageView imageView) {
        // centerCrop scales the image to fill the view on both axes and trims the overflow around
        // the center.
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_placeholder)
                .apply(new RequestOptions().centerCrop())
                .into(imageView);
    }

    /**
     * 基础加载图片 圆形
     *
     * @param context   上下文
     * @param url       图片地址
     * @param imageView imageView
     */
    public static void loadImgAsCircle(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(new RequestOptions().circleCrop()).into(imageView);
    }

    /**
     * 基础加载图片 圆形带边框
     *
     * @param context       上下文
     * @param url           图片地址
     * @param imageView     imageView
     * @param borderWidthPx 边框宽度
     * @param borderColor   边框颜色
     */
    public static void loadImgAsCircle(Context context, String url, ImageView imageView, int borderWidthPx, int borderColor) {
        // Returns before any request is made when EmptyUtils.isNotEmpty rejects the view.
        if (!EmptyUtils.isNotEmpty(imageView)) return;
        // The border-drawing transformation, built from the width in pixels and the color, is the
        // only transformation on this request.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new GlideCircleWithBorder(borderWidthPx, borderColor));
        Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }


    public static void loadNetGif(Context context, String gifPath, final ImageView view) {
        // asGif makes the request deliver a GifDrawable, which the listener below needs for its
        // frame data.
        Glide.with(context)

                .asGif()

                .load(gifPath)

                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // The failure is only logged, posted to the view's message queue after one
                        // millisecond.
                        view.postDelayed(() -> Log.e("TAG", "莎莎哈啊"), 1);
                        // Returning false leaves the rest of the failure handling to Glide, which
                        // then notifies the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        try {
                            // state, GifState.frameLoader and GifFrameLoader.gifDecoder are
                            // private Glide fields, so each must be made accessible before it is
                            // read; a renamed field ends in the catch blocks, and the total delay
                            // is never posted.
                            Field gifStateField = GifDrawable.class.getDeclaredField("state");

                            gifStateField.setAccessible(true);

                            Field frameLoaderField = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");

                            frameLoaderField.setAccessible(true);

                            Field gifDecoderField = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");

                            gifDecoderField.setAccessible(true);

                            Class<?> gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");

                            // Values are read in order from the drawable down to its decoder,
                            // since each field lives on the object read just before it.
                            Object gifState = gifStateField.get(resource);
                            Object frameLoader = frameLoaderField.get(gifState);
                            Object gifDecoder = gifDecoderField.get(frameLoader);

                            Method getDelay = gifDecoderClass.getDeclaredMethod("getDelay", int.class);

                            getDelay.setAccessible(true);

                            // 获取总帧数
                            int count = resource.getFrameCount();
                            // -1 is Glide's loop-forever count, so the animation repeats without
                            // end whatever count the GIF data holds.
                            resource.setLoopCount(-1);
                            int delay = 0;
                            // Sums the display time of every frame, in milliseconds, to get the
                            // length of one pass; for three frames of 100, 100 and 200 ms, delay
                            // ends at 400.
                            for (int i = 0; i < count; i++) {

                                delay += (int) getDelay.invoke(gifDecoder, i);
                            }

                            // The runnable runs one full pass after the resource is ready, timed
                            // on the view's handler.
                            view.postDelayed(() -> {

                                // 循环次数达完后的操作

                            }, delay);
                        } catch (NoSuchFieldException e) {

                        } catch (ClassNotFoundException e) {

                            e.printStackTrace();
                        } catch (IllegalAccessException e) {

                            e.printStackTrace();
                        } catch (NoSuchMethodException e) {

                            e.printStackTrace();
                        } catch (InvocationTargetException e) {

                            e.printStackTrace();
                        }

                        // Returning false lets Glide still deliver the drawable to the view.
                        return false;

                    }
                })
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view);
    }


    public static void loadChatImage(Context context, String uri, ImageView imageView) {
        // The request is bound to the view's own context rather than the passed one, so it follows
        // the lifecycle of the view's screen.
        Glide.with(imageView.getContext())
                .load(uri)
                // 使图片填充满控件
                .apply(new RequestOptions()
                        .centerCrop())
                .into(imageView);
    }

    /**
     * 加载空间图片
     *
     * @param filePath  文件路径
     * @param imageView imageView
     */
    public static void loadImageView(final Context context, final String filePath,
                                     final ImageView imageView) {
        // Bound to the application context, so the request is not cancelled along with an
        // Activity; dontAnimate drops the cross-fade, and ImageViewTarget sizes the view to the
        // loaded image.
        Glide.with(MyApplication.getContext())
                .load(filePath)
                .dontAnimate()
                .placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_placeholder)
                .into(new ImageViewTarget(imageView));
    }


    /**
     * 加载Gif图片
     *
     * @param context   上下文
     * @param filePath  文件路径
     * @param imageView imageView
     */
    public static void loadGifImage(final Context context, final String filePath,
                                    final ImageView imageView) {
        // Also bound to the application context; without asGif, Glide picks an animated or a
        // static drawable from the data itself, and no placeholder shows while loading.
        Glide.with(MyApplication.getContext())
                .load(filePath)
                .error(R.drawable.img_placeholder)
                .into(imageView);
    }

    /**
     * 加载图片或者Gif
     *
     * @param mContext 上下文
     * @param img      img
     * @param img_gif  gif
     * @param uri      加载地址
     * @param callback 返回
     */
    public static void loadImageOrGif(Context mContext, ImageView img, ImageView img_gif, String uri, ImageLoader.LoadCallback callback) {
        // The suffix test lowercases first, so "a.GIF" takes the GIF branch; a null uri throws
        // NullPointerException here. Exactly one of the two views is left visible.
        if (uri.toLowerCase().endsWith("gif")) {
            img.setVisibility(View.GONE);
            img_gif.setVisibility(View.VISIBLE);
            loadGifImage(mContext, uri, img_gif);
        } else {
            img_gif.setVisibility(View.GONE);
            img.setVisibility(View.VISIBLE);
            loadImageView(mContext, uri, img);
        }

    }

}
