/*
 * Ordered list of merged entries making up one combined message.
 */
package com.normevia.app.simplechat.mvvm

data class ChatMergeMsg(
        var listMergeItem: MutableList<ChatMergeItem> = mutableListOf()
) :Request()
