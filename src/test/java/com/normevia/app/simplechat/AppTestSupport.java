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
        post("", "api/sms/sms_send", "mobile", mobile, "event", "login", "area_code", "+86");
        String code = server().smsCode(mobile, "login");
        return post("", "api/member/mobile_login", "mobile", mobile, "captcha", code, "logindevice", "test",
                "area_code", "+86", "uniquely", "test").getAsJsonObject("data");
    }

    /** Posts a form to the server with this token (empty for none); answers the whole {code, msg, data} envelope. */
    public static JsonObject post(String token, String path, Object... fields) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            body.add(String.valueOf(fields[i]), String.valueOf(fields[i + 1]));
        }
        Request request = new Request.Builder().url(server().baseUrl() + path).header("token", token)
                .post(body.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
