/*
 * Returns the device's Settings.Secure ANDROID_ID, read through the application context, and
 * returns an empty string instead of null when there is no value.
 */
package com.normevia.app.simplechat.util.system;

import android.annotation.SuppressLint;
import android.provider.Settings;

import com.normevia.app.simplechat.MyApplication;

/**
 * 设备唯一标识（上报给服务端的 uniquely）
 */
public class IMEI {

    @SuppressLint("HardwareIds")
    public static String getDeviceIMEI() {
        String id = Settings.Secure.getString(MyApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
