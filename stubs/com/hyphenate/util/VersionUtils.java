// Stand-in for the Hyphenate IM SDK (io.hyphenate:hyphenate-chat): only the members this app calls; written from the app's callers.
package com.hyphenate.util;

import android.content.Context;
import android.os.Build;

public class VersionUtils {
    /** True when both the device and the app's target SDK are Android 10 (Q) or later. */
    public static boolean isTargetQ(Context context) {
        return Build.VERSION.SDK_INT >= 29 && context != null
                && context.getApplicationInfo().targetSdkVersion >= 29;
    }
}
