package com.normevia.app.simplechat.media;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.Peer;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.mvvm.fileselector.FileSelectorActivity;
import com.normevia.app.simplechat.ui.chat.ChatActivity;
import com.normevia.app.simplechat.ui.chat.ChatFragment;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.main.MainActivity;
import com.normevia.app.simplechat.ui.splash.SplashActivity;
import com.normevia.app.simplechat.ui.user.UserInfoActivity;
import com.normevia.app.simplechat.util.UserInfoUtil;
import com.normevia.app.simplechat.util.sp.SPUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.Shadows.shadowOf;

/** Opens chats the way a user does (MainActivity, the Contacts tab, the friend's profile) and taps through them. */
final class Chats {
    private static final Map<Peer, List<JsonObject>> received = new HashMap<>();
    private Chats() {
    }

    /** A saved login for me and a friend (registered, befriended); answers the friend. */
    static LoginInfoBean friends(String myMobile, String friendMobile, String friendNickname) throws Exception {
        LoginInfoBean me = MainTestSupport.logIn(myMobile, "Me");
        LoginInfoBean friend = MainTestSupport.user(friendMobile, friendNickname);
        MainTestSupport.befriend(me, friend);
        return friend;
    }

    /** The friend's IM session sends me a text, as the app sends it (with the sender's id). */
    static void say(Peer peer, LoginInfoBean from, String text) throws Exception {
        peer.sendText(UserInfoUtil.getUserXHId(), false, text, Collections.singletonMap("EXTRA_SEND_USER_ID", String.valueOf(from.getId())));
    }

    /** Opens the chat's "+" menu if it is closed and taps the item with this label. */
    static void menu(ChatActivity chat, String item) throws InterruptedException {
        if (!chat.findViewById(R.id.include_menu).isShown()) {
            chat.findViewById(R.id.iv_more).performClick();
        }
        clickable(await(chat, item)).performClick();
    }

