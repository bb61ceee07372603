package com.normevia.app.simplechat.util;

/**
 * 厂商推送的配置。推送是外部服务，这里只保存 OPPO 推送的 key，由 ChatUtil 交给 IM 的推送配置。
 */
public class PushSDKManager {
    public static String oppoAppKey = "YOUR_OPPO_APP_KEY";
    public static String oppoAppSecret = "YOUR_OPPO_APP_SECRET";
}
