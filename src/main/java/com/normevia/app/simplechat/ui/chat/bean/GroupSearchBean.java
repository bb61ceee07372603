/*
 * A group search result that LitePal can persist: through LitePalSupport its fields can be saved
 * to and loaded from the local database. Because it is Serializable, it can also be written out
 * with Java serialization. Apart from chat_number, which never reads as null, and type, which
 * starts as "3", every field is a plain stored value. toString prints most fields for debugging.
 */
package com.normevia.app.simplechat.ui.chat.bean;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class GroupSearchBean extends LitePalSupport implements Serializable {

    /**
     * Most group attributes, including numeric-looking ones such as group_scale and group_id, are
     * held as Strings and stored without parsing or validation.
     */
    private String group_placard;
    private String group_desc;
    private String group_scale;
    private String group_name;
    private String group_id;
    private String hx_groupid;
    private String group_image;
    private String group_qrcode;
    /**
     * findswitch and total_member are ints defaulting to 0, and joined and levelable are booleans
     * defaulting to false, until their setters run.
     */
    private int findswitch;
    private int total_member;
    private boolean joined;
    private String custom_number;
    private String my_state;
    private String join_mode;
    private String question1;
    private boolean levelable;
    /**
     * chat_number starts as an empty string, so a freshly built object reads "" rather than null.
     */
    private String chat_number="";
    /**
     * type starts as the String "3", not null, and keeps that value unless setType replaces it.
     */
    private String type="3";

    /**
     * Unlike getChat_number, this returns the field as is, so after setType(null) it returns null.
     */
    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Maps a stored null to "". For example, setChat_number(null) followed by getChat_number()
     * gives "", so callers need no null check.
     */
    public String getChat_number() {
        return chat_number==null?"":chat_number;
    }

    public void setChat_number(String chat_number) {
        this.chat_number = chat_number;
    }

    public String getGroup_placard() {
        return group_placard;
    }

    public void setGroup_placard(String group_placard) {
        this.group_placard = group_placard;
    }

    public String getGroup_desc() {
        return group_desc;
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
        return group_name;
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

    public int getFindswitch() {
        return findswitch;
    }

    public void setFindswitch(int findswitch) {
        this.findswitch = findswitch;
    }

    public int getTotal_member() {
        return total_member;
    }

    public void setTotal_member(int total_member) {
        this.total_member = total_member;
    }

    public boolean isJoined() {
        return joined;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }

    public String getCustom_number() {
        return custom_number;
    }

    public void setCustom_number(String custom_number) {
        this.custom_number = custom_number;
    }

    public String getMy_state() {
        return my_state;
    }

    public void setMy_state(String my_state) {
        this.my_state = my_state;
    }

    public String getJoin_mode() {
        return join_mode;
    }

    public void setJoin_mode(String join_mode) {
        this.join_mode = join_mode;
    }

    public String getQuestion1() {
        return question1;
    }

    public void setQuestion1(String question1) {
        this.question1 = question1;
    }

    public boolean isLevelable() {
        return levelable;
    }

    public void setLevelable(boolean levelable) {
        this.levelable = levelable;
    }

    /**
     * chat_number and type are left out of this string, so two objects that differ only in those
     * fields print the same.
     */
    @Override
    public String toString() {
        return "GroupSearchBean{" +
                "group_placard='" + group_placard + '\'' +
                ", group_desc='" + group_desc + '\'' +
                ", group_scale='" + group_scale + '\'' +
                ", group_name='" + group_name + '\'' +
                ", group_id='" + group_id + '\'' +
                ", hx_groupid='" + hx_groupid + '\'' +
                ", group_image='" + group_image + '\'' +
                ", group_qrcode='" + group_qrcode + '\'' +
                ", findswitch=" + findswitch +
                ", total_member=" + total_member +
                ", joined=" + joined +
                ", custom_number='" + custom_number + '\'' +
                ", my_state='" + my_state + '\'' +
                ", join_mode='" + join_mode + '\'' +
                ", question1='" + question1 + '\'' +
                ", levelable=" + levelable +
                '}';
    }
}
