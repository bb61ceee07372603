package com.normevia.app.simplechat.ui.friend.event;

/**
 * The label name typed in FriendLableCreateNameActivity.
 */
public class FriendLableNameEvent {

    private String name;

    public FriendLableNameEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
