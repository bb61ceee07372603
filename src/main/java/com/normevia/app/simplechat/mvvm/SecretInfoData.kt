package com.normevia.app.simplechat.mvvm

/**
 * desc：密件功能弹窗实体类
 */
data class SecretInfoData(
    var ctime: String,
    var pwd: String,
    var pwdid: String,
    var userId: String,
    var utime: String
)
