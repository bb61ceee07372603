/*
 * Pairs a user string with its expire value, one entry of MuteListInfo.data.
 */
package com.normevia.app.simplechat.mvvm

data class MuteMember(
    val expire: Long,
    val user: String
)
