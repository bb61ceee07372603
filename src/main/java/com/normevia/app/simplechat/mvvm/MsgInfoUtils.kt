/*
 * Turns Hyphenate EMMessage objects into the items used for merged chat records. Sender details
 * come either from the signed-in user's profile or from friend and group rows stored with LitePal.
 * Each message body becomes a time, id, preview text, type tag and payload string. toMergeMsg
 * joins getContactInfoFrom with toChatMergeItem, and the two LitePal helpers back the contact
 * lookups.
 */
package com.normevia.app.simplechat.mvvm

import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMImageMessageBody
import com.hyphenate.chat.EMLocationMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.chat.EMVoiceMessageBody
import com.normevia.app.simplechat.ui.group.bean.GroupInfoBean
import com.normevia.app.simplechat.ui.publicui.bean.HxUserInfoBean
import com.normevia.app.simplechat.util.UserInfoUtil
import org.litepal.LitePal

/**
 * Matches on both the Hyphenate username and the current user's id, so only rows saved under the
 * signed-in account are found; returns null when no row fits.
 */
fun findFirstFriendByHx(hxId: String?): HxUserInfoBean? {
    return LitePal.where(
        "hxusername=? and myUserId=?",
        hxId,
        UserInfoUtil.getUserId().toString()
    ).findFirst(
        HxUserInfoBean::class.java
    )
}

/**
 * Unlike the friend lookup, group rows are not filtered by the current user, so the first row with
 * that Hyphenate group id is returned.
 */
fun findGroupByHx(hxId: String?): GroupInfoBean? {
    return LitePal.where(
        "hx_groupid=?",
        hxId
    ).findFirst(
        GroupInfoBean::class.java
    )
}

fun getContactInfo(msg: EMMessage) {
    ContactInfo().also { info ->
        if (msg.chatType == EMMessage.ChatType.Chat) {
            info.chatType = 1
            // In one-to-one chat the peer is the recipient when the message was sent by us, and
            // the sender otherwise.
            info.hxId = if (msg.direct() == EMMessage.Direct.SEND) msg.to else msg.from
            findFirstFriendByHx(info.hxId).also { bean ->
                info.name = bean?.nickname ?: ""
                info.img = bean?.avatar ?: ""
                info.id = bean?.member_id.toString()
            }
        } else {
            info.chatType = 2
            // Group messages are addressed to the group, so the group's Hyphenate id is read from
            // the to field.
            info.hxId = msg.to
            findGroupByHx(info.hxId).also { bean ->
                info.name = bean?.group_name ?: ""
                info.img = bean?.group_image ?: ""
                info.id = bean?.group_id ?: ""
            }
        }
    }
}
//获取发送人信息
fun getContactInfoFrom(msg: EMMessage): ContactInfo {
    return ContactInfo().also { info ->
        if (msg.chatType == EMMessage.ChatType.Chat) {
            // Chat type is 1 for one-to-one chat and 2 for every other chat type.
            info.chatType = 1
        } else {
            info.chatType = 2
        }
        info.hxId = msg.from
        // Messages written by the signed-in user are filled from UserInfoUtil without querying the
        // friend table.
        if (UserInfoUtil.getUserXHId() == info.hxId) {
            info.name = UserInfoUtil.getUserNickName() ?: ""
            info.img = UserInfoUtil.getUserHead() ?: ""
            info.id = UserInfoUtil.getUserId().toString()
        } else {
            findFirstFriendByHx(info.hxId).also { bean ->
                info.name = bean?.nickname ?: ""
                info.img = bean?.avatar ?: ""
                // When no friend row is found, name, image and id are all left as empty strings.
                info.id = bean?.member_id?.toString() ?: ""
            }
        }
    }

}

/**
 * The sender is used rather than the conversation peer, so each merged entry shows who wrote it.
 */
fun toMergeMsg(message: EMMessage): ChatMergeItem {
    return ChatMergeItem(
        userInfo = getContactInfoFrom(message),
        toChatMergeItem(message)
    )
}

