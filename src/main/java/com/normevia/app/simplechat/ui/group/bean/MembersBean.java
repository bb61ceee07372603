/*
 * Holds one group member for the group screens and the local database: member id, group nickname,
 * owner and admin flags as strings, a boolean mute flag, mute and join-request text, a type, a
 * share name and a long createtime. The nested MemberBean carries the user's profile, which
 * FriendCityBean.convert and GroupMuteModel read for nickname, avatar and hx user name.
 * LitePalSupport lets members be stored locally, and Serializable lets them travel in a Bundle.
 */
package com.normevia.app.simplechat.ui.group.bean;

import java.io.Serializable;
import org.litepal.crud.LitePalSupport;

/**
 * A member of a group: role flags "Y"/"N", mute state, join request data, and the user in member.
 */
public class MembersBean extends LitePalSupport implements Serializable {

    private int member_id;
    private String group_member_nickname;
    /**
     * Compared as text; a null here is neither Y nor N.
     */
    private String is_owner;
    private String is_admin;
    private boolean is_mute;
    private String mute_message1;
    private String reason;
    private String type;
    private String share_name;
    /**
     * A long, unlike the string times in FriendCityBean; its unit is not set here.
     */
    private long createtime;
    /**
     * Can be null; FriendCityBean.convert checks for that before reading it.
     */
    private MemberBean member;

    public int getMember_id() {
        return member_id;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public String getGroup_member_nickname() {
        return group_member_nickname;
    }

    public void setGroup_member_nickname(String group_member_nickname) {
        this.group_member_nickname = group_member_nickname;
    }

    public String getIs_owner() {
        return is_owner;
    }

    public void setIs_owner(String is_owner) {
        this.is_owner = is_owner;
    }

    public String getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(String is_admin) {
        this.is_admin = is_admin;
    }

    public boolean getIs_mute() {
        return is_mute;
    }

    public void setIs_mute(boolean is_mute) {
        this.is_mute = is_mute;
    }

    public String getMute_message1() {
        return mute_message1;
    }

    public void setMute_message1(String mute_message1) {
        this.mute_message1 = mute_message1;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getShare_name() {
        return share_name;
    }

    public void setShare_name(String share_name) {
        this.share_name = share_name;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public MemberBean getMember() {
        return member;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }
}
