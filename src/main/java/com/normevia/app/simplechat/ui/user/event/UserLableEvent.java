/*
 * Carries a list of label beans as an event payload; the list is kept by reference, and the setter
 * replaces it.
 */
package com.normevia.app.simplechat.ui.user.event;

import com.normevia.app.simplechat.ui.friend.bean.FriendLableListBean;

import java.util.List;

public class UserLableEvent {

    private List<FriendLableListBean> data;

    public UserLableEvent(List<FriendLableListBean> data) {
        this.data = data;
    }

    public List<FriendLableListBean> getData() {
        return data;
    }

    public void setData(List<FriendLableListBean> data) {
        this.data = data;
    }
}
