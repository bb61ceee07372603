// Part of the replacement backend (stand-in for the app's server, written from the app's Retrofit interface):
// friends, friend requests, remarks, labels ("lable" as the app spells it) and the blacklist; a user who gains a
// friend sends it the chosen greeting (auto_* in SettingApi) when the greeting switch is on.
// A friendship is one row per side: deleting a friend removes only the caller's row, so the other side then sees
// is_buddy=1 with is_del=1 ("not their friend any more") until a new request is accepted.
package replacement.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import replacement.server.ReplacementServer.Fail;
import replacement.server.ReplacementServer.Req;
import replacement.server.Store.Friend;
import replacement.server.Store.FriendRequest;
import replacement.server.Store.Label;
import replacement.server.Store.User;

import static replacement.server.ReplacementServer.m;

/**
 * Adds the friend, request, remark, label and blacklist handlers over the shared Store. Each side
 * keeps its own friend row. buddy_increase makes both sides friends at once when the target
 * already counts the caller as a friend or has is_verification "0"; otherwise it replaces the
 * caller's pending request to that user with a new one. buddy_request_deal marks the request
 * accepted and calls gain() both ways. gain() does nothing for an existing friend; otherwise it
 * adds the row and, when is_auto is 1, sends each selected greeting through ChatApi.send.
 * sections() groups users under the upper-cased first letter of the remark or nickname, with "#"
 * for anything else. Labels belong to one owner: lable_create rejects a duplicate name and keeps
 * only current friends, and del_buddy also removes the user from the caller's labels.
 */
final class FriendApi {
    private FriendApi() {
    }

    static List<User> friendUsers(Store st, int owner) {
        List<User> out = new ArrayList<>();
        for (int id : st.friendsOf(owner).keySet()) {
            User u = st.user(id);
            if (u != null) out.add(u);
        }
        return out;
    }

    static boolean matches(Store st, int owner, User u, String key) {
        if (key == null || key.isEmpty()) return true;
        Friend f = st.friend(owner, u.id);
        return u.nickname.contains(key) || st.remark(owner, u.id).contains(key) || u.chatnumber.contains(key)
                || (!u.mobile.isEmpty() && u.mobile.contains(key)) || (f != null && f.description.contains(key));
    }

