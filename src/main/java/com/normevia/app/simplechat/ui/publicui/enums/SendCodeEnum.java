/*
 * Holds the string event codes sent with a verification-code request, one for each purpose: login,
 * binding a phone, account deletion, password reset and changing the phone.
 */
package com.normevia.app.simplechat.ui.publicui.enums;

public class SendCodeEnum {

    /*** 登录 ***/
    public static final String LOGIN = "login";
    /*** 绑定手机号 ***/
    public static final String BIND_PHONE = "bind";
    /*** 绑定注销 ***/
    public static final String BIND_DELETING = "deleting";
    /*** 忘记密码 ***/
    public static final String FORGET_PWD = "changepwd";
    /*** 更换手机 ***/
    public static final String UPDATE_PHONE = "changemobile";

}
