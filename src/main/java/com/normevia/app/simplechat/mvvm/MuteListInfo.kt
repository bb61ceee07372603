/*
 * Carries a mute-list reply: the muted members in data, alongside envelope fields such as
 * httpCode, timestamp and uri.
 */
package com.normevia.app.simplechat.mvvm

data class MuteListInfo(
    val action: String,
    val application: String,
    val applicationName: String,
    val `data`: List<MuteMember>,
    val duration: Int,
    val entities: List<Any>,
    val httpCode: Int,
    val organization: String,
    val properties: List<Any>,
    val timestamp: Long,
    val uri: String
)
