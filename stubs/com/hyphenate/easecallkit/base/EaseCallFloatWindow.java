// Stand-in for EaseCallKit (Hyphenate calls UI on Agora RTC): no media; call screens open and end, signalled through the IM relay. Only the members this app calls; written from the app's callers.
// There is no floating call window here: it is never showing.
package com.hyphenate.easecallkit.base;

import android.content.Context;

public class EaseCallFloatWindow {
    private static final EaseCallFloatWindow instance = new EaseCallFloatWindow();

    public static EaseCallFloatWindow getInstance(Context context) {
        return instance;
    }

    public static EaseCallFloatWindow getInstance() {
        return instance;
    }

    public boolean isShowing() {
        return false;
    }

    public void dismiss() {
    }
}
