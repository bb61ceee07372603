/*
 * Holds the login answer as a Serializable bean, so the whole object can travel as an intent extra
 * between the login screens. Every field has a plain getter and setter, and nothing is checked or
 * converted on set.
 */
package com.normevia.app.simplechat.ui.login.bean;

import java.io.Serializable;

/**
 * Login answer, passed between the login screens as the INTENT_LOGIN_INFO extra. is_perfect 1 means
 * the profile is complete; phoneCity is set on the client.
 */
public class LoginInfoBean implements Serializable {
    private int id;
    private String token;
    private String hxusername; //环信账号
    private String hxpassword; //环信密码
    private String nickname;
    private String avatar;
    /**
     * LoginActivity treats null or empty here as an account that must bind a phone before login
     * can finish.
     */
    private String mobile;
    /**
     * Stored as an int, so an unset value stays 0, which is not the complete value 1.
     */
    private int is_perfect; //资料是否完善 1完善
    /**
     * Unlike the other fields, this is filled on the client, so it stays null until some code sets
     * it.
     */
    private String phoneCity; //手机号区号

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getHxusername() {
        return hxusername;
    }

    public void setHxusername(String hxusername) {
        this.hxusername = hxusername;
    }

    public String getHxpassword() {
        return hxpassword;
    }

    public void setHxpassword(String hxpassword) {
        this.hxpassword = hxpassword;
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getIs_perfect() {
        return is_perfect;
    }

    public void setIs_perfect(int is_perfect) {
        this.is_perfect = is_perfect;
    }

    public String getPhoneCity() {
        return phoneCity;
    }

    public void setPhoneCity(String phoneCity) {
        this.phoneCity = phoneCity;
    }
}
