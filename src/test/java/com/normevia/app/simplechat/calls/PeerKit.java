package com.normevia.app.simplechat.calls;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.Peer;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The other side of a call: a second user's IM session on the relay doing what that user's call kit does (invite,
 * answer, join the channel with the media uid the cloud's token call gives, hang up) and reading what reaches it.
 */
final class PeerKit {
    private final Peer peer;
    private final String to;

    private PeerKit(Peer peer, String to) {
        this.peer = peer;
        this.to = to;
    }

    /** Logs the user in on the relay; its signals go to the IM user to. */
    static PeerKit login(LoginInfoBean who, String to) throws Exception {
        return new PeerKit(Peer.login(who), to);
    }

    /** Runs the app until an event of this kind (and call signal op, or message) reaches the peer; answers it. */
    JsonObject await(String kind, String op) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            for (JsonObject e : peer.poll()) {
                if (!kind.equals(e.get("kind").getAsString())) continue;
                if (kind.equals("msg")) return e.getAsJsonObject("msg");
                if (op.equals(e.getAsJsonObject("data").get("op").getAsString())) return e.getAsJsonObject("data");
            }
            AppTestSupport.settle(100);
        }
        throw new AssertionError("no " + kind + " " + op + " reached " + peer.user);
    }

    /** Sends a call signal (op, channel) to the app's user. */
    void signal(String op, String channel, String key, Number value) throws Exception {
        JsonObject data = new JsonObject();
        data.addProperty("op", op);
        data.addProperty("channel", channel);
        if (key != null) data.addProperty(key, value);
        JsonObject req = peer.session();
        req.addProperty("to", to);
        req.add("data", data);
        Peer.call("signal", req);
    }

    /** Answers the call on this channel and joins it with the uid the cloud gives this user. */
    void answer(String channel) throws Exception {
        signal("answer", channel, null, null);
        Request request = new Request.Builder().header("Authorization", "Bearer " + peer.session().get("token").getAsString())
                .url(AppTestSupport.server().origin() + "/token/rtcToken/v1?userAccount=" + peer.user + "&channelName="
                        + channel + "&appkey=test").build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            int uid = JsonParser.parseString(response.body().string()).getAsJsonObject().get("agoraUserId").getAsInt();
            signal("join", channel, "uid", uid);
        }
    }
}
