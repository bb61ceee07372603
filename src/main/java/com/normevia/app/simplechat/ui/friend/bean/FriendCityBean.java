/*
 * Holds one contact row: server fields such as member id, names, avatar, hx user name and times,
 * plus pinyin and a checked flag set on the client. Extending LitePalSupport lets rows be saved to
 * and queried from the local database, and Serializable lets a row be put into a Bundle. convert
 * turns a group member into such a row so that member lists can go where friend rows are taken.
 */
package com.normevia.app.simplechat.ui.friend.bean;

import java.io.Serializable;
import com.normevia.app.simplechat.ui.group.bean.MembersBean;

import org.litepal.crud.LitePalSupport;

/**
 * A friend row of the contact list, stored through LitePal for the local search.
 * pinyin and checked are set on the client.
 */
public class FriendCityBean extends LitePalSupport implements Serializable {

    private int member_id;
    private String nickname;
    /**
     * convert never sets it, so rows built from a group member carry only the nickname.
     */
    private String remarks_name;
    private String avatar;
    private String hxusername;
    private String chatnumber;
    private String online_time;
    private String logintime;
    private String createtime;
    /**
     * Filled neither by convert nor by anything here; it stays null until client code sets it.
     */
    private String pinyin;
    /**
     * Selection flag for picking lists; it is false by default and false in every row convert
     * builds.
     */
    private boolean checked;

    /**
     * A group member as a contact row, for the lists and searches that take friends.
     */
    public static FriendCityBean convert(MembersBean membersBean) {
        FriendCityBean bean = new FriendCityBean();
        bean.setMember_id(membersBean.getMember_id());
        // A member without its nested user record still yields a row, holding only member_id;
        // nickname, avatar, hxusername and chatnumber stay null.
        if (membersBean.getMember() != null) {
            bean.setNickname(membersBean.getMember().getNickname());
            bean.setAvatar(membersBean.getMember().getAvatar());
            bean.setHxusername(membersBean.getMember().getHxusername());
            bean.setChatnumber(membersBean.getMember().getChatnumber());
        }
        return bean;
    }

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

    public String getRemarks_name() {
        return remarks_name;
    }

    public void setRemarks_name(String remarks_name) {
        this.remarks_name = remarks_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getHxusername() {
        return hxusername;
    }

    public void setHxusername(String hxusername) {
        this.hxusername = hxusername;
    }

    public String getChatnumber() {
        return chatnumber;
    }

    public void setChatnumber(String chatnumber) {
        this.chatnumber = chatnumber;
    }

    public String getOnline_time() {
        return online_time;
    }

    public void setOnline_time(String online_time) {
        this.online_time = online_time;
    }

    public String getLogintime() {
        return logintime;
    }

    public void setLogintime(String logintime) {
        this.logintime = logintime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
