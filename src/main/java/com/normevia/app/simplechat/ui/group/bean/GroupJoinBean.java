/*
 * Holds one user's avatar, nickname, QR code image, mobile and hx user name as plain strings, with
 * a toString that lists all five in declaration order.
 */
package com.normevia.app.simplechat.ui.group.bean;

/**
 * Plain holder for one user's avatar, nickname, QR image, mobile and hxusername. Unset fields
 * return null.
 */
public class GroupJoinBean {

    private String avatar;
    private String nickname;
    /**
     * Only a string reference to the image; nothing here loads or checks it.
     */
    private String qrcodeimage;
    private String mobile;
    private String hxusername;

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

    /**
     * Each value is put between single quotes as is, so an unset field prints as 'null' and reads
     * the same as the text null.
     */
    @Override
    public String toString() {
        // The output includes mobile, so logging this object prints the phone number.
        return "GroupJoinBean{" +
                "avatar='" + avatar + '\'' +
                ", nickname='" + nickname + '\'' +
                ", qrcodeimage='" + qrcodeimage + '\'' +
                ", mobile='" + mobile + '\'' +
                ", hxusername='" + hxusername + '\'' +
                '}';
    }
}
