/*
 * Describes one group member with role flags, state, join question and reason, their text forms,
 * two timestamps and a nested Member profile, and can be persisted through LitePal. Its fields are
 * private, and only toString reads them.
 */
package com.normevia.app.simplechat.ui.group.bean;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class ManagerMembersBean extends LitePalSupport implements Serializable {
    /**
     * member is printed through Object's default toString because Member does not override it, so
     * that part shows a class name and hash code rather than the profile fields.
     */
    @Override
    public String toString() {
        return "ManagerMembersBean{" +
                "id=" + id +
                ", hxchatgroup_id=" + hxchatgroup_id +
                ", member_id=" + member_id +
                ", group_member_nickname='" + group_member_nickname + '\'' +
                ", is_owner='" + is_owner + '\'' +
                ", is_admin='" + is_admin + '\'' +
                ", state='" + state + '\'' +
                ", question='" + question + '\'' +
                ", reason='" + reason + '\'' +
                ", is_owner_text='" + is_owner_text + '\'' +
                ", is_admin_text='" + is_admin_text + '\'' +
                ", state_text='" + state_text + '\'' +
                ", createtime=" + createtime +
                ", updatetime=" + updatetime +
                ", member=" + member +
                '}';
    }

    private int id;
    private int hxchatgroup_id;
    private int member_id;
    private String group_member_nickname;
    /**
     * is_owner and is_admin are strings, unlike the int id fields above them.
     */
    private String is_owner;
    private String is_admin;
    private String state;
    private String question;
    private String reason;
    private String is_owner_text;
    private String is_admin_text;
    private String state_text;
    /**
     * createtime and updatetime are plain int values; this class applies no unit or conversion to
     * them.
     */
    private int createtime;
    private int updatetime;
    private Member member;

    /**
     * Static nested, so its instances need no enclosing ManagerMembersBean.
     */
    public static class Member {
         private int id;//用户id（好友id）
         private String nickname;//昵称
         private String avatar;//头像
         private String bavatar;
         private String qrcodeimage;
         private String hxusername;
         private String buddy_count;
         private String logintime_text;//登录时间
         private String statusswitch_text;//在线状态
    }

}
