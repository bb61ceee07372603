/*
 * Keeps the current user's profile in key-value preferences through SPUtils under fixed "USER_*"
 * keys, and mirrors the full profile as a single LitePal row. The two saveUser overloads write the
 * keys. Each getter reads one key, passes 0 or "" as the default, and turns any exception into
 * that same value. getUserInfo prefers the database row and rebuilds a bean from the keys only
 * when no row exists. Each key string is repeated wherever it is read or written, so a renamed key
 * must be changed in every place at once.
 */
package com.normevia.app.simplechat.util;

import com.normevia.app.simplechat.MyApplication;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.user.bean.UserInfoBean;
import com.normevia.app.simplechat.util.sp.SPUtils;

import org.litepal.LitePal;

public class UserInfoUtil {

    /**
     * 存储用户基本数据
     */
    public static void saveUser(LoginInfoBean loginInfoBean) {
        // Writes only the five keys a login response carries. Sign, sex, number and the other keys
        // keep whatever an earlier save left. The LitePal row is not touched, so getUserInfo keeps
        // returning an older row if one exists.
        SPUtils.put(MyApplication.getContext(), "USER_ID", loginInfoBean.getId());
        SPUtils.put(MyApplication.getContext(), "USER_NICK_NAME", loginInfoBean.getNickname());
        SPUtils.put(MyApplication.getContext(), "USER_HEAD", loginInfoBean.getAvatar());
        SPUtils.put(MyApplication.getContext(), "USER_PHONE", loginInfoBean.getMobile());
        SPUtils.put(MyApplication.getContext(), "USER_HX_ID", loginInfoBean.getHxusername());
    }

