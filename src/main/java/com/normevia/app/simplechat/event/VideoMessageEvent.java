/*
 * Wraps one EMMessage, which the constructor stores in a public field.
 */
package com.normevia.app.simplechat.event;

import com.hyphenate.chat.EMMessage;

public class VideoMessageEvent {
    public EMMessage message;

    public VideoMessageEvent(EMMessage message) {
        this.message = message;
    }
}
