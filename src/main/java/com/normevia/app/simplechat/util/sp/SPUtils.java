/*
 * Reads and writes values in one private SharedPreferences file. The runtime type of the value or
 * of the default picks the typed accessor for String, Integer, Boolean, Float and Long. Writes use
 * apply, so disk writes happen in the background. The key-only helpers use the application context
 * and fixed defaults.
 */
package com.normevia.app.simplechat.util.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.normevia.app.simplechat.MyApplication;

/**
 * SharedPreferences 工具类：按默认值的类型存取
 */
public class SPUtils {
    /**
     * TokenUtils.logout opens the same file through this constant to clear keys that start with
     * USER_.
     */
    public static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存数据，按 object 的类型选择保存方法
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type, null included, is stored as its string form. For example, a Double
            // 1.5 becomes "1.5" and null becomes "null", so reading it back needs a String
            // default.
            editor.putString(key, String.valueOf(object));
        }
        // apply updates the in-memory copy at once and reports no result.
        editor.apply();
    }

    /**
     * 读取数据，按默认值的类型选择读取方法
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        // The type comes from the default, not from what was stored. If they differ, the typed
        // getter throws ClassCastException; for example, after put(key, 5), get(key, "") throws.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null default, or a type other than the five above, returns null without reading.
        return null;
    }

    /**
     * 开关类的值，没有保存过时为 true（如 LOGIN_FIRST：首次启动，还未同意隐私政策）
     */
    public static boolean getBoolean(String key) {
        // Returns true for a key that was never saved.
        return sp(MyApplication.getContext()).getBoolean(key, true);
    }

    /**
     * 标记类的值，没有保存过时为 false（如已读标记）
     */
    public static boolean getBooleanKey(String key) {
        // Returns false for a key that was never saved.
        return sp(MyApplication.getContext()).getBoolean(key, false);
    }

    public static void putBoolean(String key, Boolean value) {
        put(MyApplication.getContext(), key, value);
    }
}
