package com.normevia.app.simplechat.ui.login.event;

/**
 * Result of a WeChat auth (login, bind or share) posted by WXEntryActivity; code is the auth code.
 */
public class WxLoginSuccessEvent {
    private boolean success;
    private String msg;
    private String code;

    public WxLoginSuccessEvent(boolean success, String msg, String code) {
        this.success = success;
        this.msg = msg;
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }
}
