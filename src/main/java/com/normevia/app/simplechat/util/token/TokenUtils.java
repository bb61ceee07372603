/*
 * Keeps the login token and the image host in SPUtils storage and clears session state on logout.
 * getTokenHeader supplies request headers such as the one on OssUtils uploads, and getImageHost is
 * the base of uploaded file URLs. logout signs out of chat, removes every preference key that
 * starts with "USER_" and empties the two friend tables.
 */
package com.normevia.app.simplechat.util.token;

import android.content.Context;
import android.content.SharedPreferences;

import com.normevia.app.simplechat.MyApplication;
import com.normevia.app.simplechat.chat.ChatUtil;
import com.normevia.app.simplechat.common.CommonSp;
import com.normevia.app.simplechat.ui.friend.bean.FriendBean;
import com.normevia.app.simplechat.ui.friend.bean.FriendCityBean;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.util.empty.EmptyUtils;
import com.normevia.app.simplechat.util.sp.SPUtils;

import org.litepal.LitePal;

/**
 * 登录 token 的保存、读取和退出登录
 */
public class TokenUtils {
    private static final String IMAGE_HOST = "IMAGE_HOST";

    /**
     * 请求头 token：登录返回的原始 token
     */
    public static String getTokenHeader() {
        // Returns an empty string when no token was ever saved.
        return (String) SPUtils.get(MyApplication.getContext(), CommonSp.USER_TOKEN, "");
    }

    public static void setTokenInfo(LoginInfoBean loginInfoBean) {
        // A null token goes through SPUtils' fallback and is stored as the text "null", which
        // isTokenExpire then sees as non-empty.
        SPUtils.put(MyApplication.getContext(), CommonSp.USER_TOKEN, loginInfoBean.getToken());
    }

    /**
     * 是否已登录（保存了 token）
     */
    public static boolean isTokenExpire() {
        // Returns true when a non-empty token is stored and false otherwise.
        return EmptyUtils.isNotEmpty(getTokenHeader());
    }

    public static void setImageHost(String host) {
        SPUtils.put(MyApplication.getContext(), IMAGE_HOST, host);
    }

    public static String getImageHost() {
        return (String) SPUtils.get(MyApplication.getContext(), IMAGE_HOST, "");
    }

    /**
     * 退出登录：退出 IM，清除 token 和用户信息
     */
    public static void logout(Context context) {
        ChatUtil.getInstance().logOut();
        SharedPreferences sp = context.getSharedPreferences(SPUtils.FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Only keys that start with USER_ are removed; IMAGE_HOST and other keys stay.
        for (String key : sp.getAll().keySet()) {
            if (key.startsWith("USER_")) {
                editor.remove(key);
            }
        }
        // commit writes synchronously, so the keys are gone from disk before this method returns.
        editor.commit();
        // 好友表属于当前账号，换号登录后不能再被选择好友的页面读到
        LitePal.deleteAll(FriendCityBean.class);
        LitePal.deleteAll(FriendBean.class);
    }
}
