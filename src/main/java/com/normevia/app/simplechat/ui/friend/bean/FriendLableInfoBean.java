/*
 * Holds one label's name and its members as FriendBean entries; members_data is null when the data
 * has no list, so check it before iterating.
 */
package com.normevia.app.simplechat.ui.friend.bean;

import java.util.List;

/**
 * A friend label with its members grouped by initial letter.
 */
public class FriendLableInfoBean {

    private String name;
    private List<FriendBean> members_data;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<FriendBean> getMembers_data() {
        return members_data;
    }

    public void setMembers_data(List<FriendBean> members_data) {
        this.members_data = members_data;
    }
}
