// Stand-in for EaseCallKit (Hyphenate calls UI on Agora RTC): no media; call screens open and end, signalled through the IM relay. Only the members this app calls; written from the app's callers.
package com.hyphenate.easecallkit.base;

public interface EaseCallKitTokenCallback {
    void onSetToken(String token, int uid);

    void onGetTokenError(int error, String errorMsg);
}
