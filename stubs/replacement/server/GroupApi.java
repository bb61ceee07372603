// Part of the replacement backend (stand-in for the app's server, written from the app's Retrofit interface):
// groups. The backend owns each group and its IM group id (hx_groupid); every change of membership or roles is
// also told to the IM relay as a group event, after the tables are updated:
//   memberJoined(member) memberExited(member) userRemoved(removedMember, groupName)
//   groupDestroyed(groupName) ownerChanged(newOwner, oldOwner) adminAdded(member) adminRemoved(member)
//   muteListAdded(muteExpire, member...) muteListRemoved(member...) allMemberMuteStateChanged("true"|"false")
//   announcementChanged(announcement)        (all members are IM user names; muteExpire: the end, ms on Store.millis)
// group_id parameters accept the backend id or the IM group id (some callers pass the latter).
package replacement.server;

import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import replacement.server.ReplacementServer.Fail;
import replacement.server.ReplacementServer.Req;
import replacement.server.Store.GMember;
import replacement.server.Store.Group;
import replacement.server.Store.GroupApply;
import replacement.server.Store.User;

import static replacement.server.ReplacementServer.m;

final class GroupApi {
    private GroupApi() {
    }

    static final int FREE_GROUPS = 1, PLUS_GROUPS = 10;
    static final String[] JOIN_MODE_TEXT = {"允许任何人加群", "需要加群理由", "需要加群理由并由管理员审核", "不允许任何人加群"};

    static Group group(Req r, String id) {
        if (id == null) throw new Fail("缺少参数 group_id");
        id = id.trim();
        Group g = null;
        try {
            g = r.st.groups.get(Integer.parseInt(id));
        } catch (NumberFormatException ignored) {
        }
        if (g == null) g = r.st.groupByHx(id);
        if (g == null) throw new Fail("群组不存在");
        return g;
    }

    static Group group(Req r) {
        return group(r, r.s("group_id"));
    }

    static boolean manager(Group g, int uid) {
        GMember m = g.members.get(uid);
        return m != null && !m.role.equals("member");
    }

    static GMember member(Group g, User u) {
        GMember m = g.members.get(u.id);
        if (m == null) throw new Fail("你不是该群成员");
        return m;
    }

    static GMember needManager(Group g, User u) {
        GMember m = member(g, u);
        if (m.role.equals("member")) throw new Fail("只有群主或管理员可以操作");
        return m;
    }

    static void needOwner(Group g, User u) {
        if (g.owner != u.id) throw new Fail("只有群主可以操作");
    }

    static void event(Req r, Group g, String event, String... args) {
        String hx = g.hx;
        r.after.add(() -> r.srv.relay.groupEvent(hx, event, args));
    }

    static String hx(Req r, int uid) {
        User u = r.st.users.get(uid);
        return u == null ? "" : u.hxusername;
    }

    static GMember add(Req r, Group g, User u, String joinType, String shareName) {
        GMember m = g.members.get(u.id);
        if (m != null) return m;
        m = new GMember();
        m.userId = u.id;
        m.joinType = joinType;
        m.shareName = shareName;
        m.created = System.currentTimeMillis();
        g.members.put(u.id, m);
        event(r, g, "memberJoined", u.hxusername);
        return m;
    }

    static boolean muted(GMember m) {
        return m.muteUntil > Store.millis();
    }

    /** MembersBean. */
    static Map<String, Object> memberView(Req r, Group g, GMember gm) {
        User u = r.st.users.get(gm.userId);
        boolean mu = muted(gm);
        return m("member_id", gm.userId, "group_member_nickname", gm.nickname,
                "is_owner", gm.role.equals("owner") ? "Y" : "N", "is_admin", gm.role.equals("admin") ? "Y" : "N",
                "is_mute", mu, "mute_message1", mu ? "禁言至" + Store.date(gm.muteUntil / 1000) : "", "reason", "",
                "name", g.name, "type", gm.joinType, "share_name", gm.shareName, "createtime", gm.created,
                "member", r.st.member(u));
    }

    static List<GMember> ordered(Group g) {
        List<GMember> out = new ArrayList<>();
        for (String role : new String[]{"owner", "admin", "member"})
            for (GMember m : g.members.values()) if (m.role.equals(role)) out.add(m);
        return out;
    }

