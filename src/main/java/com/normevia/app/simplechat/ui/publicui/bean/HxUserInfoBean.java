/*
 * Holds a chat contact record for either a user or a group: display name, avatar, remarks, chat
 * id, assistant and service flags, and the id of the current account. Extending LitePalSupport
 * lets LitePal store it as a table row, and Serializable lets it be serialized whole. Two static
 * factories, both named like the class, build it from a group or from a user profile. The group
 * factory maps group name and image onto nickname and avatar and clears the fields a group lacks.
 */
package com.normevia.app.simplechat.ui.publicui.bean;

import com.normevia.app.simplechat.ui.group.bean.GroupInfoBean;
import com.normevia.app.simplechat.ui.user.bean.UserInfoBean;
import com.normevia.app.simplechat.util.UserInfoUtil;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class HxUserInfoBean extends LitePalSupport implements Serializable {

    private int member_id;
    private String nickname;
    private String avatar;
    private String remarks_name;
    private String by_remarks_name;

    /**
     * Both factories set this to UserInfoUtil.getUserId() at build time, tying each record to the
     * account that built it.
     */
    private int myUserId; //我的id
    /**
     * For a group record this holds the group's hx_groupid, not a user's name.
     */
    private String hxusername; //聊天成员id
    /**
     * Always 0 for records built from a group.
     */
    private int is_assistant;
    private int is_service;

    public int getIs_service() {
        return is_service;
    }

    public void setIs_service(int is_service) {
        this.is_service = is_service;
    }

    public int getIs_assistant() {
        return is_assistant;
    }

    public void setIs_assistant(int is_assistant) {
        this.is_assistant = is_assistant;
    }

    public int getMyUserId() {
        return myUserId;
    }

    public void setMyUserId(int myUserId) {
        this.myUserId = myUserId;
    }

    public String getHxusername() {
        return hxusername;
    }

    public void setHxusername(String hxusername) {
        this.hxusername = hxusername;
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRemarks_name() {
        return remarks_name;
    }

    public void setRemarks_name(String remarks_name) {
        this.remarks_name = remarks_name;
    }

    public String getBy_remarks_name() {
        return by_remarks_name;
    }

    public void setBy_remarks_name(String by_remarks_name) {
        this.by_remarks_name = by_remarks_name;
    }

    /**
     * Maps a group: its name becomes nickname, its image becomes avatar, both remark fields become
     * empty strings and both flags become 0.
     */
    public static HxUserInfoBean HxUserInfoBean(GroupInfoBean groupInfoBean) {
        HxUserInfoBean bean = new HxUserInfoBean();
        bean.setMember_id(groupInfoBean.getMember_id());
        bean.setNickname(groupInfoBean.getGroup_name());
        bean.setAvatar(groupInfoBean.getGroup_image());
        bean.setRemarks_name("");
        bean.setBy_remarks_name("");
        bean.setMyUserId(UserInfoUtil.getUserId());
        bean.setHxusername(groupInfoBean.getHx_groupid());
        // The group id replaces the member id set just above, so a group record is keyed by its
        // group id.
        bean.setMember_id(Integer.valueOf(groupInfoBean.getGroup_id()));
        bean.setIs_assistant(0);
        bean.setIs_service(0);
        return bean;
    }

    /**
     * Copies a user profile field by field, keeping its remarks and its assistant and service
     * flags.
     */
    public static HxUserInfoBean HxUserInfoBean(UserInfoBean groupInfoBean) {
        HxUserInfoBean bean = new HxUserInfoBean();
        bean.setMember_id(groupInfoBean.getMember_id());
        bean.setNickname(groupInfoBean.getNickname());
        bean.setAvatar(groupInfoBean.getAvatar());
        bean.setRemarks_name(groupInfoBean.getRemarks_name());
        bean.setBy_remarks_name(groupInfoBean.getBy_remarks_name());
        bean.setMyUserId(UserInfoUtil.getUserId());
        bean.setHxusername(groupInfoBean.getHxusername());
        bean.setIs_assistant(groupInfoBean.getIs_assistant());
        bean.setIs_service(groupInfoBean.getIs_service());
        return bean;
    }

    @Override
    public String toString() {
        // Includes all nine fields, which helps when logging stored records.
        return "HxUserInfoBean{" +
                "member_id=" + member_id +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", remarks_name='" + remarks_name + '\'' +
                ", by_remarks_name='" + by_remarks_name + '\'' +
                ", myUserId=" + myUserId +
                ", hxusername='" + hxusername + '\'' +
                ", is_assistant=" + is_assistant +
                ", is_service=" + is_service +
                '}';
    }
}
