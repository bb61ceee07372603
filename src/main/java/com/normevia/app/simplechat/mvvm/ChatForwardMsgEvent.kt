/*
 * Event payload carrying the list of chat messages to forward.
 */
package com.normevia.app.simplechat.mvvm

import com.hyphenate.chat.EMMessage

data class ChatForwardMsgEvent(
        var listMsg: MutableList<EMMessage> = mutableListOf()
)