    /** GroupBean. */
    static Map<String, Object> groupBean(Group g) {
        return m("group_qrcode", "", "group_image", g.image, "group_name", g.name, "hx_groupid", g.hx,
                "group_id", String.valueOf(g.id), "group_scale", g.scale, "group_desc", g.desc,
                "group_placard", g.announcement, "findswitch", g.findswitch, "custom_number", g.custom_number);
    }

    /** GroupSearchBean. */
    static Map<String, Object> searchRow(Req r, Group g, User me) {
        Map<String, Object> out = groupBean(g);
        String state = "";
        if (me != null) for (GroupApply a : r.st.applies)
            if (a.groupId == g.id && a.userId == me.id && a.state == 0) state = "0";
        out.put("total_member", g.members.size());
        out.put("joined", me != null && g.members.containsKey(me.id));
        out.put("my_state", state);
        out.put("join_mode", g.joinMode);
        out.put("question1", g.question1);
        out.put("levelable", false);
        out.put("chat_number", "");
        out.put("type", "3");
        return out;
    }

    /** GroupInfoBean: the group, the caller's own row ("my") and every member; state "N" unless the caller is not in it. */
    static Map<String, Object> info(Req r, Group g, User me) {
        GMember my = g.members.get(me.id);
        List<Object> members = new ArrayList<>();
        for (GMember gm : ordered(g)) members.add(memberView(r, g, gm));
        int jm = Integer.parseInt(g.joinMode);
        return m("my", my == null ? null : memberView(r, g, my), "members", members, "member_total", g.members.size(),
                "membersCount", g.members.size(), "mute", g.allMuted, "state", my == null ? "你不在该群聊中" : "N", "qrcodeswitch", g.qrcodeswitch,
                "urlswitch", g.urlswitch, "group_placard", g.announcement, "group_desc", g.desc, "group_scale", g.scale,
                "group_name", g.name, "group_id", String.valueOf(g.id), "hx_groupid", g.hx, "group_image", g.image,
                "group_qrcode", "", "join_mode", g.joinMode, "allowinvites", jm == 2 ? "N" : "Y",
                "group_property", g.property, "members_only", jm == 2 ? "Y" : "N", "question1", g.question1,
                "question2", g.question2, "question3", g.question3, "protectedswitch", g.protectedswitch,
                "UPDATE_PROFESSIONAL_TEXT", "", "findWay", g.property, "join_mode_text_zh_cn", JOIN_MODE_TEXT[jm],
                "admin_tips", "", "findswitch", g.findswitch, "custom_number", g.custom_number,
                "lord_id", String.valueOf(g.owner), "levelable", "0", "level", g.level,
                "group_member_nickname", my == null ? "" : my.nickname, "commandswitch", g.commandswitch,
                "keywordswitch", g.keywordswitch, "numberswitch", g.numberswitch);
    }

