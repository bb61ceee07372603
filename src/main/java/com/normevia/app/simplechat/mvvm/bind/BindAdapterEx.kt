/*
 * Supplies binding adapters called from layout XML. The image adapters load a URL through Glide
 * with a center crop and, for two of them, rounded corners. The text adapters set
 * keyword-formatted or HTML text, and one adapter chooses a RecyclerView layout manager. Every
 * image and text adapter returns without touching the view when its value is null or empty, so a
 * reused view keeps what it showed before.
 */
package com.normevia.app.simplechat.mvvm.bind

import android.text.Html
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.normevia.app.simplechat.mvvm.fileselector.keywordFormat
import com.normevia.app.simplechat.util.dp.DpUtils

import kotlin.jvm.JvmStatic

/**
 * 数据绑定里的 扩展
 */
object BindAdapterEx {
    /**
     * Uses a fixed 10dp radius, converted to pixels, with only the first two corner flags set.
     * When a layout also sets imgRadius, the two-attribute adapter below is the one data binding
     * matches.
     */
    @JvmStatic
    @BindingAdapter(value = ["imgUrlRadius"], requireAll = true)
    fun setImgUrlRadius(imageView: ImageView, imgUrl: String?) {
        if (!imgUrl.isNullOrEmpty()) {
            val roundTranform = RoundedCornersTransform(
                imageView.context,
                DpUtils.dp2px(imageView.context, 10f).toFloat()
            )
            val options = RequestOptions()
            roundTranform.setNeedCorner(true, true, false, false)
            // CenterCrop runs before the rounding, so the corners are cut on the already-cropped
            // bitmap. The reverse order could crop the rounded corners away.
            options.transform(CenterCrop(), roundTranform)
            Glide.with(imageView.context)
                .load(imgUrl)
                .apply(options).into(imageView)
        }
    }

    /**
     * An empty name leaves the current text. A null keyWords is treated as empty.
     */
    @JvmStatic
    @BindingAdapter(value = ["setTextSpan", "keyWords"], requireAll = true)
    fun setTextSpData(textSpan: TextView, name: String = "", keyWords: String?) {
        if (name.isNotEmpty()) {
            textSpan.text = name.keywordFormat(keyWords ?: "")
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["imgUrlRadius", "imgRadius"], requireAll = true)
    fun setImgUrlRadius2Custom(imageView: ImageView, imgUrl: String?, imgRadius: Int) {
        if (!imgUrl.isNullOrEmpty()) {
            val roundTranform = RoundedCornersTransform(
                imageView.context,
                DpUtils.dp2px(imageView.context, imgRadius.toFloat()).toFloat()
            )
            val options = RequestOptions()
            roundTranform.setNeedCorner(true, true, true, true)
            options.transform(CenterCrop(), roundTranform)
            Glide.with(imageView.context)
                .load(imgUrl)
                .apply(options).into(imageView)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["html"], requireAll = true)
    fun setText2Html(textView: TextView, html: String?) {
        if (!html.isNullOrEmpty()) {
            // The markup is parsed into styled text, so tags such as bold show as styling, not as
            // literal characters.
            textView.text = Html.fromHtml(
                html
            )
        }
    }

    /**
     * RecyclerView 静态绑定 LayoutManager
     * lmType 为 0 时是线性布局，其他为网格布局
     * lmNum 是GridLayoutManager时的 spanCount
     */
    @JvmStatic
    @BindingAdapter(value = ["lmType", "lmNum"], requireAll = true)
    fun setRvLayoutManager(recyclerView: RecyclerView, lmType: Int = 0, lmNum: Int = 0) {
        // lmNum must be at least 1 whenever lmType is non-zero, because GridLayoutManager rejects
        // a smaller span count. Both attributes must appear in the XML, so the Kotlin defaults do
        // not apply there.
        if (lmType == 0) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        } else {
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, lmNum)
        }
    }

    /**
     * 加载缩略图
     */
    @JvmStatic
    @BindingAdapter(value = ["imgThumbnailUrl", "thumbnailSize"], requireAll = true)
    fun setThumbnailImageView(
        imageView: ImageView,
        imgThumbnailUrl: String?,
        thumbnailSize: Float = 0.5f
    ) {
        // The image is decoded at 100x100 pixels and center-cropped. With a thumbnailSize of 0.5f,
        // a 50x50 preview is requested alongside it and shows until the full request finishes.
        if (!imgThumbnailUrl.isNullOrEmpty()) {
            val options = RequestOptions()
            options.transform(CenterCrop())
            Glide.with(imageView.context)
                .load(imgThumbnailUrl)
                .apply(options)
                .thumbnail(thumbnailSize)
                .override(100, 100)
                .into(imageView)
        }
    }

}
