package com.normevia.app.simplechat.ui.home.event;

/**
 * 聊天置顶：member id of the chat peer and whether it is now pinned.
 */
public class ChatTopEvent {

    private int id;
    private boolean top;

    public ChatTopEvent(int id, boolean top) {
        this.id = id;
        this.top = top;
    }

    public int getId() {
        return id;
    }

    public boolean isTop() {
        return top;
    }
}
