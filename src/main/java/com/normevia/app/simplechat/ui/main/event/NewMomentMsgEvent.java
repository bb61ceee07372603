/*
 * Moment message count, posted sticky by MainActivity; a null answer is sent as 0.
 */
package com.normevia.app.simplechat.ui.main.event;

/**
 * 朋友圈新消息数量
 */
public class NewMomentMsgEvent {

    private int count;

    public NewMomentMsgEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