    /** The shown message rows' views with this id, oldest first. */
    static List<View> bubbles(ChatActivity chat, int id) throws InterruptedException {
        AppTestSupport.settle(300);
        List<View> out = new ArrayList<>();
        RecyclerView list = fragment(chat).getView().findViewById(R.id.chat_msg_listview).findViewById(R.id.rv_msg);
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v != null && v.isShown()) {
                out.add(v);
            }
        }
        return out;
    }

    /** The list row a view sits in. */
    static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The start with a saved login: the splash (its host check also keeps the image host) → the main screen. */
    static MainActivity start() throws Exception {
        SPUtils.put(RuntimeEnvironment.getApplication(), "LOGIN_FIRST", true);
        SplashActivity splash = MainTestSupport.open(SplashActivity.class, null);
        return MainTestSupport.open(MainActivity.class, next(splash, MainActivity.class));
    }

    /** From the start: Contacts tab → the friend's row → the profile's 发消息 → the chat. */
    static ChatActivity openFromContacts(String friendNickname) throws Exception {
        MainActivity main = start();
        main.findViewById(R.id.tv_tab_friend).performClick();
        AppTestSupport.settle(800);
        clickable(await(main, friendNickname)).performClick();
        UserInfoActivity profile = MainTestSupport.open(UserInfoActivity.class, next(main, UserInfoActivity.class));
        profile.findViewById(R.id.tv_to_chat).performClick();
        return MainTestSupport.open(ChatActivity.class, next(profile, ChatActivity.class));
    }

    static ChatFragment fragment(ChatActivity chat) {
        return (ChatFragment) chat.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    /** The screen this one started, of this class (intents for other apps, as other tests' work may leave, pass by). */
    static Intent next(Activity from, Class<?> expected) throws InterruptedException {
        List<Intent> seen = new ArrayList<>();
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            Intent intent = AppTestSupport.awaitStartedActivity(from, 10000);
            if (intent.getComponent() != null) {
                assertEquals(expected.getName(), intent.getComponent().getClassName());
                return intent;
            }
            seen.add(intent);
        }
        throw new AssertionError("no " + expected.getSimpleName() + " started, only " + seen);
    }

    /** In the album screen this one opened: ticks these items (0 = newest, after any camera tile) and taps done. */
    static void pickFromAlbum(Activity chat, int... items) throws Exception {
        Activity album = MainTestSupport.open(PictureSelectorActivity.class, next(chat, PictureSelectorActivity.class));
        RecyclerView grid = album.findViewById(com.luck.picture.lib.R.id.picture_recycler);
        int camera = grid.getChildAt(0).findViewById(com.luck.picture.lib.R.id.btnCheck) == null ? 1 : 0;
        for (int item : items) {
            grid.getChildAt(camera + item).findViewById(com.luck.picture.lib.R.id.btnCheck).performClick();
        }
        album.findViewById(com.luck.picture.lib.R.id.picture_tv_ok).performClick();
        AppTestSupport.settle(500);
    }

    /** "+" → 文件 → 手机中的文件: the system's document picker opens, and answers with this document. */
    static void pickDocument(ChatActivity chat, Uri document) throws Exception {
        menu(chat, "文件");
        FileSelectorActivity files = MainTestSupport.open(FileSelectorActivity.class, next(chat, FileSelectorActivity.class));
        files.findViewById(R.id.tvTitle).performClick();
        clickable(await(files, "手机中的文件")).performClick();
        Intent picker = AppTestSupport.awaitStartedActivity(chat, 5000);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(document));
        AppTestSupport.settle(500);
    }

    /** The first shown TextView with exactly this text, or null. */
    static TextView text(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the screen shows this text (lists fill from requests on other threads). */
    static TextView await(Activity screen, String text) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            TextView found = text(screen.getWindow().getDecorView(), text);
            if (found != null) {
                return found;
            }
            AppTestSupport.settle(100);
        }
        throw new AssertionError("not shown: " + text);
    }

    /** Waits for the next message that reaches the peer, of this type (TXT, CUSTOM:event, ...); answers its wire form. */
    static JsonObject receive(Peer peer, String kind) throws Exception {
        for (int i = 0; i < 100; i++) {
            for (JsonObject msg : messages(peer)) {
                String type = msg.get("type").getAsString();
                if (type.equals("CUSTOM")) {
                    type += ":" + msg.getAsJsonObject("body").get("event").getAsString();
                }
                if (type.equals(kind)) {
                    received.get(peer).remove(msg);
                    return msg;
                }
            }
            AppTestSupport.settle(100);
        }
        throw new AssertionError("nothing reached " + peer.user + ": " + kind);
    }

    /** The messages that reached the peer and were not taken yet. */
    static List<JsonObject> messages(Peer peer) throws Exception {
        List<JsonObject> waiting = received.computeIfAbsent(peer, p -> new ArrayList<>());
        for (JsonObject e : peer.poll()) {
            if ("msg".equals(e.get("kind").getAsString())) {
                waiting.add(e.getAsJsonObject("msg"));
            }
        }
        return new ArrayList<>(waiting);
    }

    /** The text of a message in its wire form. */
    static String text(JsonObject msg) {
        return msg.getAsJsonObject("body").get("text").getAsString();
    }

    /** Waits until a toast with this text shows (request results arrive on other threads). */
    static void awaitToast(String text) throws InterruptedException {
        for (int i = 0; i < 100 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            AppTestSupport.settle(100);
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** A string attribute of a message in its wire form. */
    static String ext(JsonObject msg, String key) {
        return msg.getAsJsonObject("ext").getAsJsonObject(key).get("s").getAsString();
    }

    /** Long-presses a message and picks this item of its menu. */
    static void longPressMenu(View bubble, String item) {
        bubble.performLongClick();
        ListView menu = (ListView) shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < menu.getCount(); i++) {
            if (item.equals(menu.getItemAtPosition(i))) {
                menu.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no " + item + " in the message menu");
    }

    /** A view of the dialog shown last, once its bindings have run. */
    static View dialog(int id) throws InterruptedException {
        AppTestSupport.settle(200);
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** Taps a view and runs the main looper (ButterKnife drops a second click until it has run). */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view itself or the nearest parent that takes clicks (a list row). */
    static View clickable(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }
}
