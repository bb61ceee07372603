/*
 * Friend-request count, posted sticky by MainActivity; a null answer is sent as 0.
 */
package com.normevia.app.simplechat.ui.main.event;

/**
 * 新的好友申请数量
 */
public class NewFriendRequestEvent {

    private int count;

    public NewFriendRequestEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