    static String letter(String name) {
        if (name == null || name.isEmpty()) return "#";
        char c = Character.toUpperCase(name.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    /** FriendBean sections (name = index letter, city = rows). */
    static List<Object> sections(Store st, int owner, List<User> users) {
        Map<String, List<Object>> by = new LinkedHashMap<>();
        users.sort(Comparator.comparing(u -> letter(display(st, owner, u))));
        for (User u : users)
            by.computeIfAbsent(letter(display(st, owner, u)), k -> new ArrayList<>()).add(st.friendRow(owner, u));
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : by.entrySet())
            out.add(m("name", e.getKey(), "city", e.getValue(), "lableList", new ArrayList<>()));
        return out;
    }

    static String display(Store st, int owner, User u) {
        String r = st.remark(owner, u.id);
        return r.isEmpty() ? u.nickname : r;
    }

    static Set<Integer> ids(String s) {
        Set<Integer> out = new LinkedHashSet<>();
        if (s == null) return out;
        for (String p : s.split("[,，\\s]+"))
            if (!p.trim().isEmpty()) {
                try {
                    out.add(Integer.parseInt(p.trim()));
                } catch (NumberFormatException e) {
                    throw new Fail("参数错误");
                }
            }
        return out;
    }

    static Label label(Req r, User me, String id) {
        Label l = null;
        try {
            l = r.st.labels.get(Integer.parseInt(id.trim()));
        } catch (NumberFormatException ignored) {
        }
        if (l == null || l.owner != me.id) throw new Fail("标签不存在");
        return l;
    }

    static void mount(ReplacementServer s) {
        s.on("api/buddy/buddy_news", r -> {
            User me = r.user();
            int n = 0;
            for (FriendRequest q : r.st.requests) if (q.to == me.id && q.state == 0) n++;
            return m("buddy_count", n);
        });
        s.on("api/buddy/buddy_list", r -> {
            User me = r.user();
            return sections(r.st, me.id, friendUsers(r.st, me.id));
        });
        s.on("api/buddy/buddy_search", r -> {
            User me = r.user();
            List<Object> out = new ArrayList<>();
            for (User u : friendUsers(r.st, me.id))
                if (matches(r.st, me.id, u, r.s("serch_keys"))) out.add(r.st.friendRow(me.id, u));
            return out;
        });
        s.on("api/buddy/list_buddy", r -> {
            User me = r.user();
            List<User> list = friendUsers(r.st, me.id);
            list.removeIf(u -> !matches(r.st, me.id, u, r.s("serch_keys")));
            String sort = r.s("sort_type", "");
            if (sort.equals("1")) list.sort(Comparator.comparingLong((User u) -> u.last_online).reversed());
            else if (sort.equals("2"))
                list.sort(Comparator.comparingLong((User u) -> r.st.friend(me.id, u.id).created).reversed());
            List<Object> out = new ArrayList<>();
            for (User u : list) out.add(r.st.friendRow(me.id, u));
            return out;
        });
        s.on("api/buddy/buddy_increase", r -> {
            User me = r.user();
            User to = r.st.needUser(r.i("member_id", 0));
            if (to.id == me.id) throw new Fail("不能添加自己为好友");
            if (r.st.blocked(to.id, me.id)) throw new Fail("对方拒绝添加好友");
            boolean mine = r.st.isFriend(me.id, to.id), theirs = r.st.isFriend(to.id, me.id);
            if (mine && theirs) throw new Fail("你们已经是好友了");
            int type = r.i("type", 1);
            if (theirs || "0".equals(to.is_verification)) {
                gain(r, me, to, type);
                gain(r, to, me, type);
                return m();
            }
            r.st.requests.removeIf(q -> q.from == me.id && q.to == to.id && q.state == 0);
            FriendRequest q = new FriendRequest();
            q.id = r.st.nextId();
            q.from = me.id;
            q.to = to.id;
            q.type = type;
            q.text = r.s("ver_request", "");
            q.created = Store.now();
            r.st.requests.add(q);
            return m();
        });
        s.on("api/buddy/buddy_request", r -> {
            User me = r.user();
            long now = Store.now();
            List<Object> recent = new ArrayList<>(), older = new ArrayList<>();
            for (int i = r.st.requests.size() - 1; i >= 0; i--) {
                FriendRequest q = r.st.requests.get(i);
                User from = r.st.user(q.from);
                if (q.to != me.id || from == null) continue;
                (now - q.created <= 3 * 86400 ? recent : older).add(m("buddy_id", q.id, "member_id", from.id,
                        "nickname", from.nickname, "avatar", from.avatar, "description", q.text, "state", q.state));
            }
            List<Object> out = new ArrayList<>();
            if (!recent.isEmpty()) out.add(m("one", "近三天", "one_data", recent));
            if (!older.isEmpty()) out.add(m("one", "三天前", "one_data", older));
            return out;
        });
        s.on("api/buddy/buddy_request_deal", r -> {
            User me = r.user();
            int id = r.i("buddy_id", 0);
            FriendRequest q = null;
            for (FriendRequest x : r.st.requests) if (x.id == id && x.to == me.id) q = x;
            if (q == null) throw new Fail("好友申请不存在");
            if (r.st.user(q.from) == null) throw new Fail("用户不存在");
            q.state = 1;
            gain(r, me, r.st.user(q.from), q.type);
            gain(r, r.st.user(q.from), me, q.type);
            return m();
        });
        s.on("api/buddy/del_buddy", r -> {
            User me = r.user();
            int id = r.i("member_id", 0);
            if (r.st.friendsOf(me.id).remove(id) == null) throw new Fail("对方不是你的好友");
            for (Label l : r.st.labels.values()) if (l.owner == me.id) l.members.remove(id);
            return m();
        });
        s.on("api/buddy/site_remarks", r -> {
            User me = r.user();
            Friend f = r.st.friend(me.id, r.i("member_id", 0));
            if (f == null) throw new Fail("对方不是你的好友");
            f.remarks = r.s("remarks_name", f.remarks);
            f.description = r.s("description", f.description);
            return m();
        });
        s.on("api/buddy/buddy_lable_site", r -> {
            User me = r.user();
            int id = r.i("member_id", 0);
            if (!r.st.isFriend(me.id, id)) throw new Fail("对方不是你的好友");
            Set<String> names = new LinkedHashSet<>();
            for (String n : r.s("lable_name", "").split(",")) if (!n.trim().isEmpty()) names.add(n.trim());
            for (Label l : r.st.labels.values())
                if (l.owner == me.id) {
                    if (names.remove(l.name)) l.members.add(id);
                    else l.members.remove(id);
                }
            for (String n : names) newLabel(r.st, me, n).members.add(id);
            return m();
        });
        s.on("api/lable/lable_create", r -> {
            User me = r.user();
            String name = r.need("name").trim();
            String lid = r.s("lable_id", "");
            Label l = lid.isEmpty() || lid.equals("0") ? null : label(r, me, lid);
            for (Label x : r.st.labels.values())
                if (x.owner == me.id && x != l && x.name.equals(name)) throw new Fail("标签名已存在");
            if (l == null) l = newLabel(r.st, me, name);
            l.name = name;
            l.members.clear();
            for (int id : ids(r.s("member_ids"))) if (r.st.isFriend(me.id, id)) l.members.add(id);
            return m();
        });
        s.on("api/lable/lable_del", r -> {
            User me = r.user();
            r.st.labels.remove(label(r, me, r.need("lable_id")).id);
            return m();
        });
        s.on("api/lable/lable_info", r -> {
            User me = r.user();
            Label l = label(r, me, r.need("lable_id"));
            List<User> us = new ArrayList<>();
            for (int id : l.members) if (r.st.user(id) != null) us.add(r.st.user(id));
            return m("name", l.name, "members_data", sections(r.st, me.id, us));
        });
        s.on("api/lable/lable_list", r -> r.st.labelsOf(r.user().id, 0));
        s.on("api/blacklist/black_join", r -> {
            User me = r.user();
            User u = r.st.needUser(r.i("member_id", 0));
            if (u.id == me.id) throw new Fail("不能拉黑自己");
            r.st.blocks.computeIfAbsent(me.id, k -> new LinkedHashMap<>()).putIfAbsent(u.id, Store.now());
            return m();
        });
        s.on("api/blacklist/black_remove", r -> {
            User me = r.user();
            Map<Integer, Long> b = r.st.blocks.get(me.id);
            if (b == null || b.remove(r.i("member_id", 0)) == null) throw new Fail("对方不在黑名单中");
            return m();
        });
        s.on("api/blacklist/black_list", r -> {
            User me = r.user();
            List<Object> out = new ArrayList<>();
            Map<Integer, Long> b = r.st.blocks.get(me.id);
            if (b != null) for (Map.Entry<Integer, Long> e : b.entrySet()) {
                User u = r.st.user(e.getKey());
                if (u != null) out.add(m("member_id", u.id, "nickname", u.nickname, "avatar", u.avatar,
                        "createtime", Store.date(e.getValue())));
            }
            return out;
        });
    }

    /** The owner gains a friend: with its greeting switch on, the server sends it the chosen greeting (text, image). */
    static void gain(Req r, User owner, User friend, int type) {
        if (r.st.isFriend(owner.id, friend.id)) return;
        r.st.makeFriend(owner.id, friend.id, type);
        if (owner.is_auto == 1) for (Store.AutoReply a : r.st.autos)
            if (a.owner == owner.id && a.selected == 1) {
                if (!a.content.trim().isEmpty()) ChatApi.send(r, owner, friend, 1, a.content, 0, m());
                if (!a.image.isEmpty()) ChatApi.send(r, owner, friend, 3, a.image, 0, m());
            }
    }

    static Label newLabel(Store st, User me, String name) {
        Label l = new Label();
        l.id = st.nextId();
        l.owner = me.id;
        l.name = name;
        st.labels.put(l.id, l);
        return l;
    }
}
