/*
 * Event object that carries a list of friends selected for a label; the list reference is stored
 * as given and can be swapped through the setter.
 */
package com.normevia.app.simplechat.ui.friend.event;

import com.normevia.app.simplechat.ui.friend.bean.FriendBean;

import java.util.List;

public class FriendLablePeopleEvent {
    private List<FriendBean> friendBeanList;

    public FriendLablePeopleEvent(List<FriendBean> friendBeanList) {
        this.friendBeanList = friendBeanList;
    }

    public List<FriendBean> getFriendBeanList() {
        return friendBeanList;
    }

    public void setFriendBeanList(List<FriendBean> friendBeanList) {
        this.friendBeanList = friendBeanList;
    }
}
