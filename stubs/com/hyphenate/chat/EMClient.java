// Stand-in for the Hyphenate IM SDK (io.hyphenate:hyphenate-chat): only the members this app calls; written from the app's callers.
// Transport: JSON over HTTP to the IM relay of the replacement server (replacement.server.ImRelay) at
// <relay>/im/..., where <relay> is the system property "im.relay" (e.g. http://127.0.0.1:1234/) or else the host
// of the app's own backend (APIRequest.FORMAL_BASEURL). Sends run on a background thread, inbound events come
// from a long poll on another; every listener callback runs on the main looper. The logged-in user's
// conversations and silent modes are kept in <files dir>/hyphenate/ so a restart keeps them.
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.easecallkit.EaseCallKit;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Keeps one process-wide client. A login, or a session that init restores from session.json,
 * starts a daemon long-poll thread. Each login, logout or kick bumps the session counter, so a
 * poller or a queued main-thread event from an older session stops or is dropped. Outbound
 * requests run on the single em-send thread through call, which adds the user and token and, when
 * the relay answers USER_NOT_LOGIN, logs in once more with the kept password. A store change
 * schedules at most one pending write on the em-store thread, 300 ms later, through a temp file
 * and then a move.
 */
public class EMClient {
    private static final String TAG = "EMClient";
    private static final EMClient instance = new EMClient();

    private Context appContext;
    EMOptions options = new EMOptions();
    private boolean inited;
    private volatile String currentUser;
    private volatile String password;
    private volatile String token;
    private volatile long lastSeq;
    /** Bumped at every login / logout / kick; a poller or queued event of an older session stops. */
    private volatile int session;
    final Map<String, EMPushManager.EMPushRemindType> silentModes = new ConcurrentHashMap<>();
    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager(this);
    private final EMPushManager pushManager = new EMPushManager(this);
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    final ExecutorService net = Executors.newSingleThreadExecutor(r -> daemon(r, "em-send"));
    private final ScheduledExecutorService io = Executors.newSingleThreadScheduledExecutor(r -> daemon(r, "em-store"));
    private boolean saveScheduled;

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    public static EMClient getInstance() {
        return instance;
    }

