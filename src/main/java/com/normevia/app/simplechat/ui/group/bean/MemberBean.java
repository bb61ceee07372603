/*
 * A user record that LitePal can store in a local table and that can travel whole inside an Intent
 * or Bundle through Java serialization. Its fields fall into two groups, but both are handled the
 * same way: a private value with a plain getter and setter, and no checks on the values. Nothing
 * in the class fills the fields itself; callers set them and LitePal reads or writes them. Only
 * part of the data appears in toString.
 */
package com.normevia.app.simplechat.ui.group.bean;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class MemberBean extends LitePalSupport implements Serializable {

    /**
     * Because the class declares no serialVersionUID, the Java serialized form follows the field
     * list: adding, removing or renaming a field changes it, and copies saved under the old layout
     * fail to deserialize. When LitePal manages the class, the same fields are also its table
     * columns.
     */
    private String avatar;
    private String nickname;
    private String qrcodeimage;
    private String mobile;
    private String hxusername;
    private int is_plus;
    private String gender;


    private int id;
    private int buddy_count;
    private String chatnumber;
    private String statusswitch_text;
    private String logintime_text;
    private String bavatar;


    public int getIs_plus() {
        return is_plus;
    }

    public void setIs_plus(int is_plus) {
        this.is_plus = is_plus;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBuddy_count() {
        return buddy_count;
    }

    public void setBuddy_count(int buddy_count) {
        this.buddy_count = buddy_count;
    }

    public String getChatnumber() {
        return chatnumber;
    }

    public void setChatnumber(String chatnumber) {
        this.chatnumber = chatnumber;
    }

    public String getStatusswitch_text() {
        return statusswitch_text;
    }

    public void setStatusswitch_text(String statusswitch_text) {
        this.statusswitch_text = statusswitch_text;
    }

    public String getLogintime_text() {
        return logintime_text;
    }

    public void setLogintime_text(String logintime_text) {
        this.logintime_text = logintime_text;
    }

    public String getBavatar() {
        return bavatar;
    }

    public void setBavatar(String bavatar) {
        this.bavatar = bavatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getQrcodeimage() {
        return qrcodeimage;
    }

    public void setQrcodeimage(String qrcodeimage) {
        this.qrcodeimage = qrcodeimage;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHxusername() {
        return hxusername;
    }

    public void setHxusername(String hxusername) {
        this.hxusername = hxusername;
    }

    @Override
    public String toString() {
        // Only avatar, nickname, qrcodeimage, mobile and hxusername are printed; gender, id,
        // chatnumber and the other fields are left out. Nulls print as the text null, for example
        // avatar='null'.
        return "MemberBean{" +
                "avatar='" + avatar + '\'' +
                ", nickname='" + nickname + '\'' +
                ", qrcodeimage='" + qrcodeimage + '\'' +
                ", mobile='" + mobile + '\'' +
                ", hxusername='" + hxusername + '\'' +
                '}';
    }
}
