/*
 * Sets up app-wide services at process start and keeps a static handle for a Context. onCreate
 * stores the instance first, then initializes LitePal and the ad mediation SDK with the app id
 * from BuildConfig and the app name. IM chat and audio/video calling are initialized only when
 * TokenUtils.isTokenExpire() returns true.
 */
package com.normevia.app.simplechat;

import android.content.Context;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.lorvinix.base.BaseApplication;
import com.normevia.app.simplechat.chat.ChatUtil;
import com.normevia.app.simplechat.util.av.AvHelper;
import com.normevia.app.simplechat.util.token.TokenUtils;

import org.litepal.LitePal;

/**
 * 应用入口：初始化数据库和广告 SDK；已登录时初始化 IM 和音视频通话，让上次的 IM 会话继续
 */
public class MyApplication extends BaseApplication {
    public static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LitePal.initialize(this);
        GMMediationAdSdk.initialize(this, new GMAdConfig.Builder()
                .setAppId(BuildConfig.AD_APP_ID)
                .setAppName(getString(R.string.app_name))
                .build());
        if (TokenUtils.isTokenExpire()) {
            ChatUtil.getInstance().init(this);
            AvHelper.getInstance().init();
        }
    }

    public static Context getContext() {
        // Throws NullPointerException if called before onCreate has set instance.
        return instance.getApplicationContext();
    }
}
