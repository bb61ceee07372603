/*
 * Holds a user's gifted, paid and used voice and video minutes, and works out whether any time
 * remains for each.
 */
package com.normevia.app.simplechat.mvvm

data class AvDurationInfo(
    var all_free_audio_num: Int = 0,//赠送语音时长（分钟）
    var all_free_video_num: Int = 0,//赠送视频时长（分钟）
    var audio_num: Int = 0,//总已使用语音时长（分钟）
    var pay_audio_num: Int = 0,//总语音支付时长（分钟）
    var video_num: Int = 0,//总已使用视频时长（分钟）
    var pay_video_num: Int = 0,//总视频支付时长（分钟）
    var free_audio_num: Int = 0,//当期已使用语音赠送时长（分钟）
    var free_video_num: Int = 0//当期已使用视频赠送时长（分钟）
) {
    //语音是否有剩余时长
    var haveVoiceDuration = false
        get() {
            // Unused gift minutes are clamped at zero, so overusing the gift cannot cancel out
            // paid minutes.
            val free = all_free_audio_num - free_audio_num
            // Example: 10 gift and 12 used gives 0, plus 5 paid minus 3 used gives 2, so true.
            return (if (free < 0) 0 else free) + (pay_audio_num - audio_num) > 0
        }

    //视频是否有剩余时长
    var haveVideoDuration = false
        get() {
            // Same rule as the voice check, applied to the video counters.
            val free = all_free_video_num - free_video_num
            return (if (free < 0) 0 else free) + (pay_video_num - video_num) > 0
        }
}
