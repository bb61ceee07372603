/*
 * Adds display values for a group join request to the member bean, each computed on read from
 * member fields, type and share_name. Callers set groupName and the time flags; the getters return
 * icon resources, a number label and HTML text.
 */
package com.normevia.app.simplechat.mvvm

import com.normevia.app.simplechat.MyApplication
import com.normevia.app.simplechat.R
import com.normevia.app.simplechat.ui.group.bean.MembersBean

class GroupJoinApplyInfoBean :MembersBean(){

    var genderRes: Int = 0
        get() {
            // Every value except "G" yields the boy icon.
            return when (member.gender) {
                "M" -> R.mipmap.ic_icon_sex_boy
                "G" -> R.mipmap.ic_icon_sex_gril
                else -> R.mipmap.ic_icon_sex_boy
            }
        }

    var vipRes: Int = 0
        get() {
            //判断VIP
            return when (member.is_plus) {
                else -> R.mipmap.ic_is_vip
            }
        }

    var showTime = true
    var showTimeHint = "一天内"

    var groupName=""
    var showDlNum = ""
        get() {
            return "${MyApplication.getContext().getString(R.string.app_name)}号:${member.chatnumber}"
        }


    var showHtml = ""
        get() {
            // Each join channel gets its own HTML color markup, unknown types get a generic text,
            // and groupName is appended in every case.
            val htmlN = when (type) {
                "1" -> "<font color='#4088FD'>${member.nickname}</font> 通过扫描 <font color='#4088FD'>${share_name}</font> 分享的群二维码加入"
                "2" -> "<font color='#4088FD'>${share_name} </font>邀请<font color='#4088FD'> ${member.nickname}</font> 加入"
                "3" -> "通过搜索群号申请加入"
                "4" -> "通过扫描群二维码申请加入"
                "5" -> "<font color='#4088FD'>${member.nickname}</font> 通过 <font color='#4088FD'>${share_name}</font> 分享的口令加入"
                else -> "未知渠道申请加入"
            }
            return htmlN+groupName
        }
}
