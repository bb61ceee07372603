/*
 * Holds the WeChat prepay fields that startWechatPay copies into a PayReq; partnerid has a default
 * value.
 */
package com.normevia.app.simplechat.util.pay

data class WXPayBean(
        var appid: String,
        var noncestr: String,
        var `package`: String,
        var partnerid: String = "YOUR_WECHAT_PARTNER_ID",
        var prepayid: String,
        var sign: String,
        var timestamp: Int
)
