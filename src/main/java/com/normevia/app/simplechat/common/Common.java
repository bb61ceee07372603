/*
 * Collects app-wide constants: a page size of 10, third-party app and login keys, request code
 * 1002 for the basic permission request, and the string keys used for the assistant voice,
 * vibration and voice settings.
 */
package com.normevia.app.simplechat.common;

public class Common {

    /**
     * 分页
     */
    public static final int PAGE_COUNT = 10;

    /**
     * 微信key
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * Bugly appId
     */
    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";

    /**
     * 权限申请请求码
     */
    public static final int BASIC_PERMISSION_REQUEST_CODE = 1002;


    //阿里登录
    public static final String ALI_LOGIN_KEY="YOUR_ALI_LOGIN_KEY";

    //助手播放语音
    public static final String CHAT_CUSTOM_ASSISTANT_TIME="CHAT_CUSTOM_ASSISTANT_TIME";

    //震动开关
    public static final String SWITCH_SHOCK = "SWITCH_SHOCK";

    //语音开关
    public static final String SWITCH_VOICE = "SWITCH_VOICE";
}
