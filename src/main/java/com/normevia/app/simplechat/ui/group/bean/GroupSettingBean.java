/*
 * Stores one user's nickname-display choice for one group, identified by myUserId and group_id,
 * and can be saved through LitePal.
 */
package com.normevia.app.simplechat.ui.group.bean;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class GroupSettingBean extends LitePalSupport implements Serializable {
    private String myUserId;
    private String group_id;
    private boolean groupShowNickName;

    /**
     * Returns the empty string when the field is unset, as getGroup_id does, so callers never
     * receive null.
     */
    public String getMyUserId() {
        return myUserId == null ? "" : myUserId;
    }

    public void setMyUserId(String myUserId) {
        this.myUserId = myUserId;
    }

    public String getGroup_id() {
        return group_id == null ? "" : group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    /**
     * False until setGroupShowNickName sets it.
     */
    public boolean isGroupShowNickName() {
        return groupShowNickName;
    }

    public void setGroupShowNickName(boolean groupShowNickName) {
        this.groupShowNickName = groupShowNickName;
    }
}
