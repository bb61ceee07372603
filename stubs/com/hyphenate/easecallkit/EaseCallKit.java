// Stand-in for EaseCallKit (Hyphenate calls UI on Agora RTC): no media; call screens open and end, signalled through the IM relay. Only the members this app calls; written from the app's callers.
// A call: the caller's startSingleCall opens the call screen and sends "invite" to the peer (through the IM
// relay); the peer's kit reports onReceivedCall and opens the registered call screen; answer / refuse / cancel /
// hangup / busy travel back the same way and each side ends with onEndCallWithReason. Once answered, each side
// gets its media uid from the app's onGenerateToken and sends it in "join"; the other side hands that uid alone to
// onRemoteUserJoinChannel.
package com.hyphenate.easecallkit;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easecallkit.base.EaseCallBaseActivity;
import com.hyphenate.easecallkit.base.EaseCallEndReason;
import com.hyphenate.easecallkit.base.EaseCallKitConfig;
import com.hyphenate.easecallkit.base.EaseCallKitListener;
import com.hyphenate.easecallkit.base.EaseCallKitTokenCallback;
import com.hyphenate.easecallkit.base.EaseCallType;
import com.hyphenate.easecallkit.base.EaseGetUserAccountCallback;
import com.hyphenate.easecallkit.base.EaseUserAccount;
import com.hyphenate.easecallkit.utils.EaseCallState;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class EaseCallKit {
    public enum EaseCallError {
        PROCESS_ERROR, RTC_ERROR, IM_ERROR
    }

    private static final String TAG = "EaseCallKit";
    private static final EaseCallKit instance = new EaseCallKit();

    private Context appContext;
    private EaseCallKitConfig config;
    private Class<?> videoCallClass;
    private EaseCallKitListener listener;
    private EaseCallType callType = EaseCallType.SINGLE_VOICE_CALL;
    private EaseCallState callState = EaseCallState.CALL_IDLE;
    private String fromUserId;
    private boolean isComingCall;
    private String channelName;
    private long answerTime;
    private final ArrayList<String> inviteeUsers = new ArrayList<>();
    private EaseCallBaseActivity callActivity;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static EaseCallKit getInstance() {
        return instance;
    }

    public boolean init(Context context, EaseCallKitConfig config) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.config = config;
        return true;
    }

    public void registerVideoCallClass(Class<?> videoCallClass) {
        this.videoCallClass = videoCallClass;
    }

    public void setCallKitListener(EaseCallKitListener listener) {
        this.listener = listener;
    }

    public EaseCallKitConfig getCallKitConfig() {
        return config;
    }

    public EaseCallType getCallType() {
        return callType;
    }

    /** The other party of the current (or last) call. */
    public String getFromUserId() {
        return fromUserId;
    }

    public ArrayList<String> getInviteeUsers() {
        return inviteeUsers;
    }

    public boolean getIsComingCall() {
        return isComingCall;
    }

    public EaseCallState getCallState() {
        return callState;
    }

    /** Calls user (the caller is fromUser, the current IM user) and opens the call screen cls. */
    public void startSingleCall(EaseCallType type, String fromUser, String user, String fromNickName,
                                Map<String, Object> ext, Class<?> cls) {
        if (callState != EaseCallState.CALL_IDLE) {
            if (listener != null) listener.onCallError(EaseCallError.PROCESS_ERROR, 1, "a call is in progress");
            return;
        }
        callType = type;
        fromUserId = user;
        isComingCall = false;
        inviteeUsers.clear();
        inviteeUsers.add(user);
        channelName = UUID.randomUUID().toString().replace("-", "");
        callState = EaseCallState.CALL_OUTGOING;
        answerTime = 0;
        Class<?> screen = cls != null ? cls : videoCallClass;
        if (appContext != null && screen != null) {
            appContext.startActivity(new Intent(appContext, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            Log.w(TAG, "no call screen: EaseCallKit.init / registerVideoCallClass not called");
        }
        JSONObject invite = signal("invite");
        put(invite, "type", type.code);
        put(invite, "nick", fromNickName);
        EMClient.getInstance().sendCallSignal(user, invite.toString());
        if (listener != null) handler.post(listener::onInViteCallMessageSent);
        String ch = channelName;
        handler.postDelayed(() -> {
            if (ch.equals(channelName) && callState == EaseCallState.CALL_OUTGOING) {
                send("cancel");
                end(EaseCallEndReason.EaseCallEndReasonRemoteNoResponse);
            }
        }, timeOut());
    }

    private long timeOut() {
        return config != null ? config.getCallTimeOut() : 30 * 1000;
    }

    private JSONObject signal(String op) {
        JSONObject o = new JSONObject();
        put(o, "op", op);
        put(o, "channel", channelName);
        return o;
    }

    private static void put(JSONObject o, String k, Object v) {
        try {
            o.put(k, v);
        } catch (JSONException ignored) {
        }
    }

    private void send(String op) {
        EMClient.getInstance().sendCallSignal(fromUserId, signal(op).toString());
    }

    /** A call signal from another user (delivered by the IM stand-in on the main thread). */
    public void onCallSignal(String from, String json) {
        JSONObject o;
        try {
            o = new JSONObject(json);
        } catch (JSONException e) {
            return;
        }
        String op = o.optString("op");
        String ch = o.optString("channel");
        if (op.equals("invite")) {
            if (callState != EaseCallState.CALL_IDLE) {
                JSONObject busy = new JSONObject();
                put(busy, "op", "busy");
                put(busy, "channel", ch);
                EMClient.getInstance().sendCallSignal(from, busy.toString());
                return;
            }
            EaseCallType type = EaseCallType.getfrom(o.optInt("type"));
            callType = type != null ? type : EaseCallType.SINGLE_VOICE_CALL;
            fromUserId = from;
            isComingCall = true;
            inviteeUsers.clear();
            channelName = ch;
            callState = EaseCallState.CALL_ALERTING;
            answerTime = 0;
            JSONObject ext = new JSONObject();
            put(ext, "nick", o.optString("nick"));
            if (listener != null) listener.onReceivedCall(callType, from, ext);
            if (appContext != null && videoCallClass != null) {
                appContext.startActivity(new Intent(appContext, videoCallClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            handler.postDelayed(() -> {
                if (ch.equals(channelName) && callState == EaseCallState.CALL_ALERTING) {
                    end(EaseCallEndReason.EaseCallEndReasonNoResponse);
                }
            }, timeOut());
            return;
        }
        if (callState == EaseCallState.CALL_IDLE || !ch.equals(channelName) || !from.equals(fromUserId)) return;
        switch (op) {
            case "answer":
                joined();
                break;
            case "join":
                remoteJoined(o.optInt("uid"));
                break;
            case "cancel":
                end(EaseCallEndReason.EaseCallEndReasonRemoteCancel);
                break;
            case "refuse":
                end(EaseCallEndReason.EaseCallEndReasonRefuse);
                break;
            case "busy":
                end(EaseCallEndReason.EaseCallEndReasonBusy);
                break;
            case "hangup":
                end(EaseCallEndReason.EaseCallEndReasonHangup);
                break;
            default:
                break;
        }
    }

    /** Joins the channel: the app's token callback gives this side's media uid, which goes to the peer in "join". */
    private void joined() {
        callState = EaseCallState.CALL_ANSWERED;
        answerTime = System.currentTimeMillis();
        if (listener != null) {
            String ch = channelName;
            listener.onGenerateToken(EMClient.getInstance().getCurrentUser(), ch,
                    EMClient.getInstance().getOptions().getAppKey(), new EaseCallKitTokenCallback() {
                @Override
                public void onSetToken(String token, int uid) {
                    if (!ch.equals(channelName) || callState != EaseCallState.CALL_ANSWERED) return;
                    JSONObject join = signal("join");
                    put(join, "uid", uid);
                    EMClient.getInstance().sendCallSignal(fromUserId, join.toString());
                }

                @Override
                public void onGetTokenError(int error, String errorMsg) {
                    listener.onCallError(EaseCallError.RTC_ERROR, error, errorMsg);
                }
            });
        }
        refreshScreen();
    }

    /** The peer joined the channel: like a media channel, the kit knows only its uid (the app looks up the user). */
    private void remoteJoined(int uid) {
        if (listener == null) return;
        listener.onRemoteUserJoinChannel(channelName, "", uid, new EaseGetUserAccountCallback() {
            @Override
            public void onUserAccount(List<EaseUserAccount> userAccounts) {
            }

            @Override
            public void onSetUserAccountError(int error, String errorMsg) {
            }
        });
    }

    /** The call screen's answer button (incoming call). */
    public void answerCall() {
        if (!isComingCall || callState != EaseCallState.CALL_ALERTING) return;
        send("answer");
        joined();
    }

    /** The call screen's hang-up button: hangs up, cancels or refuses, as the call stands. */
    public void hangupCall() {
        switch (callState) {
            case CALL_ANSWERED:
                send("hangup");
                end(EaseCallEndReason.EaseCallEndReasonHangup);
                break;
            case CALL_OUTGOING:
                send("cancel");
                end(EaseCallEndReason.EaseCallEndReasonCancel);
                break;
            case CALL_ALERTING:
                send("refuse");
                end(EaseCallEndReason.EaseCallEndReasonRefuse);
                break;
            default:
                if (callActivity != null) callActivity.finish();
        }
    }

    private void end(EaseCallEndReason reason) {
        long callTime = answerTime == 0 ? 0 : System.currentTimeMillis() - answerTime;
        callState = EaseCallState.CALL_IDLE;
        if (listener != null) listener.onEndCallWithReason(callType, channelName, reason, callTime);
        if (callActivity != null) callActivity.finish();
    }

    /** Set by the call screen while it is open (null when it closes). */
    public void setCallActivity(EaseCallBaseActivity activity) {
        callActivity = activity;
    }

    private void refreshScreen() {
        if (callActivity != null) callActivity.refreshCallView();
    }
}