    /**
     * 存储用户信息
     */
    public static void saveUser(UserInfoBean userInfoBean) {
        // All writes share one try block, so the first exception skips every later step: the first
        // twelve keys are written in order, then the table is replaced, then the last four keys.
        try {
            SPUtils.put(MyApplication.getContext(), "USER_ID", userInfoBean.getMember_id());
            SPUtils.put(MyApplication.getContext(), "USER_NICK_NAME", userInfoBean.getNickname());
            SPUtils.put(MyApplication.getContext(), "USER_HEAD", userInfoBean.getAvatar());
            SPUtils.put(MyApplication.getContext(), "USER_PHONE", userInfoBean.getMobile());
            SPUtils.put(MyApplication.getContext(), "USER_SIGN", userInfoBean.getBio());
            SPUtils.put(MyApplication.getContext(), "USER_SEX", userInfoBean.getGender());
            SPUtils.put(MyApplication.getContext(), "USER_NUMBER", userInfoBean.getChatnumber());
            SPUtils.put(MyApplication.getContext(), "USER_ADDRESS", userInfoBean.getArea());
            SPUtils.put(MyApplication.getContext(), "USER_BIRTHDAY", userInfoBean.getBirthday());
            SPUtils.put(MyApplication.getContext(), "USER_PHONE_CITY_CODE", userInfoBean.getArea_code());
            SPUtils.put(MyApplication.getContext(), "USER_BACKGROUND_IMG", userInfoBean.getBackimage());
            SPUtils.put(MyApplication.getContext(), "USER_HX_ID", userInfoBean.getHxusername());
            // Every stored UserInfoBean is deleted before saving, so the table holds at most this
            // one row, which getUserInfo reads back with findFirst. If deleteAll or save throws,
            // the four keys below are never written and keep their old values.
            LitePal.deleteAll(UserInfoBean.class);
            userInfoBean.save();

            SPUtils.put(MyApplication.getContext(), "USER_AUTO_SEND_MESSAGE", userInfoBean.getIs_auto());
            SPUtils.put(MyApplication.getContext(), "USER_QRCODE", userInfoBean.getQrcodeimage());
            SPUtils.put(MyApplication.getContext(), "USER_IS_WECHAT", userInfoBean.getIs_wechat());
            SPUtils.put(MyApplication.getContext(), "USER_IS_VIP", userInfoBean.getIs_plus());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取用户Id
     */
    public static int getUserId() {
        try {
            // The cast matches the type of the 0 default. A stored value of another type throws
            // ClassCastException, which is caught below, so the caller gets 0 and cannot tell it
            // from an id saved as 0.
            return (int) SPUtils.get(MyApplication.getContext(), "USER_ID", 0);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 获取用户环信Id
     */
    public static String getUserXHId() {
        try {
            // Every String getter below follows the same pattern: an exception gives "", never a
            // thrown error.
            return (String) SPUtils.get(MyApplication.getContext(), "USER_HX_ID", "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取用户昵称
     */
    public static String getUserNickName() {
        try {
            return (String) SPUtils.get(MyApplication.getContext(), "USER_NICK_NAME", "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取用户头像
     */
    public static String getUserHead() {
        try {
            return (String) SPUtils.get(MyApplication.getContext(), "USER_HEAD", "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取用户手机号
     */
    public static String getUserPhone() {
        try {
            return (String) SPUtils.get(MyApplication.getContext(), "USER_PHONE", "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取用户手机号区号
     */
    public static String getUserPhoneCity() {
        try {
            // Reads the same key as getUserPhoneCityCode, so both getters return the same stored
            // value.
            return (String) SPUtils.get(MyApplication.getContext(), "USER_PHONE_CITY_CODE", "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取用户性别
     */
    public static String getUserSex() {
        try {
            return (String) SPUtils.get(MyApplication.getContext(), "USER_SEX", "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取用户号
     */
    public static String getUserNumber() {
        try {
            return (String) SPUtils.get(MyApplication.getContext(), "USER_NUMBER", "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取用户地址区域
     */
    public static String getUserAddress() {
        try {
            return (String) SPUtils.get(MyApplication.getContext(), "USER_ADDRESS", "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取用户个性签名
     */
    public static String getUserSign() {
        try {
            return (String) SPUtils.get(MyApplication.getContext(), "USER_SIGN", "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取用户生日
     */
    public static String getUserBir() {
        try {
            return (String) SPUtils.get(MyApplication.getContext(), "USER_BIRTHDAY", "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取用户手机号国家码
     */
    public static String getUserPhoneCityCode() {
        try {
            return (String) SPUtils.get(MyApplication.getContext(), "USER_PHONE_CITY_CODE", "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取用户背景图
     */
    public static String getUserBackgroundImg() {
        try {
            return (String) SPUtils.get(MyApplication.getContext(), "USER_BACKGROUND_IMG", "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取用户自动发消息
     */
    public static int getUserAutoSendMessage() {
        try {
            // Reads the is_auto int written by saveUser, or 0 when reading throws.
            return (int) SPUtils.get(MyApplication.getContext(), "USER_AUTO_SEND_MESSAGE", 0);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 获取用户二维码图片
     */
    public static String getUserQrCodeImg() {
        try {
            return (String) SPUtils.get(MyApplication.getContext(), "USER_QRCODE", "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取用户是否绑定微信
     */
    public static int getUserIsWechat() {
        try {
            return (int) SPUtils.get(MyApplication.getContext(), "USER_IS_WECHAT", 0);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 获取用户是否会员
     */
    public static boolean getUserIsVip() {
        try {
            // Only a stored 1 counts as a member. A stored 0, 2 or any other int gives false, and
            // so does a read failure.
            return ((int) SPUtils.get(MyApplication.getContext(), "USER_IS_VIP", 0)) == 1;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void updateUserVip(int isPlus) {
        // Changes only the preference key that getUserIsVip reads. The LitePal row saved by
        // saveUser keeps its old is_plus, and getUserInfo returns that value while the row exists.
        SPUtils.put(MyApplication.getContext(), "USER_IS_VIP", isPlus);
    }

    /**
     * 获取用户所有信息
     */
    public static UserInfoBean getUserInfo() {
        try {
            // The second argument asks LitePal to load associated models eagerly. An empty table
            // yields null, and then the profile is rebuilt from the preference keys. The method
            // returns null only when something throws.
            UserInfoBean bean = LitePal.findFirst(UserInfoBean.class, true);
            if (bean == null)
                bean = getUserInfoFromUtils();
            return bean;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static UserInfoBean getUserInfoFromUtils() {
        // Has no try block, so a ClassCastException from any cast reaches the caller; getUserInfo
        // catches it and returns null. Each field comes from the key that saveUser(UserInfoBean)
        // writes, so the bean is only as complete as the keys saved earlier.
        UserInfoBean userInfoBean = new UserInfoBean();
        userInfoBean.setMember_id((int) SPUtils.get(MyApplication.getContext(), "USER_ID", 0));
        userInfoBean.setNickname((String) SPUtils.get(MyApplication.getContext(), "USER_NICK_NAME", ""));
        userInfoBean.setAvatar((String) SPUtils.get(MyApplication.getContext(), "USER_HEAD", ""));
        userInfoBean.setMobile((String) SPUtils.get(MyApplication.getContext(), "USER_PHONE", ""));
        userInfoBean.setBio((String) SPUtils.get(MyApplication.getContext(), "USER_SIGN", ""));
        userInfoBean.setGender((String) SPUtils.get(MyApplication.getContext(), "USER_SEX", ""));
        userInfoBean.setChatnumber((String) SPUtils.get(MyApplication.getContext(), "USER_NUMBER", ""));
        userInfoBean.setArea((String) SPUtils.get(MyApplication.getContext(), "USER_ADDRESS", ""));
        userInfoBean.setBirthday((String) SPUtils.get(MyApplication.getContext(), "USER_BIRTHDAY", ""));
        userInfoBean.setArea_code((String) SPUtils.get(MyApplication.getContext(), "USER_PHONE_CITY_CODE", ""));
        userInfoBean.setBackimage((String) SPUtils.get(MyApplication.getContext(), "USER_BACKGROUND_IMG", ""));
        userInfoBean.setHxusername((String) SPUtils.get(MyApplication.getContext(), "USER_HX_ID", ""));
        userInfoBean.setIs_auto((int) SPUtils.get(MyApplication.getContext(), "USER_AUTO_SEND_MESSAGE", 0));
        userInfoBean.setQrcodeimage((String) SPUtils.get(MyApplication.getContext(), "USER_QRCODE", ""));
        userInfoBean.setIs_wechat((int) SPUtils.get(MyApplication.getContext(), "USER_IS_WECHAT", 0));
        userInfoBean.setIs_plus((int) SPUtils.get(MyApplication.getContext(), "USER_IS_VIP", 0));
        return userInfoBean;
    }
}
