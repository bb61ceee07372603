/*
 * Data binding adapters: one loads an AMap static map of a location into an AutoWebView, and the
 * others load image or GIF URLs into ImageViews.
 */
package com.normevia.app.simplechat.mvvm

import android.webkit.WebSettings
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.normevia.app.simplechat.util.glide.GlideUtils
import com.normevia.app.simplechat.view.AutoWebView

object BindingAdapterUtil {
    @BindingAdapter(value = ["onMapLocation"], requireAll = false)
    @JvmStatic
    fun AutoWebView.setMapLocation(
        info: MergeLocationInfo
    ) {
        // Longitude comes first, so longitude 116.4 and latitude 39.9 give "116.4,39.9", used as
        // both the map center and the marker position.
        val str = info.longitude.toString() + "," + info.latitude
        val webSettings: WebSettings = settings
        webSettings.setUseWideViewPort(true) // 关键点

        webSettings.setLoadWithOverviewMode(true) // 关键点

        val mapKey = "YOUR_AMAP_KEY"
        loadUrl("http://restapi.amap.com/v3/staticmap?location=$str&zoom=15&size=325*150&markers=mid,,A:$str&key=$mapKey")
    }

    @BindingAdapter(value = ["imgUrl"], requireAll = true)
    @JvmStatic
    fun setImgUrl(
        imageView: ImageView,
        url: String?
    ) {
        // A null or empty URL leaves the view's current image untouched.
        if (!url.isNullOrEmpty()){
            Glide.with(imageView.context)
                .load(url)
                .apply(RequestOptions().centerCrop())
                .into(imageView)
        }
    }

    /** 加载gif */
    @BindingAdapter(value = ["imgUrlGif"], requireAll = true)
    @JvmStatic
    fun setImgUrlGif(imageView: ImageView, urlGif: String?) {
        // Null or empty URLs are skipped here as in setImgUrl, so GlideUtils is never called with
        // them.
        if (!urlGif.isNullOrEmpty()) {
            GlideUtils.loadImageOrGif(
                imageView.context,
                imageView,
                imageView,
                urlGif,
                null
            )
        }
    }
}
