package com.normevia.app.simplechat.ui.chat.event;

import com.hyphenate.chat.EMMessage;

/**
 * The message picked in ChatSearchMsgActivity; the chat scrolls to it.
 */
public class ChatSearchMsgEvent {

    private EMMessage message;

    public ChatSearchMsgEvent(EMMessage message) {
        this.message = message;
    }

    public EMMessage getMessage() {
        return message;
    }
}
