package com.normevia.app.simplechat.ui.friend.event;

/**
 * 删除好友成功：member id of the friend.
 */
public class DeleteFriendEvent {

    private int id;

    public DeleteFriendEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
