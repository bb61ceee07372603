package com.normevia.app.simplechat.common;

/**
 * SP常量类
 */
public class CommonSp {
    //用户id
    public final static String USER_ID = "USER_ID";
    //环信id
    public final static String USER_HX_ID = "USER_HX_ID";
    //用户手机号码
    public final static String USER_PHONE = "USER_PHONE";
    //用户城市手机号码
    public final static String USER_PHONE_CITY_CODE = "USER_PHONE_CITY_CODE";
    //云信token
    public final static String USER_TOKEN = "USER_TOKEN";
    //会员到期时间
    public final static String USER_EXPIRETIME="USER_EXPIRETIME";
    //是否开通会员
    public final static String USER_IS_VIP="USER_IS_VIP";
    //是否绑定微信（1：已绑定 0:未绑定）
    public final static String USER_IS_WECHAT="USER_IS_WECHAT";
    //用户昵称
    public final static String USER_NICK_NAME = "USER_NICK_NAME";
    //出生日期
    public final static String USER_BIRTHDAY = "USER_BIRTHDAY";
    //用户头像
    public final static String USER_HEAD = "USER_HEAD";
    //是否完成新手流程
    public final static String LOGIN_FIRST = "LOGIN_FIRST";
    //登录用户存储的登录类型（手机号/微信）
    public final static String USER_STATUS = "USER_STATUS";
    //登录用户的信息的json存储
    public final static String USER_INFO_JSON = "USER_INFO_JSON";
    //性别
    public final static String USER_SEX = "USER_SEX";
    //个性签名
    public final static String USER_SIGN = "USER_SIGN";
    //地址
    public final static String USER_ADDRESS = "USER_ADDRESS";
    //搭讪存储
    public final static String USER_AUTO_SEND_MESSAGE = "USER_AUTO_SEND_MESSAGE";
    //用户编号
    public final static String USER_NUMBER = "USER_NUMBER";
    //二维码地址
    public final static String USER_QRCODE = "USER_QRCODE";
    //用户背景
    public final static String USER_BACKGROUND_IMG = "USER_BACKGROUND_IMG";
}
