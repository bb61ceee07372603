package com.normevia.app.simplechat.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.MyApplication;
import com.normevia.app.simplechat.chat.ChatUtil;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.util.UserInfoUtil;
import com.normevia.app.simplechat.util.token.TokenUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;


/** The tests of the main screen: a saved login, calls to the server as a user, and screens closed after each test. */
public final class MainTestSupport {
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** A saved login as LoginUtil.loginSuccess leaves it: token, profile (with this nickname) and the IM session. */
    public static LoginInfoBean logIn(String mobile, String nickname) throws Exception {
        AppTestSupport.pointAppAtServer(MyApplication.getContext());
        LoginInfoBean login = new Gson().fromJson(AppTestSupport.loginBySms(mobile), LoginInfoBean.class);
        AppTestSupport.post(login.getToken(), "api/member/member_profile", "nickname", nickname);
        login.setNickname(nickname);
        TokenUtils.setTokenInfo(login);
        UserInfoUtil.saveUser(login);
        ChatUtil.getInstance().init(MyApplication.getContext());
        EMClient.getInstance().logout(true);
        ChatUtil.getInstance().login(login.getHxusername(), login.getHxpassword(), new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
                throw new AssertionError("IM login: " + code + " " + error);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        for (int i = 0; i < 100 && !EMClient.getInstance().isLoggedInBefore(); i++) {
            AppTestSupport.settle(50);
        }
        return login;
    }

    /** A user registered through the server's API, with no IM session in the app (the other side of a test). */
    public static LoginInfoBean user(String mobile, String nickname) throws Exception {
        LoginInfoBean u = new Gson().fromJson(AppTestSupport.loginBySms(mobile), LoginInfoBean.class);
        AppTestSupport.post(u.getToken(), "api/member/member_profile", "nickname", nickname);
        u.setNickname(nickname);
        return u;
    }

    /** Makes two users friends through the server's API: a asks, b accepts. */
    public static void befriend(LoginInfoBean a, LoginInfoBean b) throws Exception {
        AppTestSupport.post(a.getToken(), "api/buddy/buddy_increase", "member_id", b.getId(), "type", 1);
        for (JsonElement day : AppTestSupport.post(b.getToken(), "api/buddy/buddy_request").getAsJsonArray("data")) {
            for (JsonElement q : day.getAsJsonObject().getAsJsonArray("one_data")) {
                JsonObject row = q.getAsJsonObject();
                if (row.get("member_id").getAsInt() == a.getId() && row.get("state").getAsInt() == 0) {
                    AppTestSupport.post(b.getToken(), "api/buddy/buddy_request_deal", "buddy_id", row.get("buddy_id"));
                }
            }
        }
    }

    /** Starts a screen as Android would (create, start, resume) and lets its first requests finish. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) throws InterruptedException {
        return open(screen, intent, null);
    }

    /** The same, restoring the state a former instance saved. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent, Bundle saved) throws InterruptedException {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        if (saved == null) {
            controller.setup();
        } else {
            controller.setup(saved);
        }
        opened.add(controller);
        AppTestSupport.settle(1500);
        return controller.get();
    }

    public static ActivityController<?> controller(Activity activity) {
        for (ActivityController<?> c : opened) {
            if (c.get() == activity) {
                return c;
            }
        }
        throw new AssertionError("not opened here: " + activity);
    }

    /** Closes the screens (the event bus and the IM SDK outlive a test), ends the IM session, drops sticky events. */
    public static void tearDown() {
        // ButterKnife takes one click at a time until a task it posts on the main looper runs; a task left queued
        // at the end of a test never runs, and every later click would be ignored
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> c : opened) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        opened.clear();
        EMClient.getInstance().logout(true);
        EventBus.getDefault().removeAllStickyEvents();
    }
}