fun toChatMergeItem(message: EMMessage): ChatMergeContentItem {
    // These defaults remain for unhandled types: an empty type tag, an empty payload and the
    // unknown-message placeholder text.
    var messageType = ""
    var fileJson = ""
    var messageText = "[未知消息]"
    return when (message.type) {
        EMMessage.Type.TXT -> {
            messageType = "EXTRA_TXT"
            // Plain text goes into the preview text, and the payload stays empty.
            messageText = (message.body as EMTextMessageBody).message
            ChatMergeContentItem(
                message.msgTime,
                message.msgId,
                messageText,
                messageType,
                fileJson
            )
        }
        EMMessage.Type.IMAGE -> {
            messageType = "EXTRA_CUSTOM_IMAGE"
            messageText = "[图片]"
            val body = message.body
            body as EMImageMessageBody
            // For native image messages the payload is the bare remote URL, not JSON.
            fileJson = body.remoteUrl

            ChatMergeContentItem(
                message.msgTime,
                message.msgId,
                messageText,
                messageType,
                fileJson
            )
        }
        EMMessage.Type.LOCATION -> {
            messageType = "EXTRA_LOCATION"
            messageText = "[位置]"
            val body = message.body
            body as EMLocationMessageBody
            val address = body.address
            // Both the SDK address and a separately stored address attribute are kept in the
            // payload.
            val extra_address = message.getStringAttribute("EXTRA_LOCATION_ADDRESS")
            val longitude = body.longitude
            val latitude = body.latitude
            fileJson = MergeLocationInfo(address, extra_address, longitude, latitude).toJson()
            ChatMergeContentItem(
                message.msgTime,
                message.msgId,
                messageText,
                messageType,
                fileJson
            )
        }
        EMMessage.Type.VOICE -> {
            messageText = "[语音消息]"
            messageType = "EXTRA_VOICE"
            val body = message.body
            body as EMVoiceMessageBody
            val url = body.remoteUrl
            val time = body.length
            // Voice messages reuse MergeFileInfo with an empty second field and the length written
            // as text, so a length of 7 is stored as "7".
            fileJson = MergeFileInfo(url, "", time.toString()).toJson()
            ChatMergeContentItem(
                message.msgTime,
                message.msgId,
                messageText,
                messageType,
                fileJson
            )
        }
        EMMessage.Type.CUSTOM -> {
            val body = message.body as EMCustomMessageBody
            // The custom event name becomes the type tag. An unrecognised event keeps its own
            // name, with the unknown-message text and an empty payload.
            messageType = body.event()
            when {
                body.event() == "EXTRA_CUSTOM_IMAGE" -> {
                    //消息体为图片
                    messageText = "[图片]"
                    fileJson = message.getStringAttribute("EXTRA_IMAGE_PATH")
                }
                body.event() == "EXTRA_CUSTOM_FILE" -> {

                    messageText = "[文件]"
                    val path = message.getStringAttribute("EXTRA_CUSTOM_FILE_PATH")
                    // Size falls back to 0 and type to an empty string when those attributes are
                    // absent; path and name have no fallback.
                    val size = message.getLongAttribute("EXTRA_CUSTOM_FILE_SIZE", 0L)
                    val name = message.getStringAttribute("EXTRA_CUSTOM_FILE_NAME")
                    val type = message.getStringAttribute("EXTRA_CUSTOM_FILE_TYPE", "")
                    fileJson =
                        CustomFileInfo(path, size, name, type).toJson()
                }
                body.event() == "EXTRA_CUSTOM_SHARE" -> {
                    messageText = "[个人名片]"
                    val head = message.getStringAttribute("EXTRA_SHARE_HEAD")
                    val nickname = message.getStringAttribute("EXTRA_SHARE_NICKNAME")
                    val userId = message.getStringAttribute("EXTRA_SHARE_NUMBERID")
                    fileJson =
                        MergeShareInfo(head, nickname, userId).toJson()
                }
                // Nested chat records copy their stored content through unchanged as the payload.
                body.event() == "EXTRA_CUSTOM_MERGE" -> {
                    messageText = "[聊天记录]"
                    fileJson = message.getStringAttribute("EXTRA_MERGE_CONTENT")
                }
                // Both video events share one payload layout, with the cover image path in
                // MergeFileInfo's second field.
                body.event() == "EXTRA_CUSTOM_VIDEO" || body.event() == "EXTRA_CUSTOM_LOAD_VIDEO" -> {
                    //消息体为视频
                    try {
                        messageText = "[视频]"
                        val url = message.getStringAttribute("EXTRA_VIDEO_PATH")
                        val time = message.getStringAttribute("EXTRA_VIDEO_DURATION")
                        //封面路径
                        val imagePath =
                            message.getStringAttribute("EXTRA_IMAGE_PATH")
                        fileJson =
                            MergeFileInfo(url, imagePath, time).toJson()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Because fileJson is assigned last, any exception while reading the
                        // attributes leaves the payload empty and changes only the preview text.
                        messageText = "[视频格式不正确]"
                    }
                }
                else -> {

                }
            }
            ChatMergeContentItem(
                message.msgTime,
                message.msgId,
                messageText,
                messageType,
                fileJson
            )
        }
        else -> {
            // Other SDK message types produce an item with an empty type tag and an empty payload.
            ChatMergeContentItem(
                message.msgTime,
                message.msgId,
                messageText,
                messageType,
                fileJson
            )
        }
    }
}
