// Stand-in for the GroMore ad SDK (ad service: no ads are served); only the members this app calls.
package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * SDK entry. The configuration counts as loaded once initialize() ran; a config callback registered is called back
 * on the main looper, so the caller goes on to load, which answers "no ad".
 */
public class GMMediationAdSdk {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static boolean initialized;

    public static void initialize(Context context, GMAdConfig config) {
        initialized = true;
    }

    public static boolean configLoadSuccess() {
        return initialized;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        HANDLER.postAtTime(callback::configLoad, callback, android.os.SystemClock.uptimeMillis());
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
        HANDLER.removeCallbacksAndMessages(callback);
    }
}
