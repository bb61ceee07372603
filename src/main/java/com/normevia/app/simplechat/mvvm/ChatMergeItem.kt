/*
 * Pairs a sender's contact with one message's content for a merged record.
 */
package com.normevia.app.simplechat.mvvm

import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose

data class ChatMergeItem(
        @Expose var userInfo: ContactInfo, //用户信息
        @Expose var contentInfo: ChatMergeContentItem//消息内容
):Request(){

    var showHead:Boolean = true

    override fun toJson(): String {
        return GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(this)
    }
}
