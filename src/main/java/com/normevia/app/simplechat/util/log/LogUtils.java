/*
 * Thin wrappers over android.util.Log that turn any message into text with String.valueOf, so a
 * null message logs as "null" instead of throwing. Methods without a tag use the fixed app tag.
 * The tagged error overload formats only when extra arguments are given. getMethodName prefixes
 * the message with the caller's class, method and line.
 */
package com.normevia.app.simplechat.util.log;

import android.util.Log;

/**
 * 日志工具类
 */
public class LogUtils {
    private static final String TAG = "SimpleChat";

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, Object msg, Object... args) {
        String text = String.valueOf(msg);
        // With no arguments the message is logged verbatim, so a literal '%' in it cannot make
        // String.format throw.
        if (args != null && args.length > 0) {
            text = String.format(text, args);
        }
        Log.e(tag, text);
    }

    /**
     * 打印调用位置（类名.方法名）和说明
     */
    public static void getMethodName(String msg) {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        // Frame 3 is taken as the caller, counting the runtime's own frames and this method below
        // it; a shorter stack falls back to its last frame.
        StackTraceElement caller = stack.length > 3 ? stack[3] : stack[stack.length - 1];
        Log.d(TAG, caller.getClassName() + "." + caller.getMethodName() + "(" + caller.getLineNumber() + "): " + msg);
    }
}
