// Stand-in for EaseCallKit (Hyphenate calls UI on Agora RTC): no media; call screens open and end, signalled through the IM relay. Only the members this app calls; written from the app's callers.
package com.hyphenate.easecallkit.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class EaseCallKitUtils {
    /** A random id made once per installation and kept in the app's preferences. */
    public static String getUUID(Context context) {
        SharedPreferences sp = context.getSharedPreferences("easecallkit", Context.MODE_PRIVATE);
        String id = sp.getString("uuid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("uuid", id).apply();
        }
        return id;
    }
}
