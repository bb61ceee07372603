/*
 * Holds one user's profile and relation data: identity, contact and avatar strings, int and String
 * flag fields, the moment image list and the label list. It extends LitePalSupport so instances
 * can be saved and queried through LitePal. It implements Serializable so a whole bean, lists
 * included, can travel as an Intent extra, which is how UserRemarkActivity reads it. Values are
 * only held and returned by plain getters and setters, and toString prints every field.
 */
package com.normevia.app.simplechat.ui.user.bean;

import com.normevia.app.simplechat.ui.friend.bean.FriendLableListBean;

import java.io.Serializable;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class UserInfoBean extends LitePalSupport implements Serializable {

    /**
     * Id that UserRemarkActivity sends with a remark update; as an int it reads 0 when never set.
     */
    private int member_id;
    /**
     * Separate int from member_id; the remark screen sends only member_id.
     */
    private int membernumber;
    private String nickname;
    private String area_code;
    private String mobile;
    private String avatar;
    private String chatnumber;
    private String qrcodeimage;
    private String gender;
    private String birthday;
    private String area;
    private String bio;
    /**
     * Int flags such as this one read 0 when unset, while String fields read null.
     */
    private int is_number;
    private String backimage;
    private String hide_mobile;
    private String statusswitch_text;
    /**
     * Text form of the login time, kept apart from the numeric logintime field.
     */
    private String logintime_text;
    /**
     * 是否已删除   0或空没有删除   1已删除
     */
    private int is_del;
    private String hxusername;
    /**
     * 朋友圈缩略图
     */
    private List<DynamicDataBean> dynamic_data;
    /**
     * 是不是黑名单  0正常  1已拉黑
     */
    private int is_black;

    // 是否验证（0否1是）
    private String is_verification;

    // 谁可以添加我为好友 0周围的人  1只限通讯录朋友 2不允许任何人
    private String is_allow;

    //谁可以查看我的朋友圈 0：全部 1：仅三天 2：仅一天 默认0
    private String dy_auth;

    //是否开启阅后即焚 0关闭 1开启
    private int is_auto;

    /**
     * Like every int field here it reads 0 when unset, whereas the String flags declared above it
     * (is_verification, is_allow, dy_auth) read null.
     */
    private int is_buddy;

    //不需要输入密码：1
    private int is_wechat;

    //开启小助手：1
    private int is_assistant;

    //红包支付密码
    private int is_password;

    //对方是会员
    private int is_plus;

    /**
     * 是否服务号  1是服务号  0不是服务号
     */
    private int is_service;

    //是否被冻结 0：否 1：是
    private int is_banned;
    //老会员头像
    private String  bavatar;
    //是否在线 长时间未登录展示
    private String  online_time;
    //登录时间
    private long logintime;
    //好友标签
    private List<FriendLableListBean> lable_name_arr;
    /**
     * Kept apart from remarks_name, which is the value the remark screen edits; that screen never
     * touches this one.
     */
    private String by_remarks_name;
    //描述
    private String description;
    //备注
    private String remarks_name;
    //地域id
    private String area_id;

    /**
     * Returns the raw int; nothing here limits it to the 0 or 1 codes in the field note.
     */
    public int getIs_banned() {
        return is_banned;
    }

    public void setIs_banned(int is_banned) {
        this.is_banned = is_banned;
    }

    public int getIs_plus() {
        return is_plus;
    }

    public void setIs_plus(int is_plus) {
        this.is_plus = is_plus;
    }

    public int getIs_service() {
        return is_service;
    }

    public void setIs_service(int is_service) {
        this.is_service = is_service;
    }

    public String getOnline_time() {
        return online_time;
    }

    public void setOnline_time(String online_time) {
        this.online_time = online_time;
    }

    public long getLogintime() {
        return logintime;
    }

    public void setLogintime(long logintime) {
        this.logintime = logintime;
    }

    public String getBavatar() {
        return bavatar;
    }

    public void setBavatar(String bavatar) {
        this.bavatar = bavatar;
    }

    public int getIs_del() {
        return is_del;
    }

    public void setIs_del(int is_del) {
        this.is_del = is_del;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's clear and addAll change this bean.
     * It is null until set.
     */
    public List<FriendLableListBean> getLable_name_arr() {
        return lable_name_arr;
    }

    /**
     * Stores the given reference, so later changes to the caller's list show through here.
     */
    public void setLable_name_arr(List<FriendLableListBean> lable_name_arr) {
        this.lable_name_arr = lable_name_arr;
    }

    public int getIs_password() {
        return is_password;
    }

    public void setIs_password(int is_password) {
        this.is_password = is_password;
    }

    public int getIs_assistant() {
        return is_assistant;
    }

    public void setIs_assistant(int is_assistant) {
        this.is_assistant = is_assistant;
    }



    public int getIs_wechat() {
        return is_wechat;
    }

    public void setIs_wechat(int is_wechat) {
        this.is_wechat = is_wechat;
    }

    public int getIs_buddy() {
        return is_buddy;
    }

    public void setIs_buddy(int is_buddy) {
        this.is_buddy = is_buddy;
    }

    public String getBy_remarks_name() {
        return by_remarks_name;
    }

    public void setBy_remarks_name(String by_remarks_name) {
        this.by_remarks_name = by_remarks_name;
    }

    public int getIs_auto() {
        return is_auto;
    }

    public void setIs_auto(int is_auto) {
        this.is_auto = is_auto;
    }

    /**
     * Returns text, so callers compare it with strings such as "1", not with ints; it is null when
     * never set.
     */
    public String getIs_verification() {
        return is_verification;
    }

    public void setIs_verification(String is_verification) {
        this.is_verification = is_verification;
    }

    public String getIs_allow() {
        return is_allow;
    }

    public void setIs_allow(String is_allow) {
        this.is_allow = is_allow;
    }

    /**
     * Returns null when never set, even though the field note names 0 as the default; no default
     * is applied here.
     */
    public String getDy_auth() {
        return dy_auth;
    }

    public void setDy_auth(String dy_auth) {
        this.dy_auth = dy_auth;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public int getIs_black() {
        return is_black;
    }

    public void setIs_black(int is_black) {
        this.is_black = is_black;
    }

    public String getHxusername() {
        return hxusername;
    }

    public void setHxusername(String hxusername) {
        this.hxusername = hxusername;
    }

    /**
     * Read by UserRemarkActivity to prefill its remark box; an empty or null value leaves the box
     * alone.
     */
    public String getRemarks_name() {
        return remarks_name;
    }

    /**
     * UserRemarkActivity calls this only from setSuccess, before the bean is posted in a
     * UserRemarkEvent.
     */
    public void setRemarks_name(String remarks_name) {
        this.remarks_name = remarks_name;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Set together with the remark in UserRemarkActivity.setSuccess.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Passed by UserRemarkActivity to the presenter to name whose remark is being set.
     */
    public int getMember_id() {
        return member_id;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public int getMembernumber() {
        return membernumber;
    }

    public void setMembernumber(int membernumber) {
        this.membernumber = membernumber;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getChatnumber() {
        return chatnumber;
    }

    public void setChatnumber(String chatnumber) {
        this.chatnumber = chatnumber;
    }

    public String getQrcodeimage() {
        return qrcodeimage;
    }

    public void setQrcodeimage(String qrcodeimage) {
        this.qrcodeimage = qrcodeimage;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public int getIs_number() {
        return is_number;
    }

    public void setIs_number(int is_number) {
        this.is_number = is_number;
    }

    public String getBackimage() {
        return backimage;
    }

    public void setBackimage(String backimage) {
        this.backimage = backimage;
    }

    public String getHide_mobile() {
        return hide_mobile;
    }

    public void setHide_mobile(String hide_mobile) {
        this.hide_mobile = hide_mobile;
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

    /**
     * Null until set; returns the stored list itself.
     */
    public List<DynamicDataBean> getDynamic_data() {
        return dynamic_data;
    }

    public void setDynamic_data(List<DynamicDataBean> dynamic_data) {
        this.dynamic_data = dynamic_data;
    }

    /**
     * Prints every field, with nested lists printed through their own toString and String values
     * in single quotes. A null String prints as text, for example nickname='null'.
     */
    @Override
    public String toString() {
        return "UserInfoBean{" +
                "member_id=" + member_id +
                ", membernumber=" + membernumber +
                ", nickname='" + nickname + '\'' +
                ", area_code='" + area_code + '\'' +
                ", mobile='" + mobile + '\'' +
                ", avatar='" + avatar + '\'' +
                ", chatnumber='" + chatnumber + '\'' +
                ", qrcodeimage='" + qrcodeimage + '\'' +
                ", gender='" + gender + '\'' +
                ", birthday='" + birthday + '\'' +
                ", area='" + area + '\'' +
                ", bio='" + bio + '\'' +
                ", is_number=" + is_number +
                ", backimage='" + backimage + '\'' +
                ", hide_mobile='" + hide_mobile + '\'' +
                ", statusswitch_text='" + statusswitch_text + '\'' +
                ", logintime_text='" + logintime_text + '\'' +
                ", hxusername='" + hxusername + '\'' +
                ", dynamic_data=" + dynamic_data +
                ", is_black=" + is_black +
                ", is_verification='" + is_verification + '\'' +
                ", is_allow='" + is_allow + '\'' +
                ", dy_auth='" + dy_auth + '\'' +
                ", is_auto=" + is_auto +
                ", is_buddy=" + is_buddy +
                ", is_wechat=" + is_wechat +
                ", is_assistant=" + is_assistant +
                ", is_password=" + is_password +
                ", is_del=" + is_del +
                ", is_service=" + is_service +
                ", is_banned=" + is_banned +
                ", bavatar='" + bavatar + '\'' +
                ", online_time='" + online_time + '\'' +
                ", logintime=" + logintime +
                ", lable_name_arr=" + lable_name_arr +
                ", by_remarks_name='" + by_remarks_name + '\'' +
                ", is_plus=" + is_plus +
                ", remarks_name='" + remarks_name + '\'' +
                ", description='" + description + '\'' +
                ", area_id='" + area_id + '\'' +
                '}';
    }

    /**
     * Serializable because it sits in dynamic_data, and Java serialization of the outer bean
     * writes every list element. Unlike the outer bean, it does not extend LitePalSupport.
     */
    public static class DynamicDataBean implements Serializable {

        /**
         * Image address that MomentImgAdapter hands to GlideUtils.
         */
        private String imgurl;

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }


    }


}
