package com.normevia.app.simplechat.ui.user.bean;

import com.normevia.app.simplechat.ui.group.bean.GroupInfoBean;

/**
 * A group member's user info together with the group's info, fetched in one go.
 */
public class GroupAndUserData {
    private UserInfoBean user;
    private GroupInfoBean group;

    public GroupAndUserData(UserInfoBean user, GroupInfoBean group) {
        this.user = user;
        this.group = group;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public GroupInfoBean getGroup() {
        return group;
    }
}
