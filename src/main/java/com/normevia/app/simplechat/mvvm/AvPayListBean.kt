/*
 * Describes one purchasable package of voice and video minutes and its Android price.
 */
package com.normevia.app.simplechat.mvvm

data class AvPayListBean(
    var id: Int,
    var android_price: Float = 0f,
    var audio_num: Int = 0,
    var video_num: Int = 0,
    var name: String = ""
)
