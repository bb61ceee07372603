// Stand-in for EaseCallKit (Hyphenate calls UI on Agora RTC): no media; call screens open and end, signalled through the IM relay. Only the members this app calls; written from the app's callers.
package com.hyphenate.easecallkit.base;

import android.content.Context;

import com.hyphenate.easecallkit.EaseCallKit;

import org.json.JSONObject;

public interface EaseCallKitListener {
    void onInviteUsers(Context context, String[] userId, JSONObject ext);

    void onEndCallWithReason(EaseCallType callType, String channelName, EaseCallEndReason reason, long callTime);

    void onGenerateToken(String userId, String channelName, String appKey, EaseCallKitTokenCallback callback);

    void onReceivedCall(EaseCallType callType, String fromUserId, JSONObject ext);

    void onCallError(EaseCallKit.EaseCallError type, int errorCode, String description);

    void onInViteCallMessageSent();

    void onRemoteUserJoinChannel(String channelName, String userName, int uid, EaseGetUserAccountCallback callback);
}
