package com.normevia.app.simplechat.messages;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** The messages tests: what a peer's client puts on its messages, waiting for a screen, finding views by text. */
final class Chats {
    private Chats() {
    }

    /** The fields the app's own messages carry (ChatUtil.sendMessage). */
    static Map<String, String> ext(LoginInfoBean from, LoginInfoBean to) {
        Map<String, String> ext = new HashMap<>();
        ext.put("EXTRA_SEND_USER_ID", String.valueOf(from.getId()));
        ext.put("EXTRA_SEND_USER_NICKNAME", from.getNickname());
        ext.put("EXTRA_RECEIVE_USER_ID", String.valueOf(to.getId()));
        ext.put("EXTRA_RECEIVE_USER_NICKNAME", to.getNickname());
        return ext;
    }

    /** Runs the main looper until the condition holds, or fails after 10 s. */
    static void await(String what, Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100; i++) {
            if (condition.call()) {
                return;
            }
            AppTestSupport.settle(100);
        }
        throw new AssertionError("not reached: " + what);
    }

    /** The item of a list (a direct child of it) that shows this text. */
    static View row(View list, String text) {
        View v = texts(list, text).get(0);
        while (v.getParent() != list) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Taps the entry with this text in the menu dialog shown last. */
    static void tapMenu(String text) throws InterruptedException {
        AppTestSupport.settle(200);
        Dialog dialog = ShadowDialog.getLatestDialog();
        row(dialog.findViewById(R.id.rv_menu), text).performClick();
        AppTestSupport.settle(300);
    }

    /** The shown text views under a view, in layout order, that show this text. */
    static List<TextView> texts(View root, String text) {
        List<TextView> out = new ArrayList<>();
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            out.add((TextView) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i), text));
            }
        }
        return out;
    }
}
