/*
 * Groups UI helpers: a VIP gate that either passes or shows a dialog leading to VipActivity, a
 * launcher that stamps join type and sharer number onto a found group before opening its page, and
 * a builder for group-notice text whose member names become links.
 */
package com.normevia.app.simplechat.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.normevia.app.simplechat.mvvm.fileselector.FileSelectorUtil
import com.normevia.app.simplechat.ui.chat.bean.GroupSearchBean
import com.normevia.app.simplechat.ui.group.AddGroupForSearchActivity
import com.normevia.app.simplechat.ui.publicui.PublicConfirmDialog
import com.normevia.app.simplechat.ui.setting.VipActivity

object KtUtils {

    /**
     * 会员功能检查：是会员返回 true；不是会员时弹窗提示 tips（可去开通会员）并返回 false
     */
    fun showVipStatus(tips: String, activity: Activity): Boolean {
        if (UserInfoUtil.getUserIsVip()) {
            return true
        }
        // Returns false right after showing the dialog, without waiting for the user's choice, so
        // the caller stops the gated action either way.
        PublicConfirmDialog(activity, "提示", tips, "开通会员") {
            activity.startActivity(Intent(activity, VipActivity::class.java))
        }.show()
        return false
    }

    /**
     * 打开搜索到的群的主页（申请加群）
     *
     * @param type       加群方式，与申请加群接口的 type 相同
     * @param chatNumber 分享者的聊天号
     */
    fun jumpAddGroupForSearch(context: Context, bean: GroupSearchBean, type: String, chatNumber: String) {
        // The passed bean is changed in place before it goes into the intent extra.
        bean.type = type
        bean.chat_number = chatNumber
        context.startActivity(
            Intent(context, AddGroupForSearchActivity::class.java)
                .putExtra(AddGroupForSearchActivity.bean, bean)
        )
    }

    /**
     * 群通知（如入群）的文字：人名可点击，点击时回调其环信 id
     *
     * @param msgType 入群方式：1 扫码、2 邀请、5 口令，其余只显示入群的人
     */
    fun chatExtFormat(
        msgText: String?,
        msgType: String?,
        shareId: String?,
        shareName: String?,
        joinId: String?,
        joinName: String?,
        tagClickListener: ((tag: String) -> Unit)?
    ): CharSequence {
        // Each name becomes an anchor whose href is the id, and a null id or name prints as the
        // text null. Example: type "2" gives "<a href='s'>A</a> 邀请 <a href='j'>B</a>" followed by
        // msgText.
        val join = "<a href='$joinId'>$joinName</a>"
        val share = "<a href='$shareId'>$shareName</a>"
        val html = when (msgType) {
            "1" -> "$join 通过扫描 $share 分享的群二维码${msgText ?: ""}"
            "2" -> "$share 邀请 $join${msgText ?: ""}"
            "5" -> "$join 通过 $share 分享的口令${msgText ?: ""}"
            else -> "$join${msgText ?: ""}"
        }
        return FileSelectorUtil.getClickableHtml(html, tagClickListener)
    }
}
