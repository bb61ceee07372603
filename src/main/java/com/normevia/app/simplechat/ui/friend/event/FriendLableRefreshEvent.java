/*
 * Empty event whose arrival alone signals that label data should refresh.
 */
package com.normevia.app.simplechat.ui.friend.event;

public class FriendLableRefreshEvent {
    public FriendLableRefreshEvent() {
    }
}
