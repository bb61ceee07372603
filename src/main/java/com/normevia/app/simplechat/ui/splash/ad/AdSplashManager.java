/*
 * Loads a splash ad for an Activity through GMMediationAdSdk, sizing the slot from the screen.
 * loadSplashAd loads at once when the SDK config is ready; otherwise it registers a callback that
 * loads later. Load results go to the given load callback, and show events go to the splash
 * listener. destroy drops a pending config callback and releases the ad, so it belongs in the
 * screen's teardown.
 */
package com.normevia.app.simplechat.ui.splash.ad;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

/**
 * 开屏广告加载管理：创建开屏广告并加载，结果交给 GMSplashAdLoadCallback
 */
public class AdSplashManager {
    private final Activity mActivity;
    private final boolean mIsHalfSize;
    private final GMSplashAdLoadCallback mSplashAdLoadCallback;
    private final GMSplashAdListener mSplashAdListener;
    /**
     * Null until load runs, so getSplashAd returns null while the config is still pending.
     */
    private GMSplashAd mSplashAd;
    private GMSettingConfigCallback mConfigCallback;

    public AdSplashManager(Activity activity, boolean isHalfSize, GMSplashAdLoadCallback splashAdLoadCallback,
                           GMSplashAdListener splashAdListener) {
        mActivity = activity;
        mIsHalfSize = isHalfSize;
        mSplashAdLoadCallback = splashAdLoadCallback;
        mSplashAdListener = splashAdListener;
    }

    public GMSplashAd getSplashAd() {
        return mSplashAd;
    }

    /**
     * 加载开屏广告：广告 SDK 配置加载完成后才能加载
     */
    public void loadSplashAd(String adUnitId) {
        if (GMMediationAdSdk.configLoadSuccess()) {
            load(adUnitId);
        } else {
            // Kept in a field so destroy can unregister it if the config never arrives before the
            // screen ends.
            mConfigCallback = () -> load(adUnitId);
            GMMediationAdSdk.registerConfigCallback(mConfigCallback);
        }
    }

    private void load(String adUnitId) {
        mSplashAd = new GMSplashAd(mActivity, adUnitId);
        mSplashAd.setAdSplashListener(mSplashAdListener);
        int width = mActivity.getResources().getDisplayMetrics().widthPixels;
        int height = mActivity.getResources().getDisplayMetrics().heightPixels;
        // Half size keeps 4/5 of the screen height: with 2400 pixels that is 2400 * 4 / 5 = 1920.
        // Multiplying first avoids losing precision to integer division.
        GMAdSlotSplash adSlot = new GMAdSlotSplash.Builder()
                .setImageAdSize(width, mIsHalfSize ? height * 4 / 5 : height)
                .build();
        mSplashAd.loadAd(adSlot, mSplashAdLoadCallback);
    }

    public void destroy() {
        if (mConfigCallback != null) {
            GMMediationAdSdk.unregisterConfigCallback(mConfigCallback);
            mConfigCallback = null;
        }
        if (mSplashAd != null) {
            mSplashAd.destroy();
        }
    }
}