    static Map<String, Object> page(Req r, Group g, List<GMember> list) {
        int page = Math.max(1, r.i("page", 1)), size = Math.max(1, r.i("page_size", 20));
        List<Object> data = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) data.add(memberView(r, g, list.get(i)));
        return m("data", data, "has_more", list.size() > page * size);
    }

    static Set<Integer> ids(Req r) {
        return FriendApi.ids(r.s("member_ids"));
    }

    static void remove(Req r, Group g, int uid, boolean kicked) {
        if (g.members.remove(uid) == null) return;
        if (kicked) event(r, g, "userRemoved", hx(r, uid), g.name);
        else event(r, g, "memberExited", hx(r, uid));
    }

    /** Joins a user, or files a request when the group's mode needs review. Returns true when joined. */
    static boolean join(Req r, Group g, User u, String type, String shareName, int inviter, String question, String answer) {
        if (g.members.containsKey(u.id)) throw new Fail("你已经是群成员");
        if (g.black.containsKey(u.id)) throw new Fail("你已被该群拉黑，无法加入");
        boolean byManager = inviter != 0 && manager(g, inviter);
        if (!byManager) {
            if (g.joinMode.equals("3")) throw new Fail("该群不允许任何人加入");
            if (g.joinMode.equals("2")) {
                r.st.applies.removeIf(a -> a.groupId == g.id && a.userId == u.id && a.state == 0);
                GroupApply a = new GroupApply();
                a.id = r.st.nextId();
                a.groupId = g.id;
                a.userId = u.id;
                a.inviter = inviter;
                a.type = type;
                a.shareId = shareName;
                a.question = question == null ? "" : question;
                a.answer = answer == null ? "" : answer;
                a.created = System.currentTimeMillis();
                r.st.applies.add(a);
                return false;
            }
        }
        add(r, g, u, type, shareName);
        return true;
    }

    static int groupLimit(Store st, User u) {
        return st.isPlus(u) == 1 ? PLUS_GROUPS : FREE_GROUPS;
    }

    static int owned(Store st, User u) {
        int n = 0;
        for (Group g : st.groups.values()) if (g.owner == u.id) n++;
        return n;
    }

    static List<Map<String, Object>> search(Req r, User me, String type, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (value == null || value.trim().isEmpty()) return out;
        value = value.trim();
        for (Group g : r.st.groups.values()) {
            boolean hit;
            if (type.equals("3")) hit = g.custom_number.equals(value); // from a group QR code
            else if (g.findswitch == 0 || g.property.equals("N")) hit = false;
            else hit = (g.numberswitch == 1 && g.custom_number.equals(value))
                    || (g.keywordswitch == 1 && g.property.equals("Y") && g.name.contains(value));
            if (hit) out.add(searchRow(r, g, me));
        }
        return out;
    }

    static void mount(ReplacementServer s) {
        s.on("api/group/group_create", r -> {
            User me = r.user();
            if (owned(r.st, me) >= groupLimit(r.st, me)) throw new Fail("建群数量已达上限，开通专业版可创建更多群聊");
            List<User> invited = new ArrayList<>();
            for (int id : ids(r)) {
                User u = r.st.user(id);
                if (u != null && u.id != me.id) invited.add(u);
            }
            if (invited.isEmpty()) throw new Fail("请选择群成员");
            Group g = new Group();
            g.id = r.st.nextId();
            g.owner = me.id;
            do g.hx = String.valueOf(200000000000000L + Store.RND.nextInt(1000000000)); while (r.st.groupByHx(g.hx) != null);
            do g.custom_number = String.valueOf(1000000 + Store.RND.nextInt(9000000));
            while (!search(r, me, "3", g.custom_number).isEmpty());
            StringBuilder name = new StringBuilder(me.nickname);
            for (int i = 0; i < invited.size() && i < 2; i++) name.append("、").append(invited.get(i).nickname);
            g.name = name.toString();
            g.property = "Y";
            g.joinMode = "0";
            g.created = Store.now();
            r.st.groups.put(g.id, g);
            GMember owner = add(r, g, me, "1", "");
            owner.role = "owner";
            r.after.clear(); // the creator needs no join event
            for (User u : invited) add(r, g, u, "2", me.nickname);
            Map<String, Object> out = groupBean(g);
            out.remove("findswitch");
            out.remove("custom_number");
            out.put("id", String.valueOf(g.id));
            return out;
        });
        s.on("api/group/my_groups", r -> {
            User me = r.user();
            List<Object> owner = new ArrayList<>(), joined = new ArrayList<>();
            for (Group g : r.st.groups.values())
                if (g.members.containsKey(me.id)) (g.owner == me.id ? owner : joined).add(groupBean(g));
            return m("owner", owner, "joined", joined);
        });
        s.on("api/group/group_info_v2", r -> info(r, group(r), r.user()));
        s.on("api/group/group_info_by_hxid", r -> {
            User me = r.user();
            Group g = r.st.groupByHx(r.need("group_id"));
            if (g == null) throw new Fail("群组不存在");
            return info(r, g, me);
        });
        s.on("api/group/group_info_members_v2", r -> {
            r.user();
            Group g = group(r);
            return page(r, g, ordered(g));
        });
        s.on("api/group/group_members_query", r -> {
            User me = r.user();
            Group g = group(r);
            String key = r.s("keyword", "").trim();
            List<GMember> list = new ArrayList<>();
            for (GMember gm : ordered(g)) {
                User u = r.st.users.get(gm.userId);
                if (key.isEmpty() || u.nickname.contains(key) || gm.nickname.contains(key) || u.chatnumber.contains(key)
                        || r.st.remark(me.id, u.id).contains(key)) list.add(gm);
            }
            return page(r, g, list);
        });
        s.on("api/group/group_info_owner_admins_v2", r -> {
            r.user();
            Group g = group(r);
            List<Object> out = new ArrayList<>();
            for (GMember gm : ordered(g)) {
                if (gm.role.equals("member")) continue;
                boolean own = gm.role.equals("owner");
                out.add(m("id", gm.userId, "hxchatgroup_id", g.id, "member_id", gm.userId,
                        "group_member_nickname", gm.nickname, "is_owner", own ? "Y" : "N", "is_admin", own ? "N" : "Y",
                        "state", "1", "question", "", "reason", "", "is_owner_text", own ? "群主" : "",
                        "is_admin_text", own ? "" : "管理员", "state_text", "正常", "createtime", gm.created / 1000,
                        "updatetime", gm.created / 1000, "member", r.st.member(r.st.users.get(gm.userId))));
            }
            return out;
        });
        s.on("api/buddy/list_buddy_in_group", r -> {
            User me = r.user();
            Group g = group(r);
            List<String> out = new ArrayList<>();
            for (int id : g.members.keySet()) if (r.st.isFriend(me.id, id)) out.add(String.valueOf(id));
            return out;
        });
        s.on("api/group/is_group", r -> {
            User me = r.user();
            if (!group(r).members.containsKey(me.id)) throw new Fail("你不是该群成员");
            return true;
        });
        s.on("api/group/is_group_black", r -> {
            User me = r.user();
            return String.valueOf(group(r).black.containsKey(me.id));
        });
        s.on("api/group/group_name_modify", r -> {
            Group g = group(r);
            needManager(g, r.user());
            g.name = r.need("group_name");
            return m();
        });
        s.on("api/group/group_description_modify", r -> {
            Group g = group(r);
            needManager(g, r.user());
            g.desc = r.s("description", "");
            return m();
        });
        s.on("api/group/group_announcement_modify", r -> {
            Group g = group(r);
            needManager(g, r.user());
            g.announcement = r.s("announcement", "");
            event(r, g, "announcementChanged", g.announcement);
            return m();
        });
        s.on("api/group/my_group_member_name_modify", r -> {
            Group g = group(r);
            member(g, r.user()).nickname = r.s("nickname", "");
            return m();
        });
        s.on("api/group/group_property_modify", r -> {
            Group g = group(r);
            needManager(g, r.user());
            String p = r.need("group_property");
            if (!p.equals("Y") && !p.equals("F") && !p.equals("N")) throw new Fail("参数错误");
            g.property = p;
            g.findswitch = p.equals("N") ? 0 : 1;
            return m();
        });
        s.on("api/group/group_findswitch_modify", r -> {
            Group g = group(r);
            needManager(g, r.user());
            g.findswitch = g.findswitch == 0 ? 1 : 0;
            g.property = g.findswitch == 0 ? "N" : "Y";
            return m();
        });
        s.on("api/group/group_findswitch_modify_list", r -> {
            Group g = group(r);
            member(g, r.user());
            return m("findswitch", g.findswitch, "commandswitch", g.commandswitch, "keywordswitch", g.keywordswitch,
                    "urlswitch", g.urlswitch, "qrcodeswitch", g.qrcodeswitch, "numberswitch", g.numberswitch);
        });
        s.on("api/group/group_findswitch_modify_new", r -> {
            Group g = group(r);
            needManager(g, r.user());
            g.findswitch = r.i("findswitch", g.findswitch);
            g.commandswitch = r.i("commandswitch", g.commandswitch);
            g.keywordswitch = r.i("keywordswitch", g.keywordswitch);
            g.urlswitch = r.i("urlswitch", g.urlswitch);
            g.qrcodeswitch = r.i("qrcodeswitch", g.qrcodeswitch);
            g.numberswitch = r.i("numberswitch", g.numberswitch);
            g.property = g.findswitch == 0 ? "N" : g.keywordswitch == 1 ? "Y" : "F";
            return m();
        });
        s.on("api/group/group_join_mode_modify", r -> {
            Group g = group(r);
            needManager(g, r.user());
            String mode = r.need("join_mode");
            if (!mode.matches("[0-3]")) throw new Fail("参数错误");
            g.joinMode = mode;
            g.question1 = r.s("join_question1", g.question1).trim();
            return m();
        });
        s.on("api/group/group_protectedswitch_modify", r -> {
            Group g = group(r);
            needManager(g, r.user());
            g.protectedswitch = g.protectedswitch == 0 ? 1 : 0;
            return m();
        });
        s.on("api/group/group_qrcodeswitch_modify", r -> {
            Group g = group(r);
            needManager(g, r.user());
            g.qrcodeswitch = g.qrcodeswitch == 0 ? 1 : 0;
            return m();
        });
        s.on("api/group/switch_no_disturbance", r -> {
            member(group(r), r.user());
            return m();
        });
        s.on("api/group/group_transfer", r -> {
            User me = r.user();
            Group g = group(r);
            needOwner(g, me);
            GMember to = g.members.get(r.i("member_id", 0));
            if (to == null || to.userId == me.id) throw new Fail("请选择群成员");
            g.members.get(me.id).role = "member";
            to.role = "owner";
            g.owner = to.userId;
            event(r, g, "ownerChanged", hx(r, to.userId), me.hxusername);
            return m();
        });
        s.on("api/group/group_admin_add", r -> {
            Group g = group(r);
            needOwner(g, r.user());
            for (int id : ids(r)) {
                GMember gm = g.members.get(id);
                if (gm == null) throw new Fail("成员不在群中");
                if (gm.role.equals("member")) {
                    gm.role = "admin";
                    event(r, g, "adminAdded", hx(r, id));
                }
            }
            return m();
        });
        s.on("api/group/group_admin_del", r -> {
            Group g = group(r);
            needOwner(g, r.user());
            for (int id : ids(r)) {
                GMember gm = g.members.get(id);
                if (gm != null && gm.role.equals("admin")) {
                    gm.role = "member";
                    event(r, g, "adminRemoved", hx(r, id));
                }
            }
            return m();
        });
        s.on("api/group/group_member_ban", r -> {
            Group g = group(r);
            needManager(g, r.user());
            g.allMuted = true;
            event(r, g, "allMemberMuteStateChanged", "true");
            return m();
        });
        s.on("api/group/group_member_ban_remove", r -> {
            Group g = group(r);
            needManager(g, r.user());
            g.allMuted = false;
            event(r, g, "allMemberMuteStateChanged", "false");
            return m();
        });
        s.on("api/group/group_member_mute", r -> {
            User me = r.user();
            Group g = group(r);
            needManager(g, me);
            int minutes = r.i("duration", 0);
            if (minutes <= 0) throw new Fail("请选择禁言时长");
            long until = Store.millis() + minutes * 60000L;
            List<String> muted = new ArrayList<>(List.of(String.valueOf(until)));
            for (int id : ids(r)) {
                GMember gm = g.members.get(id);
                if (gm == null) continue;
                if (gm.role.equals("owner") || (gm.role.equals("admin") && g.owner != me.id))
                    throw new Fail("不能禁言群主或管理员");
                gm.muteUntil = until;
                muted.add(hx(r, id));
            }
            if (muted.size() > 1) event(r, g, "muteListAdded", muted.toArray(new String[0]));
            return m();
        });
        s.on("api/group/group_member_mute_remove", r -> {
            Group g = group(r);
            needManager(g, r.user());
            List<String> freed = new ArrayList<>();
            for (int id : ids(r)) {
                GMember gm = g.members.get(id);
                if (gm != null && gm.muteUntil > 0) {
                    gm.muteUntil = 0;
                    freed.add(hx(r, id));
                }
            }
            if (!freed.isEmpty()) event(r, g, "muteListRemoved", freed.toArray(new String[0]));
            return m();
        });
        s.on("api/group/getGroupMute", r -> {
            r.user();
            Group g = group(r);
            List<Object> data = new ArrayList<>();
            for (GMember gm : g.members.values())
                if (muted(gm)) data.add(m("user", hx(r, gm.userId), "expire", gm.muteUntil));
            return m("data", data, "action", "get", "application", "", "applicationName", "", "duration", 0,
                    "entities", new ArrayList<>(), "httpCode", 200, "organization", "", "properties", new ArrayList<>(),
                    "timestamp", System.currentTimeMillis(), "uri", "");
        });
        s.on("api/group/group_member_add_multiple", r -> {
            User me = r.user();
            Group g = group(r);
            needManager(g, me);
            for (int id : ids(r)) {
                User u = r.st.user(id);
                if (u != null && !g.members.containsKey(id) && !g.black.containsKey(id)) add(r, g, u, "2", me.nickname);
            }
            return m();
        });
        s.on("api/group/group_member_add_multiple_new", r -> {
            User me = r.user();
            Group g = group(r);
            member(g, me);
            for (int id : ids(r)) {
                User u = r.st.user(id);
                if (u == null || g.members.containsKey(id)) continue;
                if (g.black.containsKey(id)) throw new Fail(u.nickname + " 已被该群拉黑");
                join(r, g, u, "2", me.nickname, me.id, "", "");
            }
            return m();
        });
        s.on("api/group/group_member_del_multiple", r -> {
            User me = r.user();
            Group g = group(r);
            needManager(g, me);
            for (int id : ids(r)) {
                GMember gm = g.members.get(id);
                if (gm == null) continue;
                if (gm.role.equals("owner") || (gm.role.equals("admin") && g.owner != me.id))
                    throw new Fail("不能移除群主或管理员");
                remove(r, g, id, true);
            }
            return m();
        });
        s.on("api/group/group_member_exit", r -> {
            User me = r.user();
            Group g = group(r);
            member(g, me);
            if (g.owner == me.id) throw new Fail("群主不能退出群聊，请先转让群主或解散群聊");
            remove(r, g, me.id, false);
            return m();
        });
        s.on("api/group/group_delete", r -> {
            User me = r.user();
            Group g = group(r);
            needOwner(g, me);
            // the relay asks for the members while it tells them, so they stay listed until the event is out
            r.st.destroyed.put(g.hx, r.st.imGroupMembers(g.hx));
            r.st.groups.remove(g.id);
            r.st.applies.removeIf(a -> a.groupId == g.id);
            event(r, g, "groupDestroyed", g.name);
            r.after.add(() -> {
                synchronized (r.st) {
                    r.st.destroyed.remove(g.hx);
                }
            });
            return m();
        });
        s.on("api/group/join_group", r -> {
            User me = r.user();
            boolean joined = join(r, group(r), me, "3", "", 0, r.s("question"), r.s("answer"));
            return m("joined", joined);
        });
        s.on("api/group/join_group_new", r -> {
            User me = r.user();
            Group g = group(r);
            String type = r.s("type", "3"), share = r.s("share_id", "");
            User sharer = share.isEmpty() ? null : r.st.userByChatnumber(share);
            if ((type.equals("1") || type.equals("4")) && g.qrcodeswitch == 0) throw new Fail("该群已关闭二维码进群");
            boolean joined = join(r, g, me, type, sharer == null ? "" : sharer.nickname, 0, r.s("question"), r.s("answer"));
            return m("joined", joined);
        });
        s.on("api/group/group_member_audit_list", r -> {
            User me = r.user();
            Group g = group(r);
            needManager(g, me);
            List<Object> out = new ArrayList<>();
            for (GroupApply a : r.st.applies) {
                User u = r.st.user(a.userId);
                if (a.groupId != g.id || a.state != 0 || u == null) continue;
                GMember fake = new GMember();
                fake.userId = u.id;
                fake.joinType = a.type;
                fake.shareName = a.shareId;
                fake.created = a.created;
                Map<String, Object> row = memberView(r, g, fake);
                row.put("is_owner", "N");
                row.put("reason", a.answer);
                out.add(row);
            }
            return out;
        });
        for (String path : new String[]{"api/group/group_member_audit", "api/group/group_member_audit_new"})
            s.on(path, r -> {
                User me = r.user();
                Group g = group(r);
                needManager(g, me);
                int uid = r.i("member_id", 0);
                GroupApply a = null;
                for (GroupApply x : r.st.applies) if (x.groupId == g.id && x.userId == uid && x.state == 0) a = x;
                if (a == null) throw new Fail("申请不存在");
                if (r.need("state").equals("2")) {
                    User u = r.st.needUser(uid);
                    if (g.black.containsKey(uid)) throw new Fail("该用户已被拉黑");
                    a.state = 1;
                    add(r, g, u, a.type, a.shareId);
                } else a.state = 2;
                return m();
            });
        s.on("api/group/group_blacklist", r -> {
            Group g = group(r);
            needManager(g, r.user());
            List<Object> out = new ArrayList<>();
            for (Map.Entry<Integer, Store.GBlack> e : g.black.entrySet()) {
                User u = r.st.users.get(e.getKey());
                String t = String.valueOf(e.getValue().created);
                out.add(m("id", String.valueOf(u.id), "nickname", u.nickname, "avatar", u.avatar, "chatnumber", u.chatnumber,
                        "group_id", String.valueOf(g.id), "operate_id", String.valueOf(e.getValue().operator),
                        "member_id", String.valueOf(u.id), "createtime", t, "updatetime", t));
            }
            return out;
        });
        // Sets the blacklist: a list made only of listed members replaces it (the remove flow sends the rest);
        // a list with new members adds them (and removes them from the group).
        s.on("api/group/edit_group_black", r -> {
            User me = r.user();
            Group g = group(r);
            needManager(g, me);
            Set<Integer> ids = FriendApi.ids(r.s("member_id"));
            if (g.black.keySet().containsAll(ids)) {
                g.black.keySet().retainAll(ids);
                return m();
            }
            for (int id : ids) {
                if (g.black.containsKey(id) || r.st.user(id) == null) continue;
                GMember gm = g.members.get(id);
                if (gm != null && (gm.role.equals("owner") || (gm.role.equals("admin") && g.owner != me.id)))
                    throw new Fail("不能拉黑群主或管理员");
                Store.GBlack b = new Store.GBlack();
                b.operator = me.id;
                b.created = Store.now();
                g.black.put(id, b);
                remove(r, g, id, true);
            }
            return m();
        });
        s.on("api/group/add_group_top_msg", r -> {
            User me = r.user();
            Map<String, Object> msg = ReplacementServer.GSON.fromJson(new String(r.body, StandardCharsets.UTF_8),
                    new TypeToken<LinkedHashMap<String, Object>>() {
                    }.getType());
            if (msg == null) throw new Fail("参数错误");
            Group g = group(r, String.valueOf(msg.get("groupHxId")));
            member(g, me);
            msg.remove("checked");
            String msgId = String.valueOf(msg.get("msgId"));
            g.top.removeIf(t -> msgId.equals(String.valueOf(t.get("msgId"))));
            msg.put("id", r.st.nextId());
            msg.put("chatType", 2);
            msg.put("groupHxId", g.hx);
            g.top.add(0, msg);
            return g.top;
        });
        s.on("api/group/find_group_top_msg", r -> {
            Group g = group(r);
            member(g, r.user());
            return g.top;
        });
        s.on("api/group/delete_group_top_msg", r -> {
            Group g = group(r);
            member(g, r.user());
            String id = r.s("id");
            if (id == null || id.isEmpty()) g.top.clear();
            else g.top.removeIf(t -> String.valueOf(((Number) t.get("id")).intValue()).equals(id));
            return g.top;
        });
        s.on("api/group/group_complaint", r -> {
            User me = r.user();
            Group g = group(r);
            InfraApi.record(r.st, "group_complaint", me, "group_id", g.id, "reason", r.s("reason", ""),
                    "chatevidence", r.s("chatevidence", ""), "evidenceimages", r.s("evidenceimages", ""),
                    "content", r.s("content", ""));
            return m();
        });
        s.on("api/group/find_groups", r -> {
            User me = r.user();
            String id = r.s("group_id", "");
            return search(r, me, "1", id.isEmpty() ? r.s("group_name", "") : id);
        });
        s.on("api/group/find_groups_new", r -> {
            User me = r.user();
            return search(r, me, r.s("type", "1"), r.s("value", ""));
        });
    }
}
