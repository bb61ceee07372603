package com.normevia.app.simplechat.ui.chat.event;

/**
 * 好友被删除：member id of the friend, for the chat screen.
 */
public class ChatFriendDeleteEvent {

    private int id;

    public ChatFriendDeleteEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
