// Part of the replacement backend (stand-in for the app's server, written from the app's Retrofit interface):
// the in-memory tables and the JSON views of users the beans read. Guarded by synchronized(store).
package replacement.server;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static replacement.server.ReplacementServer.m;

public final class Store {
    static final SecureRandom RND = new SecureRandom();
    static final long SESSION_SECONDS = 30L * 24 * 3600, SMS_SECONDS = 600;

    public static final class User {
        public int id;
        public String chatnumber, mobile = "", area_code = "+86", password, nickname = "", avatar = "", gender = "M",
                birthday = "", area = "", area_id = "", bio = "", backimage = "", hxusername, hxpassword, wechat;
        public int is_perfect, is_plus, is_number = 1, is_assistant, is_service, is_banned, deleted;
        public long plus_expire, created, last_online;
        public String is_verification = "1", is_allow = "1", dy_auth = "0", way_type = "";
        public int is_auto;
        public final Map<String, Integer> findWays = new LinkedHashMap<>(), vipFeatures = new LinkedHashMap<>();
        /** Call minutes: bought (pay_*), used of the bought (audio_num/video_num), used of the free quota (free_*). */
        public int pay_audio_num, pay_video_num, audio_num, video_num, free_audio_num, free_video_num;
        public String lat = "", lng = "", location_address = "", member_version = "";
    }

    static final class Session {
        String token;
        int userId;
        long expires;
    }

    static final class Sms {
        String code;
        long expires;
    }

    static final class Friend {
        String remarks = "", description = "";
        int type;
        long created;
    }

    static final class FriendRequest {
        int id, from, to, type, state;
        String text;
        long created;
    }

    static final class Label {
        int id, owner;
        String name;
        final Set<Integer> members = new LinkedHashSet<>();
    }

    static final class GMember {
        int userId;
        String role = "member", nickname = "", joinType = "1", shareName = "";
        long muteUntil, created;
    }

    static final class GBlack {
        int operator;
        long created;
    }

    static final class Group {
        int id, owner;
        String hx, custom_number, name = "", image = "", desc = "", announcement = "", property = "", joinMode = "1",
                question1 = "", question2 = "", question3 = "", scale = "500", level = "1";
        int findswitch = 1, commandswitch = 1, keywordswitch = 1, urlswitch = 1, qrcodeswitch = 1, numberswitch = 1,
                protectedswitch = 0;
        boolean allMuted;
        long created;
        final Map<Integer, GMember> members = new LinkedHashMap<>();
        final Map<Integer, GBlack> black = new LinkedHashMap<>();
        final List<Map<String, Object>> top = new ArrayList<>();
    }

    static final class GroupApply {
        int id, groupId, userId, inviter, state; // state 0 pending, 1 agreed, 2 refused
        String type = "1", shareId = "", question = "", answer = "", reason = "";
        long created;
    }

    static final class Moment {
        int id, author, visible, subscript;
        String content = "", linkurl = "", lat = "", lng = "", address = "", video = "", videoCover = "";
        final List<String> images = new ArrayList<>();
        final Set<Integer> likes = new LinkedHashSet<>();
        long created;
    }

    static final class Comment {
        int id, moment, author, replyTo;
        String content;
        long created;
    }

    static final class News {
        int id, to, from, type, moment, comment; // type 1 like, 2 comment
        boolean read;
        long created;
    }

    static final class Collect {
        int id, owner, memberId;
        String detail, image;
        long created;
    }

    static final class Reply {
        int id, owner;
        String content;
        final List<String> images = new ArrayList<>();
    }

    static final class AutoReply {
        int id, owner, type, selected;
        String content, image;
    }

    static final class Broadcast {
        int id, owner, type, audioTime;
        String content, memberIds = "";
        final List<String> recipients = new ArrayList<>();
        long created;
    }

    /** A message the backend itself sent through the IM relay (broadcast, assistant). */
    static final class Sent {
        int id, from, to, type, audioTime;
        String content;
        long created;
    }

    static final class Notice {
        int id;
        String title, type, imgUrl, content;
        long created, updated;
    }

    static final class Order {
        String id, kind, channel; // kind plus|av, channel wx|ali
        int userId, item, state; // state 0 unpaid, 1 paid
        long created;
    }

    static final class AvLog {
        int id, member, accept, num;
        String type, conversation;
        long created;
    }

    static final class FileRow {
        byte[] bytes;
        String contentType;
    }

