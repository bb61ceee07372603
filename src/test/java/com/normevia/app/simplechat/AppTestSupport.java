package com.normevia.app.simplechat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.normevia.app.simplechat.util.sp.SPUtils;

import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import replacement.server.ReplacementServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests and the start: the replacement server on 127.0.0.1, the app's host setting pointed at it,
 * and waiting on the main looper while requests run on other threads.
 */
public final class AppTestSupport {
    private static ReplacementServer server;

    public static synchronized ReplacementServer server() {
        if (server == null) {
            server = ReplacementServer.start(0);
            System.setProperty("im.relay", server.origin() + "/");
        }
        return server;
    }

    /** Writes the app's own host setting (the saved host list and base URL that the splash's host check reads). */
    public static void pointAppAtServer(Context context) {
        ReplacementServer s = server();
        String domain = Base64.encodeToString(s.origin().getBytes(), Base64.NO_WRAP);
        SPUtils.put(context, "DOMAIN_ALL_URL", "[{\"domain_url\":\"" + domain + "\",\"id\":\"1\",\"type\":\"2\"}]");
        SPUtils.put(context, "DOMAIN_API_URL", s.baseUrl());
    }

    /** Runs the main looper until the activity starts another one, or fails after the timeout. */
    public static Intent awaitStartedActivity(Activity activity, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no activity started by " + activity.getClass().getSimpleName());
    }

    /** Runs the main looper for a while, letting requests on other threads finish. */
    public static void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Registers (or logs in) a user through the server's own HTTP API and returns the login data. */
    public static JsonObject loginBySms(String mobile) throws Exception {
        OkHttpClient client = new OkHttpClient();
        post(client, "api/sms/sms_send", new FormBody.Builder().add("mobile", mobile).add("event", "login")
                .add("area_code", "+86").build());
        String code = server().smsCode(mobile, "login");
        return post(client, "api/member/mobile_login", new FormBody.Builder().add("mobile", mobile).add("captcha", code)
                .add("logindevice", "test").add("area_code", "+86").add("uniquely", "test").build())
                .getAsJsonObject("data");
    }

    private static JsonObject post(OkHttpClient client, String path, FormBody body) throws Exception {
        try (Response response = client.newCall(new Request.Builder().url(server().baseUrl() + path).post(body).build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
