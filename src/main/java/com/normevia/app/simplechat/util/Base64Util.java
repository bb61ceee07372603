/*
 * Decodes with Android's DEFAULT flags; malformed input throws IllegalArgumentException.
 */
package com.normevia.app.simplechat.util;

import android.util.Base64;

/**
 * Base64 解码
 */
public class Base64Util {

    public static byte[] decode(String str) {
        return Base64.decode(str, Base64.DEFAULT);
    }
}