    final ReplacementServer srv;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Sms> sms = new HashMap<>();
    final Map<Integer, Map<Integer, Friend>> friends = new HashMap<>();
    final List<FriendRequest> requests = new ArrayList<>();
    final Map<Integer, Label> labels = new LinkedHashMap<>();
    final Map<Integer, Map<Integer, Long>> blocks = new HashMap<>();
    final Map<Integer, Group> groups = new LinkedHashMap<>();
    /** IM members of just-deleted groups, kept until the relay has told them (imGroupMembers falls back to it). */
    final Map<String, List<String>> destroyed = new HashMap<>();
    final List<GroupApply> applies = new ArrayList<>();
    final Map<Integer, Moment> moments = new LinkedHashMap<>();
    final Map<Integer, Comment> comments = new LinkedHashMap<>();
    final Map<Integer, Set<Integer>> shields = new HashMap<>();
    final List<News> news = new ArrayList<>();
    final List<Collect> collects = new ArrayList<>();
    final List<Reply> replies = new ArrayList<>();
    final List<AutoReply> autos = new ArrayList<>();
    final List<Broadcast> broadcasts = new ArrayList<>();
    final List<Sent> sent = new ArrayList<>();
    final List<Notice> notices = new ArrayList<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<AvLog> avLogs = new ArrayList<>();
    final Map<String, FileRow> files = new HashMap<>();
    /** Group share commands (the 8 characters between '*' in the copied text) -> "group_number-chat_number". */
    final Map<String, String> commands = new HashMap<>();
    /** Write-only records: complaints, feedback, risk images, upload log, pings. */
    public final List<Map<String, Object>> records = new ArrayList<>();
    private int seq = 1000;
    /** The assistant / customer-service IM account the backend sends from. */
    final User assistant;
    String latestVersion = "1", latestVersionLink = "", latestVersionText = "";
    int latestVersionForce;

    Store(ReplacementServer srv) {
        this.srv = srv;
        assistant = newUser("");
        assistant.nickname = "小助手";
        assistant.is_assistant = 1;
        assistant.is_service = 1;
        assistant.is_perfect = 1;
        assistant.hxusername = "assistant";
        Notice n = new Notice();
        n.id = nextId();
        n.title = "欢迎使用";
        n.type = "2";
        n.imgUrl = "";
        n.content = "欢迎使用本应用。";
        n.created = n.updated = now();
        notices.add(n);
    }

    /** The clock mute ends are kept in (ms); tests move it on through ReplacementServer.passTime. */
    static volatile long clockShift;

