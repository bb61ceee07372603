package com.normevia.app.simplechat.mvvm

/**
 * 消息同步信息
 */
data class Info(
    var chatType: Int,
    var contentType: String,
    var groupHxId: String,
    var msgId: String,
    var sendUserId: String,
    var sendUserName: String,
    var text: String
)
