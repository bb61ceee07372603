/*
 * Carries one group's details, the caller's own membership record in my, and the member list. It
 * extends LitePalSupport, so it can be saved through LitePal, and it is Serializable, so it can be
 * passed between screens. Most members are plain accessors, and a few getters return an empty
 * string in place of null. setMembers also updates membersCount, while member_total changes only
 * through its own setter, so the two can differ. getMember_id, isOwner, isAdmin and
 * hasAdminAuthority all derive their answer from my, and the role checks compare its owner and
 * admin flags against the exact text Y.
 */
package com.normevia.app.simplechat.ui.group.bean;

import java.io.Serializable;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class GroupInfoBean extends LitePalSupport implements Serializable {

    /**
     * The current user's entry in this group. When it is null, getMember_id returns 0 and every
     * role check returns false.
     */
    private MembersBean my;
    private List<MembersBean> members;

    /**
     * Set only through setMember_total; setMembers does not touch it, so it may hold a total that
     * differs from the loaded list's size.
     */
    private int member_total;

    /**
     * Size of members as of the last setMembers call; it does not follow later changes made
     * directly to that list. Example: setMembers with 20 entries gives 20, and adding a 21st entry
     * to the list returned by getMembers leaves it at 20.
     */
    private int membersCount;

    public int getMember_total() {
        return member_total;
    }

    public void setMember_total(int member_total) {
        this.member_total = member_total;
    }

    //当前群群成员数
    public int getMembersCount() {
        return membersCount;
    }


    public void setMembersCount(int membersCount) {
        this.membersCount = membersCount;
    }

    private boolean mute;
    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    private String state;
    /**
     * qrcodeswitch starts at 0 and urlswitch at 1, and findswitch, commandswitch, keywordswitch
     * and numberswitch start at 0. These starting values hold whenever nothing else assigns the
     * fields.
     */
    private int qrcodeswitch = 0;
    private int urlswitch = 1;
    private String group_placard;
    private String group_desc;
    private String group_scale;
    private String group_name;
    private String group_id;
    private String hx_groupid;
    private String group_image;
    private String group_qrcode;
    private String join_mode;
    private String allowinvites;
    private String group_property;
    private String members_only;
    private String question1;
    private String question2;
    private String question3;
    /**
     * Unlike the other switch fields it has no explicit starting value, so it is 0 by Java
     * default.
     */
    private int protectedswitch;
    private String UPDATE_PROFESSIONAL_TEXT;
    private String findWay;
    private String join_mode_text_zh_cn;
    private String admin_tips;
    private int findswitch = 0;
    private String custom_number;
    private String lord_id;
    private String levelable;
    private String level;
    private String group_member_nickname;
    private int commandswitch = 0;
    private int keywordswitch = 0;
    private int numberswitch = 0;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getFindswitch() {
        return findswitch;
    }

    public void setFindswitch(int findswitch) {
        this.findswitch = findswitch;
    }

    public int getCommandswitch() {
        return commandswitch;
    }

    public void setCommandswitch(int commandswitch) {
        this.commandswitch = commandswitch;
    }

    public int getKeywordswitch() {
        return keywordswitch;
    }

    public void setKeywordswitch(int keywordswitch) {
        this.keywordswitch = keywordswitch;
    }

    public int getNumberswitch() {
        return numberswitch;
    }

    public void setNumberswitch(int numberswitch) {
        this.numberswitch = numberswitch;
    }

    public String getGroup_member_nickname() {
        return group_member_nickname;
    }

    public void setGroup_member_nickname(String group_member_nickname) {
        this.group_member_nickname = group_member_nickname;
    }

    public int getQrcodeswitch() {
        return qrcodeswitch;
    }

    public void setQrcodeswitch(int qrcodeswitch) {
        this.qrcodeswitch = qrcodeswitch;
    }

    public int getUrlswitch() {
        return urlswitch;
    }

    public void setUrlswitch(int urlswitch) {
        this.urlswitch = urlswitch;
    }

    public MembersBean getMy() {
        return my;
    }

    public void setMy(MembersBean my) {
        this.my = my;
    }

    public List<MembersBean> getMembers() {
        return members;
    }

    /**
     * Requires a non-null list, since size() is called on it; an empty list gives membersCount 0.
     * The list is kept by reference, so later changes to it show through getMembers but not in
     * membersCount.
     */
    public void setMembers(List<MembersBean> members) {
        this.members = members;
        membersCount = members.size();
    }

    /**
     * Writes the empty string back into the field when it is null, so after this call toString
     * shows group_placard='' instead of null. getGroup_desc, getGroup_name and getCustom_number
     * return the empty string without storing it.
     */
    public String getGroup_placard() {
        if (group_placard == null) group_placard = "";
        return group_placard;
    }

    public void setGroup_placard(String group_placard) {
        this.group_placard = group_placard;
    }

    public String getGroup_desc() {
        return group_desc == null ? "" : group_desc;
    }

    public void setGroup_desc(String group_desc) {
        this.group_desc = group_desc;
    }

    public String getGroup_scale() {
        return group_scale;
    }

    public void setGroup_scale(String group_scale) {
        this.group_scale = group_scale;
    }

    public String getGroup_name() {
        return group_name == null ? "" : group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getHx_groupid() {
        return hx_groupid;
    }

    public void setHx_groupid(String hx_groupid) {
        this.hx_groupid = hx_groupid;
    }

    public String getGroup_image() {
        return group_image;
    }

    public void setGroup_image(String group_image) {
        this.group_image = group_image;
    }

    public String getGroup_qrcode() {
        return group_qrcode;
    }

    public void setGroup_qrcode(String group_qrcode) {
        this.group_qrcode = group_qrcode;
    }

    public String getJoin_mode() {
        return join_mode;
    }

    public void setJoin_mode(String join_mode) {
        this.join_mode = join_mode;
    }

    public String getAllowinvites() {
        return allowinvites;
    }

    public void setAllowinvites(String allowinvites) {
        this.allowinvites = allowinvites;
    }

    public String getGroup_property() {
        return group_property;
    }

    public void setGroup_property(String group_property) {
        this.group_property = group_property;
    }

    public String getMembers_only() {
        return members_only;
    }

    public void setMembers_only(String members_only) {
        this.members_only = members_only;
    }

    public String getQuestion1() {
        return question1;
    }

    public void setQuestion1(String question1) {
        this.question1 = question1;
    }

    public String getQuestion2() {
        return question2;
    }

    public void setQuestion2(String question2) {
        this.question2 = question2;
    }

    public String getQuestion3() {
        return question3;
    }

    public void setQuestion3(String question3) {
        this.question3 = question3;
    }

    public int getProtectedswitch() {
        return protectedswitch;
    }

    public void setProtectedswitch(int protectedswitch) {
        this.protectedswitch = protectedswitch;
    }

    public String getUPDATE_PROFESSIONAL_TEXT() {
        return UPDATE_PROFESSIONAL_TEXT;
    }

    public void setUPDATE_PROFESSIONAL_TEXT(String UPDATE_PROFESSIONAL_TEXT) {
        this.UPDATE_PROFESSIONAL_TEXT = UPDATE_PROFESSIONAL_TEXT;
    }

    public String getFindWay() {
        return findWay;
    }

    public void setFindWay(String findWay) {
        this.findWay = findWay;
    }

    public String getJoin_mode_text_zh_cn() {
        return join_mode_text_zh_cn;
    }

    public void setJoin_mode_text_zh_cn(String join_mode_text_zh_cn) {
        this.join_mode_text_zh_cn = join_mode_text_zh_cn;
    }

    public String getAdmin_tips() {
        return admin_tips;
    }

    public void setAdmin_tips(String admin_tips) {
        this.admin_tips = admin_tips;
    }

    /**
     * Same null handling as getGroup_desc: the field itself stays null.
     */
    public String getCustom_number() {
        return custom_number == null ? "" : custom_number;
    }

    public void setCustom_number(String custom_number) {
        this.custom_number = custom_number;
    }

    public String getLord_id() {
        return lord_id;
    }

    public void setLord_id(String lord_id) {
        this.lord_id = lord_id;
    }

    public String getLevelable() {
        return levelable;
    }

    public void setLevelable(String levelable) {
        this.levelable = levelable;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * Returns 0 when my is null, so callers cannot tell that case apart from a member id of 0.
     * Otherwise the value comes from my.
     */
    public int getMember_id() {
        if (my == null) {
            return 0;
        } else {
            return my.getMember_id();
        }
    }

    /**
     * Any exception inside the try, such as my or its owner flag being null, is caught and
     * reported as false. The match is case-sensitive: Y gives true, while y or N gives false.
     */
    public boolean isOwner() {
        try {
            return my.getIs_owner().equals("Y");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Checks only my for null. Once my is set, its admin flag must be non-null because equals is
     * called on it. Only the exact text Y counts as admin.
     */
    public boolean isAdmin() {
        if (my == null) {
            return false;
        } else {
            return my.getIs_admin().equals("Y");
        }
    }

    /**
     * 是否具有管理员权限
     */
    public boolean hasAdminAuthority() {
        // True when either flag is Y. When my is non-null both flags must be non-null, except that
        // an owner flag of Y returns true before the admin flag is read. Example: owner N and
        // admin Y gives true; owner N and admin N gives false.
        if (my == null) {
            return false;
        } else {
            return my.getIs_owner().equals("Y") || my.getIs_admin().equals("Y");
        }
    }


    @Override
    public String toString() {

        // Includes my and members through their own toString, so the output grows with the member
        // list.
        return "GroupInfoBean{" +
                "my=" + my +
                ", members=" + members +
                ", group_placard='" + group_placard + '\'' +
                ", group_desc='" + group_desc + '\'' +
                ", group_scale='" + group_scale + '\'' +
                ", group_name='" + group_name + '\'' +
                ", group_id='" + group_id + '\'' +
                ", hx_groupid='" + hx_groupid + '\'' +
                ", group_image='" + group_image + '\'' +
                ", group_qrcode='" + group_qrcode + '\'' +
                ", join_mode='" + join_mode + '\'' +
                ", allowinvites='" + allowinvites + '\'' +
                ", group_property='" + group_property + '\'' +
                ", members_only='" + members_only + '\'' +
                ", question1='" + question1 + '\'' +
                ", question2='" + question2 + '\'' +
                ", question3='" + question3 + '\'' +
                ", protectedswitch=" + protectedswitch +
                ", UPDATE_PROFESSIONAL_TEXT='" + UPDATE_PROFESSIONAL_TEXT + '\'' +
                ", findWay='" + findWay + '\'' +
                ", join_mode_text_zh_cn='" + join_mode_text_zh_cn + '\'' +
                ", admin_tips='" + admin_tips + '\'' +
                ", findswitch='" + findswitch + '\'' +
                ", custom_number='" + custom_number + '\'' +
                ", lord_id='" + lord_id + '\'' +
                ", levelable='" + levelable + '\'' +
                ", level='" + level + '\'' +
                ", group_member_nickname='" + group_member_nickname + '\'' +
                ", mute=" + mute +
                ", qrcodeswitch=" + qrcodeswitch +
                ", urlswitch=" + urlswitch +
                ", member_total=" + member_total +
                ", membersCount=" + membersCount +
                '}';
    }


}
