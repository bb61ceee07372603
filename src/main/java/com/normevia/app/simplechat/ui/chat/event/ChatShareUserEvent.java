package com.normevia.app.simplechat.ui.chat.event;

import com.normevia.app.simplechat.ui.friend.bean.FriendCityBean;

/**
 * A friend picked in a friend list. The tag says which screen asked for it.
 */
public class ChatShareUserEvent {

    private int tag;
    private FriendCityBean bean;

    public ChatShareUserEvent(int tag, FriendCityBean bean) {
        this.tag = tag;
        this.bean = bean;
    }

    public int getTag() {
        return tag;
    }

    public FriendCityBean getBean() {
        return bean;
    }
}
