package com.normevia.app.simplechat.mvvm

import com.normevia.app.simplechat.R
import com.normevia.app.simplechat.util.UserInfoUtil

data class AvRecordInfo(
    val id: String,
    val member_id: String,
    val num: Int,
    val accept_id: String,
    val type: String,
    val createtime: Long,
    val member_info: AvRecordMember,
    val accept_info: AvRecordMember
) : Request() {
    /**
     * Only type "1" maps to the voice icon; any other value shows video.
     */
    var showTypeIcon = 0
        get() = if (type == "1") {
            R.mipmap.ic_av_voice_item//语音
        } else {
            R.mipmap.ic_av_video_item//视频
        }

    /**
     * The user id is turned into a string before it is compared with member_id. The other party is
     * shown: the callee when I called, the caller otherwise.
     */
    var showName = ""
        get() = if (member_id == UserInfoUtil.getUserId().toString()) accept_info.nickname else member_info.nickname
    var showAvatar = ""
        get() = if (member_id == UserInfoUtil.getUserId().toString()) accept_info.avatar else member_info.avatar

    /**
     * createtime is multiplied by 1000, so it is read as seconds. The initializer value is never
     * returned.
     */
    var showTime = createtime.toString()
        get() = getNowTimeFormatWith(createtime * 1000)

    var showRecordLong = num.toString()
        get() = "时长：${timeFormat(num)}"

    /**
     * time is in minutes. The day part is dropped when zero: 65 gives "01:05", and 1505 gives
     * "01:01:05".
     */
    private fun timeFormat(time: Int): String {
        val day = time / 24 / 60//天
        val hour = (time % (24 * 60)) / 60//小时
        val minute = time % 60//分钟
        var showTime = if (day < 10) {
            "0$day:"
        } else {
            "$day:"
        }
        if (day <= 0) showTime = ""
        showTime += if (hour < 10) {
            "0$hour:"
        } else {
            "$hour:"
        }
        showTime += if (minute < 10) {
            "0$minute"
        } else {
            "$minute"
        }
        return showTime
    }
}
