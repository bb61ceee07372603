/*
 * Shows short toasts with the application context and ignores null or empty text. A call from a
 * background thread is posted to the main looper and shown there.
 */
package com.normevia.app.simplechat.util.toast;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.normevia.app.simplechat.MyApplication;

/**
 * Toast 工具类：用应用的 Context，在主线程显示
 */
public class ToastUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void show(String msg) {
        if (msg == null || msg.isEmpty()) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
        } else {
            // Calls itself again on the main thread, so the thread check passes there and the
            // toast is shown.
            HANDLER.post(() -> show(msg));
        }
    }
}
