/*
 * Carries a payment outcome as a success flag and a message; despite the class name it is used for
 * Alipay results too.
 */
package com.normevia.app.simplechat.ui.publicui.event;

/**
 * Result of a payment (WeChat or Alipay).
 */
public class WxPaySuccessEvent {
    private boolean success;
    private String msg;

    public WxPaySuccessEvent(boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
