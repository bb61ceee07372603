// Stand-in for the GroMore ad SDK (ad service: no ads are served); only the members this app calls.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdLoadInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

import java.util.ArrayList;
import java.util.List;

/**
 * Splash ad for one ad unit. There is no ad service: every load answers "no ad" through
 * onSplashAdLoadFail, posted on the main looper.
 */
public class GMSplashAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private GMSplashAdListener listener;
    private boolean destroyed;

    public GMSplashAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotSplash adSlot, GMSplashAdLoadCallback callback) {
        handler.post(() -> {
            if (!destroyed) {
                callback.onSplashAdLoadFail(new AdError(AdError.ERROR_CODE_NO_AD, "no ad for " + adUnitId));
            }
        });
    }

    /** Nothing was loaded, so nothing is shown: the listener hears onAdShowFail. */
    public void showAd(ViewGroup container) {
        if (listener != null) {
            listener.onAdShowFail(new AdError(AdError.ERROR_CODE_NO_AD, "no ad loaded"));
        }
    }

    public List<AdLoadInfo> getAdLoadInfoList() {
        return new ArrayList<>();
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
