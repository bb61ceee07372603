/*
 * Opens the PictureSelector gallery, camera and full-screen preview with one fixed set of options,
 * and turns a picked LocalMedia into a file path. The head shortcuts fix image-only, single
 * selection, no camera tile and cropping on, then call showPhoto, which turns GIFs off before
 * handing everything to showPhoto4Gif. showCamera is a separate chain with the same options.
 * Results reach the caller only through the OnResultCallbackListener, and getPath maps each
 * returned item to the file to use.
 */
package com.normevia.app.simplechat.util.photo;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.normevia.app.simplechat.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.SdkVersionUtils;

import java.util.List;

public class PhotoUtil {

    /**
     * 选择头像
     */
    public static void showPhotoByHead(Activity activity, OnResultCallbackListener<LocalMedia> onResultCallbackListener) {
        // For a head picture: images only, one item, no camera tile in the grid, cropping on; null
        // means nothing is preselected.
        showPhoto(activity, PictureMimeType.ofImage(), PictureConfig.SINGLE, false, true, null, onResultCallbackListener);
    }

    /**
     * 头像选择
     */
    public static void showPhoto(Activity activity, int selectMimeType, int selectionMode,
                                 boolean isCamera, boolean enableCrop, List<LocalMedia> selectionMedia,
                                 OnResultCallbackListener<LocalMedia> onResultCallbackListener) {
        // GIFs are always hidden on this path; call showPhoto4Gif directly to list them.
        showPhoto4Gif(activity, selectMimeType, selectionMode, isCamera, enableCrop, false, selectionMedia, onResultCallbackListener);
    }

    /**
     * 选择图片
     */
    public static void showPhoto4Gif(Activity activity,
                                     int selectMime,
                                     int selectionMode,
                                     boolean isCamera,
                                     boolean enableCrop,
                                     boolean showIsGif,
                                     List<LocalMedia> selectionMedia,
                                     OnResultCallbackListener<LocalMedia> onResultCallbackListener) {
        // When cropping is enabled it is locked to a 1:1 rectangle that can zoom but cannot rotate
        // or be dragged freely, and compression is always on.
        PictureSelector.create(activity)
                .openGallery(selectMime)
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_white_style)// 主题样式
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(selectionMode)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(isCamera)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .enableCrop(enableCrop)// 是否裁剪
                .compress(true)// 是否压缩
                .isGif(showIsGif)// 是否显示gif图片
                .withAspectRatio(1, 1)//裁剪比例
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectionMedia)// 是否传入已选图片
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(onResultCallbackListener);//结果回调
    }

    /**
     * 显示相机
     */
    public static void showCameraByHead(Activity activity, OnResultCallbackListener<LocalMedia> onResultCallbackListener) {
        // Same fixed choices as showPhotoByHead, but the camera opens instead of the gallery.
        showCamera(activity, PictureMimeType.ofImage(), PictureConfig.SINGLE, false, true, null, onResultCallbackListener);
    }

    /**
     * 显示相机
     */
    public static void showCamera(Activity activity,
                                  int selectMime,
                                  int selectionMode,
                                  boolean isCamera,
                                  boolean enableCrop,
                                  List<LocalMedia> selectionMedia,
                                  OnResultCallbackListener<LocalMedia> onResultCallbackListener) {
        // Unlike showPhoto4Gif, GIF display is fixed on here; every other option repeats that
        // method's chain, so a change to shared options has to be made in both places.
        PictureSelector.create(activity)
                .openCamera(selectMime)
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_white_style)// 主题样式
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(selectionMode)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(isCamera)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .enableCrop(enableCrop)// 是否裁剪
                .compress(true)// 是否压缩
                .isGif(true)// 是否显示gif图片
                .withAspectRatio(1, 1)//裁剪比例
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectionMedia)// 是否传入已选图片
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(onResultCallbackListener);//结果回调
    }

    /**
     * 获得选中图片路径
     */
    public static String getPath(LocalMedia media) {
        // Picks one path from the item's state. Cropped but not compressed returns the crop
        // output. Neither cropped nor compressed falls back to the original file. Any compressed
        // item returns the compressed file, cropped or not. Example: isCut true and isCompressed
        // true gives getCompressPath().
        if (media.isCut() && !media.isCompressed()) {
            return media.getCutPath();
        } else if (!media.isCompressed() && (!media.isCut() || !media.isCompressed())) {
            // Where checkedAndroid_Q is true, a null or empty real path is replaced by
            // getAndroidQToPath(). Otherwise getRealPath() is returned as is, even if it is null.
            if (SdkVersionUtils.checkedAndroid_Q()) {
                return media.getRealPath() == null || media.getRealPath().equals("") ? media.getAndroidQToPath() : media.getRealPath();
            } else {
                return media.getRealPath();
            }
        } else {
            return media.getCompressPath();
        }
    }

    /**
     * 打开图片浏览器
     */
    public static void openPhoto(Activity activity, List<LocalMedia> localMediaList, int index) {
        // Shows localMediaList full screen starting at position index; long-press download stays
        // allowed because isNotPreviewDownload is false.
        PictureSelector.create(activity)
                .themeStyle(R.style.picture_white_style)// xml设置主题
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//屏幕方向
                .isNotPreviewDownload(false)//预览图片长按是否可以下载
                .imageEngine(GlideEngine.createGlideEngine())//外部传入图片加载引擎，必传项
                .openExternalPreview(index, localMediaList);
    }
}