    /** Also resumes the session of a user who logged in before and did not log out. */
    public void init(Context context, EMOptions options) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.options = options;
        inited = true;
        JsonObject s = readJson(new File(dir(), "session.json"));
        if (s != null && currentUser == null && s.has("user")) {
            currentUser = s.get("user").getAsString();
            password = s.get("password").getAsString();
            token = s.get("token").getAsString();
            loadStore();
            startPolling(++session);
        }
    }

    public boolean isSdkInited() {
        return inited;
    }

    /**
     * Does nothing in this stub, unlike the SDK, which switches its debug logging on or off.
     */
    public void setDebugMode(boolean debugMode) {
    }

    public void login(String username, String pwd, EMCallBack callback) {
        if (currentUser != null) {
            onMain(() -> callback.onError(EMError.USER_ALREADY_LOGIN, "already logged in as " + currentUser));
            return;
        }
        net.execute(() -> {
            int code;
            String msg = "";
            try {
                JsonObject req = new JsonObject();
                req.addProperty("user", username);
                req.addProperty("password", pwd);
                JsonObject res = http("login", req, 10000);
                code = res.get("code").getAsInt();
                if (code == 0) {
                    currentUser = username;
                    password = pwd;
                    token = res.get("token").getAsString();
                    saveSession();
                    loadStore();
                    startPolling(++session);
                } else {
                    msg = res.get("msg").getAsString();
                }
            } catch (IOException e) {
                code = EMError.SERVER_NOT_REACHABLE;
                msg = String.valueOf(e);
            }
            int c = code;
            String m = msg;
            onMain(() -> {
                if (c == 0) {
                    callback.onSuccess();
                    for (EMConnectionListener l : connectionListeners) l.onConnected();
                } else {
                    callback.onError(c, m);
                }
            });
        });
    }

    /** Ends the session: the relay forgets it, the local store is saved and the in-memory state cleared. */
    public void logout(boolean unbindToken) {
        String user = currentUser;
        if (user == null) return;
        session++;
        JsonObject req = new JsonObject();
        req.addProperty("user", user);
        req.addProperty("token", token);
        JsonObject snapshot = snapshot();
        File storeFile = storeFile(user);
        io.execute(() -> writeJson(storeFile, snapshot));
        net.execute(() -> {
            try {
                http("logout", req, 5000);
            } catch (IOException ignored) {
            }
        });
        currentUser = null;
        password = null;
        token = null;
        lastSeq = 0;
        chatManager.conversations.clear();
        silentModes.clear();
        File d = dir();
        if (d != null) io.execute(() -> new File(d, "session.json").delete());
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public String getAccessToken() {
        return token;
    }

    public EMOptions getOptions() {
        return options;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (!connectionListeners.contains(listener)) connectionListeners.add(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    /** Stand-in link for the EaseCallKit stand-in: passes a call signal (JSON text) to another user. */
    public void sendCallSignal(String to, String json) {
        JsonObject req = new JsonObject();
        req.addProperty("to", to);
        req.add("data", JsonParser.parseString(json));
        request("signal", req, () -> { }, (c, m) -> Log.w(TAG, "call signal not sent: " + c + " " + m));
    }

    // ---------------------------------------------------------------- transport

    interface ErrorCallback {
        void onError(int code, String msg);
    }

    void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Background request; ok or error runs on the main thread. */
    void request(String path, JsonObject body, Runnable ok, ErrorCallback error) {
        net.execute(() -> {
            try {
                JsonObject res = call(path, body, 10000);
                int code = res.get("code").getAsInt();
                if (code == 0) onMain(ok);
                else onMain(() -> error.onError(code, res.get("msg").getAsString()));
            } catch (IOException e) {
                onMain(() -> error.onError(EMError.SERVER_NOT_REACHABLE, String.valueOf(e)));
            }
        });
    }

    void ack(String to, String msgId, String kind) {
        JsonObject req = new JsonObject();
        req.addProperty("to", to);
        req.addProperty("msgId", msgId);
        req.addProperty("kind", kind);
        net.execute(() -> {
            try {
                call("ack", req, 10000);
            } catch (IOException e) {
                Log.w(TAG, "ack not sent: " + e);
            }
        });
    }

    /** A request in the current session; when the relay no longer knows the session, logs in again once. */
    JsonObject call(String path, JsonObject body, int timeout) throws IOException {
        String user = currentUser;
        if (user == null) {
            JsonObject r = new JsonObject();
            r.addProperty("code", EMError.USER_NOT_LOGIN);
            r.addProperty("msg", "not logged in");
            return r;
        }
        JsonObject req = body.deepCopy();
        req.addProperty("user", user);
        req.addProperty("token", token);
        JsonObject res = http(path, req, timeout);
        if (res.get("code").getAsInt() == EMError.USER_NOT_LOGIN && password != null) {
            JsonObject login = new JsonObject();
            login.addProperty("user", user);
            login.addProperty("password", password);
            JsonObject lr = http("login", login, 10000);
            if (lr.get("code").getAsInt() == 0 && user.equals(currentUser)) {
                token = lr.get("token").getAsString();
                saveSession();
                req.addProperty("token", token);
                res = http(path, req, timeout);
            }
        }
        return res;
    }

    /** Base address of the relay: -Dim.relay, else the app backend's host. */
    public static String relayBase() {
        String p = System.getProperty("im.relay");
        if (p == null || p.isEmpty()) {
            try {
                Class<?> c = Class.forName("com.normevia.app.simplechat.api.APIRequest", true, EMClient.class.getClassLoader());
                Object v;
                try {
                    Field f = c.getField("FORMAL_BASEURL");
                    v = f.get(null);
                } catch (NoSuchFieldException e) {
                    v = c.getMethod("getFORMAL_BASEURL").invoke(null);
                }
                URL u = new URL(String.valueOf(v));
                p = u.getProtocol() + "://" + u.getAuthority() + "/";
            } catch (Throwable e) {
                return null;
            }
        }
        return p.endsWith("/") ? p : p + "/";
    }

    private static HttpURLConnection open(String path, int timeout) throws IOException {
        String base = relayBase();
        if (base == null) throw new IOException("IM relay address unknown (set -Dim.relay)");
        HttpURLConnection c = (HttpURLConnection) new URL(base + "im/" + path).openConnection();
        c.setConnectTimeout(5000);
        c.setReadTimeout(timeout);
        return c;
    }

    static JsonObject http(String path, JsonObject body, int timeout) throws IOException {
        HttpURLConnection c = open(path, timeout);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new IOException("bad relay answer: " + e);
        }
    }

    /** Uploads a file to the relay's file store; answers its URL. */
    String upload(File f) throws IOException {
        HttpURLConnection c = open("file", 30000);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("X-Name", f.getName());
        try (OutputStream os = c.getOutputStream()) {
            Files.copy(f.toPath(), os);
        }
        try (InputStream in = c.getInputStream()) {
            JsonObject res = JsonParser.parseString(new String(readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
            return res.get("url").getAsString();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- inbound

    private void startPolling(int my) {
        daemon(() -> pollLoop(my), "em-poll").start();
    }

    private void pollLoop(int my) {
        boolean connected = true;
        while (session == my) {
            try {
                JsonObject req = new JsonObject();
                req.addProperty("after", lastSeq);
                req.addProperty("wait", 20000);
                JsonObject res = call("poll", req, 30000);
                int code = res.get("code").getAsInt();
                if (session != my) return;
                if (code == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                    session++;
                    onMain(() -> {
                        for (EMConnectionListener l : connectionListeners) l.onDisconnected(code);
                    });
                    return;
                }
                if (code != 0) {
                    Thread.sleep(1000);
                    continue;
                }
                if (!connected) {
                    connected = true;
                    onMain(() -> {
                        for (EMConnectionListener l : connectionListeners) l.onConnected();
                    });
                }
                handle(res.getAsJsonArray("events"), my);
            } catch (IOException e) {
                if (connected && session == my) {
                    connected = false;
                    onMain(() -> {
                        for (EMConnectionListener l : connectionListeners) l.onDisconnected(EMError.SERVER_NOT_REACHABLE);
                    });
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ie) {
                    return;
                }
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void handle(JsonArray events, int my) {
        if (events.size() == 0) return;
        List<EMMessage> batch = new ArrayList<>();
        for (JsonElement el : events) {
            JsonObject e = el.getAsJsonObject();
            String kind = e.get("kind").getAsString();
            if (kind.equals("msg")) {
                EMMessage m = EMMessage.fromJson(e.getAsJsonObject("msg"), false);
                fetchVoice(m);
                batch.add(m);
                if (options.requireDeliveryAck && m.getChatType() == EMMessage.ChatType.Chat) {
                    ack(m.getFrom(), m.getMsgId(), "delivered");
                }
            } else {
                flush(batch, my);
                Runnable r = inbound(kind, e);
                onMain(() -> {
                    if (session == my) r.run();
                });
            }
            lastSeq = Math.max(lastSeq, e.get("seq").getAsLong());
        }
        flush(batch, my);
        storeChanged();
    }

    private void flush(List<EMMessage> batch, int my) {
        if (batch.isEmpty()) return;
        List<EMMessage> list = new ArrayList<>(batch);
        batch.clear();
        onMain(() -> {
            if (session == my) chatManager.deliver(list);
        });
    }

    private Runnable inbound(String kind, JsonObject e) {
        switch (kind) {
            case "recall":
                EMMessage parsed = EMMessage.fromJson(e.getAsJsonObject("msg"), false);
                return () -> chatManager.recalled(parsed);
            case "ack":
                boolean read = "read".equals(e.get("kind2").getAsString());
                return () -> chatManager.acked(e.get("from").getAsString(), e.get("msgId").getAsString(), read);
            case "group":
                return () -> groupEvent(e);
            case "signal":
                return () -> EaseCallKit.getInstance().onCallSignal(e.get("from").getAsString(), e.get("data").toString());
            default:
                return () -> Log.w(TAG, "unknown relay event " + e);
        }
    }

    /** Received voice is downloaded into the files dir before delivery, so it plays from getLocalUrl(). */
    private void fetchVoice(EMMessage m) {
        if (!(m.getBody() instanceof EMVoiceMessageBody) || appContext == null) return;
        EMVoiceMessageBody b = (EMVoiceMessageBody) m.getBody();
        if (b.remoteUrl == null) return;
        File f = new File(new File(dir(), "voice"), m.getMsgId() + "_" + (b.fileName == null ? "voice" : b.fileName));
        try {
            f.getParentFile().mkdirs();
            HttpURLConnection c = (HttpURLConnection) new URL(b.remoteUrl).openConnection();
            c.setConnectTimeout(5000);
            c.setReadTimeout(30000);
            try (InputStream in = c.getInputStream()) {
                Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            b.localUrl = f.getPath();
            b.downloadStatus = EMFileMessageBody.EMDownloadStatus.SUCCESSED;
        } catch (IOException ex) {
            b.downloadStatus = EMFileMessageBody.EMDownloadStatus.FAILED;
        }
    }

    private void groupEvent(JsonObject e) {
        String g = e.get("group").getAsString();
        String ev = e.get("event").getAsString();
        List<String> args = new ArrayList<>();
        for (JsonElement a : e.getAsJsonArray("args")) args.add(a.isJsonNull() ? null : a.getAsString());
        String a0 = args.isEmpty() ? null : args.get(0);
        String a1 = args.size() > 1 ? args.get(1) : null;
        if (("groupDestroyed".equals(ev) || "userRemoved".equals(ev)) && options.deleteMessagesAsExitGroup) {
            chatManager.deleteConversation(g, true);
        }
        for (EMGroupChangeListener l : groupManager.listeners) {
            switch (ev) {
                case "memberJoined": l.onMemberJoined(g, a0); break;
                case "memberExited": l.onMemberExited(g, a0); break;
                case "userRemoved": l.onUserRemoved(g, a0); break;
                case "groupDestroyed": l.onGroupDestroyed(g, a0); break;
                case "ownerChanged": l.onOwnerChanged(g, a0, a1); break;
                case "adminAdded": l.onAdminAdded(g, a0); break;
                case "adminRemoved": l.onAdminRemoved(g, a0); break;
                case "muteListAdded": l.onMuteListAdded(g, args.subList(1, args.size()), Long.parseLong(a0)); break;
                case "muteListRemoved": l.onMuteListRemoved(g, args); break;
                case "allMemberMuteStateChanged": l.onAllMemberMuteStateChanged(g, Boolean.parseBoolean(a0)); break;
                case "announcementChanged": l.onAnnouncementChanged(g, a0); break;
                default: Log.w(TAG, "unknown group event " + ev);
            }
        }
    }

    // ---------------------------------------------------------------- local store

    private File dir() {
        return appContext == null ? null : new File(appContext.getFilesDir(), "hyphenate");
    }

    private File storeFile(String user) {
        File d = dir();
        return d == null ? null : new File(d, user.replaceAll("[^A-Za-z0-9_.-]", "_") + ".json");
    }

    private void saveSession() {
        JsonObject s = new JsonObject();
        s.addProperty("user", currentUser);
        s.addProperty("password", password);
        s.addProperty("token", token);
        File d = dir();
        if (d != null) io.execute(() -> writeJson(new File(d, "session.json"), s));
    }

    private void loadStore() {
        chatManager.conversations.clear();
        silentModes.clear();
        lastSeq = 0;
        File f = currentUser == null ? null : storeFile(currentUser);
        JsonObject o = f == null ? null : readJson(f);
        if (o == null) return;
        lastSeq = o.get("seq").getAsLong();
        for (JsonElement c : o.getAsJsonArray("conversations")) {
            EMConversation conv = EMConversation.fromJson(c.getAsJsonObject());
            chatManager.conversations.put(conv.conversationId(), conv);
        }
        for (Map.Entry<String, JsonElement> s : o.getAsJsonObject("silent").entrySet()) {
            silentModes.put(s.getKey(), EMPushManager.EMPushRemindType.valueOf(s.getValue().getAsString()));
        }
    }

    private JsonObject snapshot() {
        JsonObject o = new JsonObject();
        o.addProperty("seq", lastSeq);
        JsonArray convs = new JsonArray();
        List<EMConversation> list;
        synchronized (chatManager.conversations) {
            list = new ArrayList<>(chatManager.conversations.values());
        }
        for (EMConversation c : list) convs.add(c.toJson());
        o.add("conversations", convs);
        JsonObject silent = new JsonObject();
        for (Map.Entry<String, EMPushManager.EMPushRemindType> e : silentModes.entrySet()) {
            silent.addProperty(e.getKey(), e.getValue().name());
        }
        o.add("silent", silent);
        return o;
    }

    /** Something in the store changed: it is written shortly after (changes are batched). */
    void storeChanged() {
        if (appContext == null || currentUser == null) return;
        synchronized (this) {
            if (saveScheduled) return;
            saveScheduled = true;
        }
        int my = session;
        String user = currentUser;
        io.schedule(() -> {
            synchronized (this) {
                saveScheduled = false;
            }
            if (session == my && user.equals(currentUser)) writeJson(storeFile(user), snapshot());
        }, 300, TimeUnit.MILLISECONDS);
    }

    private static JsonObject readJson(File f) {
        if (f == null || !f.isFile()) return null;
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            Log.w(TAG, "unreadable " + f + ": " + e);
            return null;
        }
    }

    private static void writeJson(File f, JsonObject o) {
        if (f == null) return;
        try {
            f.getParentFile().mkdirs();
            File tmp = new File(f.getPath() + ".tmp");
            try (OutputStream os = new FileOutputStream(tmp)) {
                os.write(o.toString().getBytes(StandardCharsets.UTF_8));
            }
            Files.move(tmp.toPath(), f.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            Log.w(TAG, "cannot write " + f + ": " + e);
        }
    }
}
