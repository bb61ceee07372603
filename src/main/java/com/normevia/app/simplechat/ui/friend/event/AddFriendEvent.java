package com.normevia.app.simplechat.ui.friend.event;

/**
 * 添加好友成功：member id of the friend.
 */
public class AddFriendEvent {

    private int id;

    public AddFriendEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
