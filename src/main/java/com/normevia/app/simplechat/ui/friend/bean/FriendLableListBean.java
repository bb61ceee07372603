/*
 * Holds one friend label for the list screens: an id, a name, a member count and three joined
 * strings for member names, ids and hx user names. Nothing here splits those strings, so any
 * splitting happens in callers. Serializable lets a label be put in a Bundle, and checked is a
 * plain client flag that is false by default.
 */
package com.normevia.app.simplechat.ui.friend.bean;

import java.io.Serializable;

/**
 * A friend label (tag) with its members joined into strings; checked is set on the client.
 */
public class FriendLableListBean implements Serializable {

    private int lable_id;
    private String name;
    /**
     * Read as given; nothing here recomputes it from member_ids.
     */
    private int member_count;
    private String members_name;
    private String member_ids;
    private String members_hxusername;
    private boolean checked;

    public int getLable_id() {
        return lable_id;
    }

    public void setLable_id(int lable_id) {
        this.lable_id = lable_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMember_count() {
        return member_count;
    }

    public void setMember_count(int member_count) {
        this.member_count = member_count;
    }

    public String getMembers_name() {
        return members_name;
    }

    public void setMembers_name(String members_name) {
        this.members_name = members_name;
    }

    public String getMember_ids() {
        return member_ids;
    }

    public void setMember_ids(String member_ids) {
        this.member_ids = member_ids;
    }

    public String getMembers_hxusername() {
        return members_hxusername;
    }

    public void setMembers_hxusername(String members_hxusername) {
        this.members_hxusername = members_hxusername;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
