// Stand-in for EaseCallKit (Hyphenate calls UI on Agora RTC): no media; call screens open and end, signalled through the IM relay. Only the members this app calls; written from the app's callers.
package com.hyphenate.easecallkit.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class EaseFileUtils {
    /** Keeps the read/write grant a picker gave for a content uri, if it was made persistable. */
    public static boolean saveUriPermission(Context context, Uri fileUri, Intent intent) {
        if (context == null || fileUri == null || intent == null || !"content".equals(fileUri.getScheme())) return false;
        int flags = intent.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if ((intent.getFlags() & Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION) == 0 || flags == 0) return false;
        try {
            context.getContentResolver().takePersistableUriPermission(fileUri, flags);
            return true;
        } catch (SecurityException e) {
            return false;
        }
    }

    /** Takes the persisted read grant of a content uri again; other uris (plain paths) are left alone. */
    public static Uri takePersistableUriPermission(Context context, Uri fileUri) {
        if (context == null || fileUri == null || !"content".equals(fileUri.getScheme())) return null;
        try {
            context.getContentResolver().takePersistableUriPermission(fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return fileUri;
        } catch (SecurityException e) {
            return null;
        }
    }
}
