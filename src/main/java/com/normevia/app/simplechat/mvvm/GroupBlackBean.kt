/*
 * Holds one group blacklist entry and formats its creation time, given in epoch seconds, for
 * display.
 */
package com.normevia.app.simplechat.mvvm

import java.text.SimpleDateFormat
import java.util.Date

data class GroupBlackBean(
    var id: String,
    var nickname: String,
    var avatar: String,
    var chatnumber: String,
    var group_id: String,
    var operate_id: String,//操作人id
    var member_id: String,
    var createtime: String,
    var updatetime: String
) :Request(){
    /**<!--拉黑时间-->*/
    var unitTime: String = createtime
        get() {
            // Seconds times 1000 gives the milliseconds Date expects; a non-numeric createtime
            // throws NumberFormatException.
            return SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(createtime.toLong() * 1000))
        }
}
