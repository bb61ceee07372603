// Stand-in for the Hyphenate IM SDK (io.hyphenate:hyphenate-chat): only the members this app calls; written from the app's callers.
package com.hyphenate.chat;

public class EMSilentModeResult {
    private final String conversationId;
    private final EMPushManager.EMPushRemindType remindType;

    EMSilentModeResult(String conversationId, EMPushManager.EMPushRemindType remindType) {
        this.conversationId = conversationId;
        this.remindType = remindType;
    }

    public String getConversationId() {
        return conversationId;
    }

    /** True when the conversation has its own remind type (set and not cleared). */
    public boolean isConversationRemindTypeEnabled() {
        return remindType != null;
    }
}
