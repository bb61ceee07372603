package com.normevia.app.simplechat.messages;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.Peer;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.ui.chat.ChatActivity;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.main.MainActivity;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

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

    /** Opens the chat whose row shows this name from the Messages tab of the main screen. */
    static ChatActivity openChat(MainActivity main, String name) throws Exception {
        View list = main.findViewById(R.id.rv_msg);
        await("row " + name, () -> !texts(list, name).isEmpty());
        row(list, name).performClick();
        return MainTestSupport.open(ChatActivity.class, started(main, ChatActivity.class));
    }

    /** The screen this activity started last of this class (skipping others, such as the system's permission screen). */
    static Intent started(Activity activity, Class<?> screen) {
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                return next;
            }
        }
        throw new AssertionError(screen.getSimpleName() + " not started");
    }

    /** Types a text in the chat and taps send. */
    static void send(ChatActivity chat, String text) throws InterruptedException {
        ((EditText) chat.findViewById(R.id.et_content)).append(text);
        chat.findViewById(R.id.tv_send).performClick();
        AppTestSupport.settle(500);
    }

    /** Long-presses the message showing this text and taps an entry of its menu. */
    static void messageMenu(ChatActivity chat, String text, String entry) throws InterruptedException {
        texts(chat.findViewById(R.id.frame_layout), text).get(0).performLongClick();
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (entry.equals(menu.getAdapter().getItem(i))) {
                menu.performItemClick(null, i, i);
            }
        }
        AppTestSupport.settle(300);
    }

    /** The messages that reached a peer since its last poll (waiting up to 5 s for the first). */
    static List<JsonObject> received(Peer peer) throws Exception {
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < 50 && out.isEmpty(); i++) {
            for (JsonObject e : peer.poll()) {
                if ("msg".equals(e.get("kind").getAsString())) {
                    out.add(e.getAsJsonObject("msg"));
                }
            }
            AppTestSupport.settle(100);
        }
        return out;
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
