/*
 * Holds integer switches for the command, keyword, link, QR code and number features; keyword and
 * link default to 1.
 */
package com.normevia.app.simplechat.mvvm

data class FindSwitchBean(
    //功能项开关(6)
    var findswitch: Int = 0,
    var commandswitch: Int = 0, //指令
    var keywordswitch: Int = 1,//关键词
    var urlswitch: Int = 1,//链接
    var qrcodeswitch: Int = 0,//二维码
    var numberswitch: Int = 0
) : Request()
