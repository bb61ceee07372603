/*
 * Holds one blacklisted user: member id, nickname, avatar and a creation time, as plain values.
 */
package com.normevia.app.simplechat.ui.setting.bean;

/**
 * One blacklisted user.
 */
public class BlackListBean {
    /**
     * member_id is the only field that identifies the user.
     */
    private int member_id;
    private String nickname;
    private String avatar;
    /**
     * Kept as a string; nothing here parses it.
     */
    private String createtime;

    public int getMember_id() {
        return member_id;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
