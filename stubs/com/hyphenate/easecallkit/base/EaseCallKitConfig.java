// Stand-in for EaseCallKit (Hyphenate calls UI on Agora RTC): no media; call screens open and end, signalled through the IM relay. Only the members this app calls; written from the app's callers.
package com.hyphenate.easecallkit.base;

import java.util.HashMap;
import java.util.Map;

public class EaseCallKitConfig {
    private long callTimeOut = 30 * 1000;
    private String agoraAppId;
    private boolean enableRTCToken;
    private final Map<String, EaseCallUserInfo> userInfos = new HashMap<>();

    public void setCallTimeOut(long callTimeOut) {
        this.callTimeOut = callTimeOut;
    }

    public long getCallTimeOut() {
        return callTimeOut;
    }

    public void setAgoraAppId(String agoraAppId) {
        this.agoraAppId = agoraAppId;
    }

    public void setEnableRTCToken(boolean enableRTCToken) {
        this.enableRTCToken = enableRTCToken;
    }

    public void setUserInfo(String userName, EaseCallUserInfo userInfo) {
        userInfos.put(userName, userInfo);
    }

    public EaseCallUserInfo getUserInfo(String userName) {
        return userInfos.get(userName);
    }
}
