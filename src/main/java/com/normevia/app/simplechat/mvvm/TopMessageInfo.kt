/*
 * Holds one top message entry whose checked flag notifies data binding on each set. Equality and
 * hashing rest on msgId alone, so entries sharing a msgId count as one.
 */
package com.normevia.app.simplechat.mvvm

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.google.gson.Gson
import com.hyphenate.chat.EMMessage

/**
 * desc：消息置顶实体类
 */
class TopMessageInfo(
    var id: Int = 0,
    var text: String = "",
    //消息类型 单聊1 群聊2
    var chatType: Int = 2,
    var msgId: String = "",
    var groupHxId: String = "",
    var sendUserName: String = "",
    var sendUserId: String = "",
    var contentType: EMMessage.Type = EMMessage.Type.TXT
) : BaseObservable() {

    //选中状态
    var checked: Boolean = false
        @Bindable get() {
            return field;
        }
        set(value) {
            field = value;
            notifyPropertyChanged(1)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TopMessageInfo

        if (msgId != other.msgId) return false

        return true
    }

    /**
     * Hashes msgId only, matching equals, so sets and maps keep one entry per msgId.
     */
    override fun hashCode(): Int {
        return msgId.hashCode()
    }

    /**
     * Uses a new Gson per call, and the backing field of checked is serialized too.
     */
    fun toJson(): String = Gson().toJson(this)

}
