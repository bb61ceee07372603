/*
 * Carries a tag and a list position, both fixed at construction, telling listeners how the
 * quick-reply list changed.
 */
package com.normevia.app.simplechat.ui.chat.event;

/**
 * 快捷回复列表变化. Tag 0 added, 1 deleted at pos, 3 re-sorted.
 */
public class ChatQuickMsgRefreshEvent {

    private int tag;
    private int pos;

    public ChatQuickMsgRefreshEvent(int tag, int pos) {
        this.tag = tag;
        this.pos = pos;
    }

    public int getTag() {
        return tag;
    }

    public int getPos() {
        return pos;
    }
}
