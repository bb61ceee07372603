/*
 * Holds one backup host record, every field kept as a string.
 */
package com.normevia.app.simplechat.mvvm

data class BackupHostInfo(
    var createtime: String,
    var domain_url: String,
    var id: String,
    var remarks: String,
    var stateswitch: String,
    var type: String,
    var updatetime: String
)
