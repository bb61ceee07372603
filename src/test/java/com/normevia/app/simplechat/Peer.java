package com.normevia.app.simplechat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The other side of a chat in a test: a second user's own IM session on the replacement server's relay (its /im/ HTTP
 * API), outside the app. It sends texts in that user's name and reads what reaches that user.
 */
public final class Peer {
    public final String user;
    private final String token;
    private long after;

    private Peer(String user, String token) {
        this.user = user;
        this.token = token;
    }

    public static Peer login(LoginInfoBean who) throws Exception {
        JsonObject req = new JsonObject();
        req.addProperty("user", who.getHxusername());
        req.addProperty("password", who.getHxpassword());
        return new Peer(who.getHxusername(), call("login", req).get("token").getAsString());
    }

    /** Sends a text to a user or a group; answers the relay's reply ({"code":0} or the SDK's error code). */
    public JsonObject sendText(String to, boolean group, String text, Map<String, String> ext) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("text", text);
        return send(to, group, "TXT", body, ext);
    }

    /** Sends a message of this type (TXT, VOICE, CUSTOM) with this body; answers as sendText. */
    public JsonObject send(String to, boolean group, String type, JsonObject body, Map<String, String> ext) throws Exception {
        JsonObject msg = new JsonObject();
        msg.addProperty("id", String.valueOf(System.nanoTime()));
        msg.addProperty("to", to);
        msg.addProperty("chat", group ? "GroupChat" : "Chat");
        msg.addProperty("type", type);
        msg.addProperty("time", System.currentTimeMillis());
        msg.add("body", body);
        JsonObject jext = new JsonObject();
        if (ext != null) {
            for (Map.Entry<String, String> e : ext.entrySet()) {
                JsonObject v = new JsonObject();
                v.addProperty("s", e.getValue());
                jext.add(e.getKey(), v);
            }
        }
        msg.add("ext", jext);
        JsonObject req = session();
        req.add("msg", msg);
        return call("send", req);
    }

    /** The events that reached this user since the last poll (kind msg, recall, ack, group, signal). */
    public List<JsonObject> poll() throws Exception {
        JsonObject req = session();
        req.addProperty("after", after);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : call("poll", req).getAsJsonArray("events")) {
            out.add(e.getAsJsonObject());
            after = Math.max(after, e.getAsJsonObject().get("seq").getAsLong());
        }
        return out;
    }

    /** The texts (a custom message's event) of the messages that reached this user since the last poll. */
    public List<String> texts() throws Exception {
        List<String> out = new ArrayList<>();
        for (JsonObject e : poll()) {
            if ("msg".equals(e.get("kind").getAsString())) {
                JsonObject body = e.getAsJsonObject("msg").getAsJsonObject("body");
                out.add(body == null ? "" : body.has("text") ? body.get("text").getAsString()
                        : body.has("event") ? body.get("event").getAsString() : "");
            }
        }
        return out;
    }

    /** A request carrying this session (user, token). */
    public JsonObject session() {
        JsonObject req = new JsonObject();
        req.addProperty("user", user);
        req.addProperty("token", token);
        return req;
    }

    /** Posts a request to the relay's /im/ API; answers its reply. */
    public static JsonObject call(String path, JsonObject req) throws Exception {
        Request request = new Request.Builder().url(AppTestSupport.server().origin() + "/im/" + path)
                .post(RequestBody.create(MediaType.get("application/json"), req.toString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
