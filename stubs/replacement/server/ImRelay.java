// Part of the replacement backend (stand-in for the IM cloud behind com.hyphenate.*): relays messages,
// recalls, read/delivery acks, group events and call signals between the app's IM SDK stand-in clients.
//
// HTTP under /im/ (JSON bodies, every answer is HTTP 200 {"code":0,...} or {"code":N,"msg":"..."}):
//   POST /im/login {user,password} -> {token}      POST /im/logout {user,token}
//   POST /im/send {user,token,msg}                  POST /im/poll {user,token,after:<seq>,wait:<ms>} -> {events:[{seq,kind,...}]}
//   POST /im/recall {user,token,msg}               POST /im/ack {user,token,to,msgId,kind:"read"|"delivered"}
//   POST /im/groupmute {user,token,group,mute}     POST /im/signal {user,token,to,data}
//   POST /im/file (raw bytes, header X-Name) -> {url};  GET /im/file/<name> -> the bytes
// The cloud's call API (GET, Authorization: Bearer <token>): /token/rtcToken/v1 and /channel/mapper, see rtc().
// Event kinds in a poll answer: msg {msg}, recall {msg}, ack {kind2,from,msgId}, group {group,event,args}, signal {from,data}.
package replacement.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public class ImRelay {
    // error codes as the SDK's EMError names them
    static final int USER_NOT_LOGIN = 201, USER_AUTHENTICATION_FAILED = 202, USER_LOGIN_ANOTHER_DEVICE = 206,
            USER_PERMISSION_DENIED = 210, USER_MUTED = 213, GROUP_NOT_JOINED = 602, GENERAL_ERROR = 1;

    private final ImDirectory dir;
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, Inbox> inboxes = new HashMap<>();
    private final Map<String, Group> groups = new HashMap<>();
    // call channels: media uid -> IM user
    private final Map<String, Map<Integer, String>> channels = new HashMap<>();
    private int nextUid = 10001;
    // sequence numbers keep growing across relay restarts, so a client's "after" never hides new events
    private final AtomicLong seq = new AtomicLong(System.currentTimeMillis() * 1000);
    private final AtomicLong ids = new AtomicLong(System.currentTimeMillis() << 16);
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "im-relay-timer");
        t.setDaemon(true);
        return t;
    });
    private Path files;

    private static class Inbox {
        final List<JsonObject> events = new ArrayList<>();
        HttpExchange waiter;
        ScheduledFuture<?> timeout;
    }

    private static class Group {
        final Set<String> lastMembers = new LinkedHashSet<>();
        final Set<String> admins = new HashSet<>();
        final Map<String, Long> muted = new HashMap<>(); // member -> end of the mute (ms, Store.millis)
        boolean allMuted;
    }

    public ImRelay(ImDirectory dir) {
        this.dir = dir;
    }

    public void mount(HttpServer http) {
        http.createContext("/im/", ex -> {
            try {
                handle(ex);
            } catch (Throwable e) {
                e.printStackTrace();
                reply(ex, err(GENERAL_ERROR, String.valueOf(e)));
            }
        });
        http.createContext("/token/rtcToken/v1", ex -> rtc(ex, true));
        http.createContext("/channel/mapper", ex -> rtc(ex, false));
    }

    /**
     * The cloud's call API (userAccount, channelName; Authorization: Bearer &lt;session token&gt;): rtcToken gives the user
     * a media uid in the channel {accessToken, agoraUserId}; mapper answers the channel's uids {result: {uid: user}}
     * to a user in it.
     */
    private void rtc(HttpExchange ex, boolean token) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String kv : raw == null ? new String[0] : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        String user = q.get("userAccount"), ch = q.get("channelName");
        JsonObject res = new JsonObject();
        synchronized (this) {
            String t = user == null ? null : sessions.get(user);
            if (ch == null || t == null || !("Bearer " + t).equals(ex.getRequestHeaders().getFirst("Authorization"))) {
                reply(ex, 401, err(USER_AUTHENTICATION_FAILED, "not logged in"));
                return;
            }
            Map<Integer, String> uids = channels.computeIfAbsent(ch, k -> new LinkedHashMap<>());
            if (token) {
                int uid = 0;
                for (Map.Entry<Integer, String> e : uids.entrySet()) if (e.getValue().equals(user)) uid = e.getKey();
                if (uid == 0) {
                    uid = nextUid++;
                    uids.put(uid, user);
                }
                // The access token is a random UUID with no signature, so unlike an Agora RTC
                // token it carries no app, channel, uid or expiry for a media server to check.
                res.addProperty("accessToken", UUID.randomUUID().toString());
                res.addProperty("agoraUserId", uid);
            } else {
                if (!uids.containsValue(user)) {
                    reply(ex, 403, err(GENERAL_ERROR, "not in the channel"));
                    return;
                }
                JsonObject result = new JsonObject();
                for (Map.Entry<Integer, String> e : uids.entrySet()) result.addProperty(String.valueOf(e.getKey()), e.getValue());
                res.add("result", result);
            }
        }
        reply(ex, res);
    }

    /**
     * A group change made by the backend, passed on to the group's members as an EMGroupChangeListener call.
     * args by event: memberJoined/memberExited/adminAdded/adminRemoved {member}; userRemoved {member} (that member
     * gets onUserRemoved(group, member), the others onMemberExited); groupDestroyed {} or {groupName};
     * ownerChanged {newOwner, oldOwner}; muteListAdded {muteExpire, member, ...}; muteListRemoved {member, ...};
     * allMemberMuteStateChanged {"true"|"false"}; announcementChanged {text}.
     * Call it before or after changing the backend's tables: the relay also remembers the last members it saw.
     */
    public void groupEvent(String imGroupId, String event, String... args) {
        List<String> to = new ArrayList<>();
        List<String> dirMembers = dir.groupMembers(imGroupId);
        synchronized (this) {
            Group g = group(imGroupId);
            Set<String> members = new LinkedHashSet<>(g.lastMembers);
            members.addAll(dirMembers);
            String a0 = args.length > 0 ? args[0] : null;
            switch (event) {
                case "memberJoined": g.lastMembers.add(a0); members.remove(a0); break;
                case "memberExited":
                case "userRemoved": g.lastMembers.remove(a0); g.admins.remove(a0); g.muted.remove(a0); break;
                case "adminAdded": g.admins.add(a0); break;
                case "adminRemoved": g.admins.remove(a0); break;
                case "ownerChanged": g.admins.add(a0); if (args.length > 1) g.admins.remove(args[1]); break;
                case "muteListAdded": for (int i = 1; i < args.length; i++) g.muted.put(args[i], Long.parseLong(a0)); break;
                case "muteListRemoved": for (String m : args) g.muted.remove(m); break;
                case "allMemberMuteStateChanged": g.allMuted = Boolean.parseBoolean(a0); break;
                case "groupDestroyed": groups.remove(imGroupId); break;
                default: break;
            }
            for (String m : members) {
                JsonObject e = new JsonObject();
                e.addProperty("kind", "group");
                e.addProperty("group", imGroupId);
                boolean removedOne = "userRemoved".equals(event) && !m.equals(a0);
                e.addProperty("event", removedOne ? "memberExited" : event);
                JsonArray arr = new JsonArray();
                for (String s : args) arr.add(s);
                e.add("args", arr);
                if (!"memberExited".equals(event) || !m.equals(a0)) {
                    enqueue(m, e, to);
                }
            }
        }
        flush(to);
    }

    /** A text message the backend sends in a user's name (one user, or every member of an IM group but the sender). */
    public void sendMessage(String fromImUser, String to, boolean toGroup, String text, Map<String, Object> ext) {
        sendMessage(fromImUser, to, toGroup, text, null, ext);
    }

    /** The same, or with an event a custom message (CUSTOM: that event and no text). */
    public void sendMessage(String fromImUser, String to, boolean toGroup, String text, String event, Map<String, Object> ext) {
        JsonObject body = new JsonObject();
        body.addProperty(event == null ? "text" : "event", event == null ? text : event);
        sendBody(fromImUser, to, toGroup, event == null ? "TXT" : "CUSTOM", body, ext);
    }

    /** A message of this type with its body as the SDK writes it (VOICE: remote, len). */
    public void sendBody(String fromImUser, String to, boolean toGroup, String type, JsonObject body, Map<String, Object> ext) {
        JsonObject msg = new JsonObject();
        msg.addProperty("id", String.valueOf(ids.incrementAndGet()));
        msg.addProperty("from", fromImUser);
        msg.addProperty("to", to);
        msg.addProperty("chat", toGroup ? "GroupChat" : "Chat");
        msg.addProperty("type", type);
        msg.addProperty("time", System.currentTimeMillis());
        msg.add("body", body);
        JsonObject jext = new JsonObject();
        if (ext != null) {
            for (Map.Entry<String, Object> en : ext.entrySet()) {
                jext.add(en.getKey(), typed(en.getValue()));
            }
        }
        msg.add("ext", jext);
        List<String> woken = new ArrayList<>();
        List<String> dirMembers = toGroup ? dir.groupMembers(to) : null;
        synchronized (this) {
            for (String r : recipients(fromImUser, to, toGroup, dirMembers)) {
                JsonObject e = new JsonObject();
                e.addProperty("kind", "msg");
                e.add("msg", msg);
                enqueue(r, e, woken);
            }
        }
        flush(woken);
    }

    // ext values travel as {"<type>": value}: s string, i int, l long, b boolean, d double, a JSON array text
    private static JsonObject typed(Object v) {
        JsonObject o = new JsonObject();
        if (v instanceof Integer || v instanceof Short || v instanceof Byte) o.addProperty("i", ((Number) v).intValue());
        else if (v instanceof Long) o.addProperty("l", (Long) v);
        else if (v instanceof Number) o.addProperty("d", ((Number) v).doubleValue());
        else if (v instanceof Boolean) o.addProperty("b", (Boolean) v);
        else if (v instanceof Collection || v instanceof Object[] || v instanceof org.json.JSONArray
                || v instanceof JsonArray) {
            if (v instanceof Collection || v instanceof Object[]) {
                o.addProperty("a", new com.google.gson.Gson().toJson(v));
            } else {
                o.addProperty("a", v.toString());
            }
        } else o.addProperty("s", String.valueOf(v));
        return o;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/im/".length());
        if (path.startsWith("file")) {
            file(ex, path);
            return;
        }
        JsonObject req = JsonParser.parseString(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8))
                .getAsJsonObject();
        String user = str(req, "user");
        if (path.equals("poll")) {
            poll(ex, req);
            return;
        }
        if (path.equals("login")) {
            if (!dir.checkPassword(user, str(req, "password"))) {
                reply(ex, err(USER_AUTHENTICATION_FAILED, "invalid user or password"));
                return;
            }
            String token = UUID.randomUUID().toString();
            HttpExchange old = null;
            synchronized (this) {
                sessions.put(user, token);
                Inbox in = inboxes.get(user);
                if (in != null && in.waiter != null) {
                    // the earlier session's pending poll learns at once that it was replaced
                    old = in.waiter;
                    in.waiter = null;
                    if (in.timeout != null) in.timeout.cancel(false);
                }
            }
            if (old != null) reply(old, err(USER_LOGIN_ANOTHER_DEVICE, "logged in on another device"));
            JsonObject ok = ok();
            ok.addProperty("token", token);
            reply(ex, ok);
            return;
        }
        int auth = auth(user, str(req, "token"));
        if (auth != 0) {
            reply(ex, err(auth, auth == USER_LOGIN_ANOTHER_DEVICE ? "logged in on another device" : "not logged in"));
            return;
        }
        JsonObject res = ok();
        List<String> woken = new ArrayList<>();
        // the backend's tables are read before taking the relay's lock (the backend may hold its own lock when it calls us)
        JsonObject reqMsg = req.has("msg") ? req.getAsJsonObject("msg") : null;
        String gid = reqMsg != null && !"Chat".equals(str(reqMsg, "chat")) ? str(reqMsg, "to") : str(req, "group");
        List<String> dirMembers = gid == null ? null : dir.groupMembers(gid);
        boolean refused = reqMsg != null && gid == null && path.equals("send") && dir.blocks(str(reqMsg, "to"), user);
        synchronized (this) {
            switch (path) {
                case "logout":
                    sessions.remove(user);
                    break;
                case "send": {
                    JsonObject msg = req.getAsJsonObject("msg");
                    msg.addProperty("from", user);
                    String to = str(msg, "to");
                    boolean toGroup = !"Chat".equals(str(msg, "chat"));
                    if (refused) {
                        res = err(USER_PERMISSION_DENIED, "the receiver has blocked the sender");
                        break;
                    }
                    if (toGroup) {
                        int c = groupCheck(user, to, dirMembers);
                        if (c != 0) {
                            res = err(c, c == USER_MUTED ? "user is muted" : "not a member of the group");
                            break;
                        }
                    }
                    for (String r : recipients(user, to, toGroup, dirMembers)) {
                        JsonObject e = new JsonObject();
                        e.addProperty("kind", "msg");
                        e.add("msg", msg);
                        enqueue(r, e, woken);
                    }
                    break;
                }
                case "recall": {
                    JsonObject msg = req.getAsJsonObject("msg");
                    String id = str(msg, "id");
                    for (String r : recipients(str(msg, "from"), str(msg, "to"), !"Chat".equals(str(msg, "chat")), dirMembers)) {
                        Inbox in = inboxes.get(r);
                        boolean undelivered = in != null && in.events.removeIf(e -> "msg".equals(str(e, "kind"))
                                && id.equals(str(e.getAsJsonObject("msg"), "id")));
                        if (!undelivered && !r.equals(user)) {
                            JsonObject e = new JsonObject();
                            e.addProperty("kind", "recall");
                            e.add("msg", msg);
                            enqueue(r, e, woken);
                        }
                    }
                    break;
                }
                case "ack": {
                    JsonObject e = new JsonObject();
                    e.addProperty("kind", "ack");
                    e.addProperty("kind2", str(req, "kind"));
                    e.addProperty("from", user);
                    e.addProperty("msgId", str(req, "msgId"));
                    enqueue(str(req, "to"), e, woken);
                    break;
                }
                case "groupmute": {
                    Set<String> members = new LinkedHashSet<>(dirMembers);
                    if (!members.contains(user)) {
                        res = err(GROUP_NOT_JOINED, "not a member of the group");
                        break;
                    }
                    Group g = group(gid);
                    g.lastMembers.addAll(members);
                    g.admins.add(user);
                    g.allMuted = req.get("mute").getAsBoolean();
                    for (String m : members) {
                        if (m.equals(user)) continue;
                        JsonObject e = new JsonObject();
                        e.addProperty("kind", "group");
                        e.addProperty("group", gid);
                        e.addProperty("event", "allMemberMuteStateChanged");
                        JsonArray arr = new JsonArray();
                        arr.add(String.valueOf(g.allMuted));
                        e.add("args", arr);
                        enqueue(m, e, woken);
                    }
                    break;
                }
                case "signal": {
                    JsonObject e = new JsonObject();
                    e.addProperty("kind", "signal");
                    e.addProperty("from", user);
                    e.add("data", req.get("data"));
                    enqueue(str(req, "to"), e, woken);
                    break;
                }
                default:
                    res = err(GENERAL_ERROR, "unknown " + path);
            }
        }
        reply(ex, res);
        flush(woken);
        if (path.equals("send") && gid == null && res.get("code").getAsInt() == 0) dir.keep(reqMsg);
    }

    private int auth(String user, String token) {
        synchronized (this) {
            String t = sessions.get(user);
            if (t == null) return USER_NOT_LOGIN;
            return t.equals(token) ? 0 : USER_LOGIN_ANOTHER_DEVICE;
        }
    }

    private Group group(String gid) {
        return groups.computeIfAbsent(gid, k -> new Group());
    }

    private int groupCheck(String user, String gid, List<String> members) {
        Group g = group(gid);
        if (!members.isEmpty()) {
            g.lastMembers.clear();
            g.lastMembers.addAll(members);
        }
        if (!members.contains(user)) return GROUP_NOT_JOINED;
        if (g.muted.getOrDefault(user, 0L) > Store.millis() || (g.allMuted && !g.admins.contains(user))) return USER_MUTED;
        return 0;
    }

    private List<String> recipients(String from, String to, boolean toGroup, List<String> members) {
        List<String> out = new ArrayList<>();
        if (!toGroup) {
            out.add(to);
            return out;
        }
        for (String m : members.isEmpty() ? group(to).lastMembers : members) {
            if (!m.equals(from)) out.add(m);
        }
        return out;
    }

    /** Queue an event; the user's pending long poll (if any) is noted in {@code woken} and answered by flush. */
    private void enqueue(String user, JsonObject event, List<String> woken) {
        if (user == null) return;
        JsonObject e = event.deepCopy();
        e.addProperty("seq", seq.incrementAndGet());
        inboxes.computeIfAbsent(user, k -> new Inbox()).events.add(e);
        if (!woken.contains(user)) woken.add(user);
    }

    private void flush(List<String> users) {
        for (String u : users) {
            HttpExchange waiter;
            JsonObject res;
            synchronized (this) {
                Inbox in = inboxes.get(u);
                if (in == null || in.waiter == null) continue;
                waiter = in.waiter;
                in.waiter = null;
                if (in.timeout != null) in.timeout.cancel(false);
                res = events(in);
            }
            reply(waiter, res);
        }
    }

    private JsonObject events(Inbox in) {
        JsonObject res = ok();
        JsonArray arr = new JsonArray();
        for (JsonObject e : in.events) arr.add(e);
        res.add("events", arr);
        return res;
    }

    private void poll(HttpExchange ex, JsonObject req) {
        String user = str(req, "user");
        int auth = auth(user, str(req, "token"));
        if (auth != 0) {
            reply(ex, err(auth, "session ended"));
            return;
        }
        long after = req.has("after") ? req.get("after").getAsLong() : 0;
        long wait = req.has("wait") ? req.get("wait").getAsLong() : 0;
        HttpExchange old = null;
        JsonObject res = null;
        synchronized (this) {
            Inbox in = inboxes.computeIfAbsent(user, k -> new Inbox());
            in.events.removeIf(e -> e.get("seq").getAsLong() <= after);
            if (in.waiter != null) {
                old = in.waiter;
                in.waiter = null;
                if (in.timeout != null) in.timeout.cancel(false);
            }
            if (!in.events.isEmpty() || wait <= 0) {
                res = events(in);
            } else {
                // long poll: answered by flush() when an event arrives, or empty when the wait is over
                in.waiter = ex;
                in.timeout = timer.schedule(() -> {
                    HttpExchange w = null;
                    synchronized (ImRelay.this) {
                        if (in.waiter == ex) {
                            w = ex;
                            in.waiter = null;
                        }
                    }
                    if (w != null) reply(w, events(new Inbox()));
                }, wait, TimeUnit.MILLISECONDS);
            }
        }
        if (old != null) reply(old, events(new Inbox()));
        if (res != null) reply(ex, res);
    }

    private void file(HttpExchange ex, String path) throws IOException {
        synchronized (this) {
            if (files == null) files = Files.createTempDirectory("im-relay-files");
        }
        if ("POST".equals(ex.getRequestMethod())) {
            String name = ex.getRequestHeaders().getFirst("X-Name");
            name = UUID.randomUUID() + "_" + (name == null ? "file" : name.replaceAll("[^A-Za-z0-9._-]", "_"));
            Files.write(files.resolve(name), readAll(ex.getRequestBody()));
            String host = ex.getRequestHeaders().getFirst("Host");
            JsonObject ok = ok();
            ok.addProperty("url", "http://" + host + "/im/file/" + name);
            reply(ex, ok);
            return;
        }
        Path p = files.resolve(path.substring("file/".length()).replace("/", ""));
        if (!Files.isRegularFile(p)) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] b = Files.readAllBytes(p);
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        return o;
    }

    private static JsonObject err(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static void reply(HttpExchange ex, JsonObject res) {
        reply(ex, 200, res);
    }

    private static void reply(HttpExchange ex, int status, JsonObject res) {
        try {
            byte[] b = res.toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, b.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(b);
            }
        } catch (IOException e) {
            ex.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
