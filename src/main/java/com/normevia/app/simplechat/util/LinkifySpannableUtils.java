/*
 * Links phone-number taps to a handler through the shared instance: a screen registers an
 * OnCallPhoneListener, and callPhone forwards each number to it.
 */
package com.normevia.app.simplechat.util;

/**
 * 聊天文字里电话号码的点击：点击后交给当前设置的监听（单例，只保存最后设置的一个）
 */
public class LinkifySpannableUtils {

    private static LinkifySpannableUtils instance;
    private OnCallPhoneListener onCallPhoneListener;

    private LinkifySpannableUtils() {
    }

    public static LinkifySpannableUtils getInstance() {
        if (instance == null) {
            instance = new LinkifySpannableUtils();
        }
        return instance;
    }

    public void setOnCallPhoneListener(OnCallPhoneListener onCallPhoneListener) {
        this.onCallPhoneListener = onCallPhoneListener;
    }

    /**
     * 点击了电话号码
     */
    public void callPhone(String phone) {
        // With no listener registered, or after it was set to null, the tap is dropped without any
        // effect.
        if (onCallPhoneListener != null) {
            onCallPhoneListener.callPhone(phone);
        }
    }

    public interface OnCallPhoneListener {
        void callPhone(String phone);
    }
}
