/*
 * Holds a notice's raw fields and derives display values from them: a read flag looked up in
 * shared preferences by updatetime, a category-prefixed title and a formatted creation time. It
 * extends BaseObservable so data binding can observe the read flag.
 */
package com.normevia.app.simplechat.mvvm

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.google.gson.Gson
import com.normevia.app.simplechat.util.sp.SPUtils
import java.text.SimpleDateFormat
import java.util.Date

/**
 * describe：公告信息
 */
data class DlNoticeInfo(
    var id: Int = 0,
    var title: String = "",
    var type: String = "",
    var img_url: String = "",
    var state: String = "",
    var content: String = "",
    var createtime: String = "0",//时间戳
    var updatetime: String = "0"
) : BaseObservable() {
    /**
     * The getter ignores the backing field and always asks SPUtils, keyed by updatetime; the
     * setter stores the field and notifies, without writing to SPUtils.
     */
    @get:Bindable
    var read: Boolean = false
        get() = SPUtils.getBooleanKey(updatetime)
        set(value) {
            field = value
            notifyPropertyChanged(4)
        }
    /**
     * For example, type "2" with title "x" gives "资讯公告：x"; an unknown type leaves only the colon
     * and title.
     */
    var showTitle: String = title
        get() = when (type) {
            "0" -> {
                "违规账号"
            }
            "1" -> {
                "软件更新"
            }
            "2" -> {
                "资讯公告"
            }
            "3" -> {
                "反诈提醒"
            }
            else -> {
                ""
            }
        } + "：$title"
    var unitTime: String = createtime
        get() {
            // createtime holds seconds, so 1700000000 becomes 1700000000000 ms; a non-numeric
            // value makes toLong throw.
            return SimpleDateFormat(
                "yyyy-MM-dd HH:mm"
            ).format(Date(createtime.toLong() * 1000))
        }

    fun toJson(): String {
        return Gson().toJson(this)
    }
}
