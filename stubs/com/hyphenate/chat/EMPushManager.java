// Stand-in for the Hyphenate IM SDK (io.hyphenate:hyphenate-chat): only the members this app calls; written from the app's callers.
// Silent modes are kept per conversation in the logged-in user's local store.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EMPushManager {
    public enum EMPushRemindType {
        ALL, MENTION_ONLY, NONE
    }

    private final EMClient client;

    EMPushManager(EMClient client) {
        this.client = client;
    }

    public void getSilentModeForConversation(String conversationId, EMConversation.EMConversationType type,
                                             EMValueCallBack<EMSilentModeResult> callBack) {
        EMPushRemindType t = client.silentModes.get(conversationId);
        client.onMain(() -> callBack.onSuccess(new EMSilentModeResult(conversationId, t)));
    }

    public void setSilentModeForConversation(String conversationId, EMConversation.EMConversationType type,
                                             EMSilentModeParam param, EMValueCallBack<EMSilentModeResult> callBack) {
        if (param.remindType != null) {
            client.silentModes.put(conversationId, param.remindType);
        }
        client.storeChanged();
        EMPushRemindType t = client.silentModes.get(conversationId);
        client.onMain(() -> callBack.onSuccess(new EMSilentModeResult(conversationId, t)));
    }

    public void clearRemindTypeForConversation(String conversationId, EMConversation.EMConversationType type,
                                               EMCallBack callBack) {
        client.silentModes.remove(conversationId);
        client.storeChanged();
        client.onMain(callBack::onSuccess);
    }

    /** Conversations whose remind type is set to something other than ALL. */
    public List<String> getNoPushGroups() {
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, EMPushRemindType> e : client.silentModes.entrySet()) {
            if (e.getValue() != EMPushRemindType.ALL) out.add(e.getKey());
        }
        return out;
    }
}