    static long millis() {
        return System.currentTimeMillis() + clockShift;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000));
    }

    int nextId() {
        return ++seq;
    }

    static String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(RND.nextInt(10));
        return sb.toString();
    }

    static String randomHex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) sb.append(String.format("%02x", RND.nextInt(256)));
        return sb.toString();
    }

    // --- users, sessions, sms -----------------------------------------------------------------------------------------

    User newUser(String mobile) {
        User u = new User();
        u.id = users.isEmpty() ? 1 : nextId();
        u.mobile = mobile;
        do u.chatnumber = String.valueOf(10000000 + RND.nextInt(90000000)); while (userByChatnumber(u.chatnumber) != null);
        u.hxusername = "u" + u.id + randomHex(3);
        u.hxpassword = randomHex(8);
        u.nickname = mobile.length() >= 4 ? "用户" + mobile.substring(mobile.length() - 4) : "用户" + u.id;
        u.created = u.last_online = now();
        users.put(u.id, u);
        return u;
    }

    User user(int id) {
        User u = users.get(id);
        return u == null || u.deleted == 1 ? null : u;
    }

    User needUser(int id) {
        User u = user(id);
        if (u == null) throw new ReplacementServer.Fail("用户不存在");
        return u;
    }

    User userByMobile(String mobile) {
        for (User u : users.values()) if (u.deleted == 0 && !u.mobile.isEmpty() && u.mobile.equals(mobile)) return u;
        return null;
    }

    User userByHx(String hx) {
        for (User u : users.values()) if (u.deleted == 0 && u.hxusername.equals(hx)) return u;
        return null;
    }

    User userByChatnumber(String n) {
        for (User u : users.values()) if (u.deleted == 0 && u.chatnumber.equals(n)) return u;
        return null;
    }

    User userByToken(String token) {
        if (token == null) return null;
        Session s = sessions.get(token);
        if (s == null) return null;
        if (s.expires < now()) {
            sessions.remove(token);
            return null;
        }
        User u = user(s.userId);
        if (u != null) u.last_online = now();
        return u;
    }

    String newSession(User u) {
        Session s = new Session();
        s.token = randomHex(16);
        s.userId = u.id;
        s.expires = now() + SESSION_SECONDS;
        sessions.put(s.token, s);
        u.last_online = now();
        return s.token;
    }

    String sendSms(String mobile, String event) {
        Sms s = new Sms();
        s.code = randomDigits(4);
        s.expires = now() + SMS_SECONDS;
        sms.put(mobile + "|" + event, s);
        return s.code;
    }

    String smsCode(String mobile, String event) {
        Sms s = sms.get(mobile + "|" + event);
        return s == null ? null : s.code;
    }

    /** Checks a captcha against the code sent to this mobile for any of the events; consume drops it once used. */
    void checkSms(String mobile, String captcha, boolean consume, String... events) {
        for (String e : events) {
            Sms s = sms.get(mobile + "|" + e);
            if (s != null && s.expires >= now() && s.code.equals(captcha)) {
                if (consume) sms.remove(mobile + "|" + e);
                return;
            }
        }
        throw new ReplacementServer.Fail("验证码错误");
    }

    // --- relations ----------------------------------------------------------------------------------------------------

    Map<Integer, Friend> friendsOf(int owner) {
        return friends.computeIfAbsent(owner, k -> new LinkedHashMap<>());
    }

    Friend friend(int owner, int other) {
        Map<Integer, Friend> f = friends.get(owner);
        return f == null ? null : f.get(other);
    }

    boolean isFriend(int owner, int other) {
        return friend(owner, other) != null;
    }

    boolean blocked(int owner, int other) {
        Map<Integer, Long> b = blocks.get(owner);
        return b != null && b.containsKey(other);
    }

    void makeFriend(int a, int b, int type) {
        if (!isFriend(a, b)) {
            Friend f = new Friend();
            f.type = type;
            f.created = now();
            friendsOf(a).put(b, f);
        }
    }

    // --- groups -------------------------------------------------------------------------------------------------------

    Group groupByHx(String hx) {
        for (Group g : groups.values()) if (g.hx.equals(hx)) return g;
        return null;
    }

    List<String> imGroupMembers(String hx) {
        List<String> out = new ArrayList<>();
        Group g = groupByHx(hx);
        if (g == null && destroyed.containsKey(hx)) out.addAll(destroyed.get(hx));
        if (g != null) for (GMember m : g.members.values()) {
            User u = users.get(m.userId);
            if (u != null) out.add(u.hxusername);
        }
        return out;
    }

    // --- orders -------------------------------------------------------------------------------------------------------

    boolean markOrderPaid(String orderId) {
        Order o = orders.get(orderId);
        if (o == null || o.state == 1) return false;
        o.state = 1;
        User u = users.get(o.userId);
        if (o.kind.equals("plus")) {
            Map<String, Object> plan = PayApi.plan(o.item);
            int months = plan == null ? 1 : (Integer) plan.get("month");
            long base = Math.max(now(), u.plus_expire);
            u.plus_expire = base + months * 30L * 24 * 3600;
            u.is_plus = 1;
        } else {
            Map<String, Object> pack = PayApi.pack(o.item);
            if (pack != null) {
                u.pay_audio_num += (Integer) pack.get("audio_num");
                u.pay_video_num += (Integer) pack.get("video_num");
            }
        }
        return true;
    }

    int isPlus(User u) {
        if (u.is_plus == 1 && u.plus_expire > 0 && u.plus_expire < now()) u.is_plus = 0;
        return u.is_plus;
    }

    // --- views --------------------------------------------------------------------------------------------------------

    String onlineText(User u) {
        long d = now() - u.last_online;
        if (d < 300) return "在线";
        if (d < 3600) return (d / 60) + "分钟前在线";
        if (d < 86400) return (d / 3600) + "小时前在线";
        return (d / 86400) + "天前在线";
    }

    String hideMobile(User u) {
        String m = u.mobile;
        return m.length() >= 7 ? m.substring(0, 3) + "****" + m.substring(m.length() - 4) : m;
    }

    String remark(int viewer, int target) {
        Friend f = friend(viewer, target);
        return f == null ? "" : f.remarks;
    }

    /** LoginInfoBean. */
    Map<String, Object> loginInfo(User u, String token) {
        return m("id", u.id, "token", token, "hxusername", u.hxusername, "hxpassword", u.hxpassword,
                "nickname", u.nickname, "avatar", u.avatar, "mobile", u.mobile, "is_perfect", u.is_perfect,
                "area_code", u.area_code, "chatnumber", u.chatnumber);
    }

    /** Member / MemberBean (nested in group members, apply rows, chat history). */
    Map<String, Object> member(User u) {
        return m("id", u.id, "nickname", u.nickname, "avatar", u.avatar, "bavatar", u.avatar, "qrcodeimage", "",
                "mobile", u.mobile, "hxusername", u.hxusername, "is_plus", isPlus(u), "gender", u.gender,
                "chatnumber", u.chatnumber, "buddy_count", friendsOf(u.id).size(),
                "statusswitch_text", onlineText(u), "logintime_text", date(u.last_online));
    }

    List<Map<String, Object>> labelsOf(int owner, int member) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Label l : labels.values())
            if (l.owner == owner && (member == 0 || l.members.contains(member))) out.add(labelView(l));
        return out;
    }

    Map<String, Object> labelView(Label l) {
        StringBuilder names = new StringBuilder(), ids = new StringBuilder(), hx = new StringBuilder();
        for (int id : l.members) {
            User u = users.get(id);
            if (u == null) continue;
            String r = remark(l.owner, id);
            if (names.length() > 0) {
                names.append(",");
                ids.append(",");
                hx.append(",");
            }
            names.append(r.isEmpty() ? u.nickname : r);
            ids.append(id);
            hx.append(u.hxusername);
        }
        return m("lable_id", l.id, "name", l.name, "member_count", l.members.size(), "members_name", names.toString(),
                "member_ids", ids.toString(), "members_hxusername", hx.toString());
    }

    /** UserInfoBean as seen by viewer (is_buddy, is_black, remarks and labels are the viewer's). */
    Map<String, Object> userInfo(User viewer, User u) {
        Friend f = friend(viewer.id, u.id), back = friend(u.id, viewer.id);
        boolean self = viewer.id == u.id;
        List<Map<String, Object>> imgs = new ArrayList<>();
        List<Moment> ms = new ArrayList<>(moments.values());
        for (int i = ms.size() - 1; i >= 0 && imgs.size() < 4; i--) {
            Moment mo = ms.get(i);
            if (mo.author == u.id && (MomentApi.canSee(this, viewer, mo)
                    || ("1".equals(u.is_allow) && mo.visible != 2 && !blocked(u.id, viewer.id))))
                for (String img : mo.images) if (imgs.size() < 4) imgs.add(m("imgurl", img));
        }
        Map<String, Object> out = m("member_id", u.id, "membernumber", u.id, "nickname", u.nickname,
                "area_code", u.area_code, "mobile", self || f != null ? u.mobile : "", "avatar", u.avatar,
                "chatnumber", u.chatnumber, "qrcodeimage", "", "gender", u.gender, "birthday", u.birthday,
                "area", u.area, "area_id", u.area_id, "bio", u.bio, "is_number", u.is_number, "backimage", u.backimage,
                "hide_mobile", hideMobile(u), "statusswitch_text", onlineText(u), "logintime_text", date(u.last_online),
                "is_del", !self && f != null && back == null ? 1 : 0, "hxusername", u.hxusername, "dynamic_data", imgs,
                "is_black", blocked(viewer.id, u.id) ? 1 : 0, "is_verification", u.is_verification,
                "is_allow", u.is_allow, "dy_auth", u.dy_auth, "is_auto", u.is_auto, "is_buddy", f != null ? 1 : 0,
                "is_wechat", u.wechat == null ? 0 : 1, "is_assistant", u.is_assistant,
                "is_password", u.password == null ? 0 : 1, "is_plus", isPlus(u), "is_service", u.is_service,
                "is_banned", u.is_banned, "bavatar", u.avatar, "online_time", onlineText(u), "logintime", u.last_online,
                "lable_name_arr", labelsOf(viewer.id, u.id), "by_remarks_name", remark(u.id, viewer.id),
                "description", f == null ? "" : f.description, "remarks_name", f == null ? "" : f.remarks);
        return out;
    }

    /** FriendCityBean: one friend row of the owner's list. */
    Map<String, Object> friendRow(int owner, User u) {
        Friend f = friend(owner, u.id);
        return m("member_id", u.id, "nickname", u.nickname, "remarks_name", f == null ? "" : f.remarks,
                "avatar", u.avatar, "hxusername", u.hxusername, "online_time", onlineText(u),
                "createtime", String.valueOf(f == null ? u.created : f.created), "logintime", String.valueOf(u.last_online),
                "chatnumber", u.chatnumber,
                "gender", u.gender, "is_plus", isPlus(u));
    }

    /** HxUserInfoBean. */
    Map<String, Object> hxInfo(User viewer, User u) {
        return m("member_id", u.id, "nickname", u.nickname, "avatar", u.avatar, "remarks_name", remark(viewer.id, u.id),
                "by_remarks_name", remark(u.id, viewer.id), "myUserId", viewer.id, "hxusername", u.hxusername,
                "is_assistant", u.is_assistant, "is_service", u.is_service);
    }
}
