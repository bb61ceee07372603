package com.normevia.app.simplechat.calls;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The other side of a call: a second user's IM session on the relay doing what that user's call kit does (invite,
 * answer, join the channel with the media uid the cloud's token call gives, hang up) and reading what reaches it.
 */
final class PeerKit {
    final String user;
    private final String token;
    private final String to;
    private long after;

    private PeerKit(String user, String token, String to) {
        this.user = user;
        this.token = token;
        this.to = to;
    }

    /** Logs the user in on the relay; its signals go to the IM user to. */
    static PeerKit login(LoginInfoBean who, String to) throws Exception {
        JsonObject req = new JsonObject();
        req.addProperty("user", who.getHxusername());
        req.addProperty("password", who.getHxpassword());
        return new PeerKit(who.getHxusername(), call("login", req).get("token").getAsString(), to);
    }

    /** Runs the app until an event of this kind (and call signal op, or message) reaches the peer; answers it. */
    JsonObject await(String kind, String op) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            JsonObject req = session();
            req.addProperty("after", after);
            for (JsonElement el : call("poll", req).getAsJsonArray("events")) {
                JsonObject e = el.getAsJsonObject();
                after = Math.max(after, e.get("seq").getAsLong());
                if (!kind.equals(e.get("kind").getAsString())) continue;
                if (kind.equals("msg")) return e.getAsJsonObject("msg");
                if (op.equals(e.getAsJsonObject("data").get("op").getAsString())) return e.getAsJsonObject("data");
            }
            AppTestSupport.settle(100);
        }
        throw new AssertionError("no " + kind + " " + op + " reached " + user);
    }

    /** Sends a call signal (op, channel) to the app's user. */
    void signal(String op, String channel, String key, Number value) throws Exception {
        JsonObject data = new JsonObject();
        data.addProperty("op", op);
        data.addProperty("channel", channel);
        if (key != null) data.addProperty(key, value);
        JsonObject req = session();
        req.addProperty("to", to);
        req.add("data", data);
        call("signal", req);
    }

    /** Answers the call on this channel and joins it with the uid the cloud gives this user. */
    void answer(String channel) throws Exception {
        signal("answer", channel, null, null);
        Request request = new Request.Builder().header("Authorization", "Bearer " + token)
                .url(AppTestSupport.server().origin() + "/token/rtcToken/v1?userAccount=" + user + "&channelName="
                        + channel + "&appkey=test").build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            int uid = JsonParser.parseString(response.body().string()).getAsJsonObject().get("agoraUserId").getAsInt();
            signal("join", channel, "uid", uid);
        }
    }

    private JsonObject session() {
        JsonObject req = new JsonObject();
        req.addProperty("user", user);
        req.addProperty("token", token);
        return req;
    }

    private static JsonObject call(String path, JsonObject req) throws Exception {
        Request request = new Request.Builder().url(AppTestSupport.server().origin() + "/im/" + path)
                .post(RequestBody.create(MediaType.get("application/json"), req.toString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
