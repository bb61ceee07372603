/*
 * Holds the id, nickname and avatar of one party in a call record.
 */
package com.normevia.app.simplechat.mvvm

data class AvRecordMember(
    val id: String,
    val nickname: String,
    val avatar: String
)
