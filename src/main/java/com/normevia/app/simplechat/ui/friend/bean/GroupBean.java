/*
 * Holds one group's data as nine String fields and one int, with plain getters and setters and a
 * toString that prints them all. The accessors do no checks or conversion, so null or empty values
 * are stored and returned unchanged. Extending LitePalSupport makes each instance a LitePal model,
 * and Serializable allows it to be written with Java serialization.
 */
package com.normevia.app.simplechat.ui.friend.bean;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class GroupBean extends LitePalSupport implements Serializable {

    private String group_qrcode;
    private String group_image;
    private String group_name;
    private String hx_groupid;
    private String group_id;
    private String group_scale;
    private String group_desc;
    private String group_placard;
    /**
     * findswitch is the only numeric field and defaults to 0 when never set, while every String
     * field defaults to null.
     */
    private int findswitch;
    private String custom_number;

    /**
     * custom_number is declared last among the fields but its accessors come first, so member
     * order here is no guide to field order.
     */
    public String getCustom_number() {
        return custom_number;
    }

    public void setCustom_number(String custom_number) {
        this.custom_number = custom_number;
    }

    public String getGroup_qrcode() {
        return group_qrcode;
    }

    public void setGroup_qrcode(String group_qrcode) {
        this.group_qrcode = group_qrcode;
    }

    public String getGroup_image() {
        return group_image;
    }

    public void setGroup_image(String group_image) {
        this.group_image = group_image;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getHx_groupid() {
        return hx_groupid;
    }

    public void setHx_groupid(String hx_groupid) {
        this.hx_groupid = hx_groupid;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGroup_scale() {
        return group_scale;
    }

    public void setGroup_scale(String group_scale) {
        this.group_scale = group_scale;
    }

    public String getGroup_desc() {
        return group_desc;
    }

    public void setGroup_desc(String group_desc) {
        this.group_desc = group_desc;
    }

    public String getGroup_placard() {
        return group_placard;
    }

    public void setGroup_placard(String group_placard) {
        this.group_placard = group_placard;
    }

    public int getFindswitch() {
        return findswitch;
    }

    public void setFindswitch(int findswitch) {
        this.findswitch = findswitch;
    }

    @Override
    public String toString() {
        // Fields are printed in declaration order with custom_number last, each String wrapped in
        // single quotes and findswitch bare. For example, group_name "A" and findswitch 1 yield
        // group_name='A' and findswitch=1, while an unset String appears as 'null' inside its
        // quotes.
        return "GroupBean{" +
                "group_qrcode='" + group_qrcode + '\'' +
                ", group_image='" + group_image + '\'' +
                ", group_name='" + group_name + '\'' +
                ", hx_groupid='" + hx_groupid + '\'' +
                ", group_id='" + group_id + '\'' +
                ", group_scale='" + group_scale + '\'' +
                ", group_desc='" + group_desc + '\'' +
                ", group_placard='" + group_placard + '\'' +
                ", findswitch=" + findswitch +
                ", custom_number='" + custom_number + '\'' +
                '}';
    }
}
