// Part of the replacement backend (stand-in for the app's server, written from the app's Retrofit interface):
// favourites (collect), quick replies, the assistant account, broadcast messages (群发: the server sends one IM
// message per recipient through the relay and keeps a history row) and the chat record (news_records): the messages
// the server sends and the one-to-one messages the IM relay carries.
// Message types: 1 text, 2 voice, 3 image, 4 video.
package replacement.server;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import replacement.server.ReplacementServer.Fail;
import replacement.server.ReplacementServer.Req;
import replacement.server.Store.Broadcast;
import replacement.server.Store.Collect;
import replacement.server.Store.Reply;
import replacement.server.Store.Sent;
import replacement.server.Store.User;

import static replacement.server.ReplacementServer.m;

/**
 * Adds handlers for favourites, quick replies, the assistant, broadcasts and the chat record; each
 * handler finds the caller through r.user() and reads or changes the lists in the shared Store.
 * send() first writes a Sent row through record(), then builds the IM body and ext fields for the
 * type (text, voice, or CUSTOM with an IMAGE or VIDEO event) and queues the relay delivery on
 * r.after instead of sending it at once. keep() maps a relayed message back to types 1 to 4 and
 * records it only when both users are known. A new broadcast is checked by fill() and stores the
 * recipients' hx names and display names; broadcast() sends to each recipient that is still found;
 * chat_resend fills the row again and moves it to the end of the list. The lists page 20 at a
 * time, newest first, by reversing insertion order; news_records walks sent backwards and skips
 * ids at or above msg_id.
 */
final class ChatApi {
    private ChatApi() {
    }

    static final String[] TYPE_TEXT = {"", "文本", "语音", "图片", "视频"};
    /** The chat record's own codes, as ChatHistoryAdapter reads them: 1 text, 2 image, 4 voice (a clip has none). */
    static final int[] RECORD_TYPE = {0, 1, 4, 2, 0};
    /** The backend sends one IM message and records it (ChatHistoryBean rows). */
    static void send(Req r, User from, User to, int type, String content, int audioTime, Map<String, Object> ext) {
        record(r.st, from, to, type, content, audioTime);
        Map<String, Object> e = new LinkedHashMap<>(ext);
        // the fields the app's own messages carry (ChatUtil.sendMessage)
        e.putAll(m("EXTRA_SEND_USER_ID", from.id, "EXTRA_SEND_USER_NICKNAME", from.nickname,
                "EXTRA_RECEIVE_USER_ID", to.id, "EXTRA_RECEIVE_USER_NICKNAME", to.nickname));
        // each type as the app's own (ChatUtil.sendTxtMessage, sendVoiceMessage, sendImgMessage, sendLoadVideoMessage):
        // pictures and clips are CUSTOM messages
        JsonObject body = new JsonObject();
        if (type == 1) {
            body.addProperty("text", content);
        } else if (type == 2) {
            body.addProperty("remote", content);
            body.addProperty("len", audioTime);
        } else {
            String media = type == 3 ? "IMAGE" : "VIDEO";
            body.addProperty("event", "EXTRA_CUSTOM_" + media);
            if (type == 4) e.put("EXTRA_VIDEO_PATH", content);
            e.put("EXTRA_IMAGE_PATH", type == 3 ? content
                    : r.s("imageUrl", content + "?x-oss-process=video/snapshot,t_1000,f_jpg,m_fast"));
            e.put("EXTRA_" + media + "_WIDTH", r.s("wide", "0"));
            e.put("EXTRA_" + media + "_HEIGHT", r.s("high", "0"));
        }
        String kind = type == 1 ? "TXT" : type == 2 ? "VOICE" : "CUSTOM", fromHx = from.hxusername, toHx = to.hxusername;
        r.after.add(() -> r.srv.relay.sendBody(fromHx, toHx, false, kind, body, e));
    }

    /** A one-to-one message the IM relay carried, kept for the chat record when it is a text, voice, image or video. */
    static void keep(Store st, JsonObject msg) {
        JsonObject body = msg.getAsJsonObject("body"), ext = msg.getAsJsonObject("ext");
        String kind = msg.get("type").getAsString();
        int type = Arrays.asList("TXT", "VOICE", "EXTRA_CUSTOM_IMAGE", "EXTRA_CUSTOM_VIDEO")
                .indexOf(kind.equals("CUSTOM") ? body.get("event").getAsString() : kind) + 1;
        User from = st.userByHx(msg.get("from").getAsString()), to = st.userByHx(msg.get("to").getAsString());
        if (type == 0 || from == null || to == null) return;
        JsonObject url = ext.getAsJsonObject(type == 3 ? "EXTRA_IMAGE_PATH" : "EXTRA_VIDEO_PATH");
        record(st, from, to, type, type == 1 ? body.get("text").getAsString() : type == 2 ? body.get("remote").getAsString()
                : url == null ? "" : url.get("s").getAsString(), type == 2 ? body.get("len").getAsInt() : 0);
    }

    /** A row of the chat record (ChatHistoryBean). */
    static void record(Store st, User from, User to, int type, String content, int audioTime) {
        Sent s = new Sent();
        s.id = st.nextId();
        s.from = from.id;
        s.to = to.id;
        s.type = type;
        s.content = content;
        s.audioTime = audioTime;
        s.created = Store.now();
        st.sent.add(s);
    }

    static void broadcast(Req r, User me, Broadcast b) {
        for (String hx : b.recipients) {
            User to = r.st.userByHx(hx);
            if (to != null) send(r, me, to, b.type, b.content, b.audioTime, m("group_send", 1));
        }
    }

    static Broadcast newBroadcast(Req r, User me, List<User> to) {
        if (to.isEmpty()) throw new Fail("请选择收信人");
        Broadcast b = new Broadcast();
        b.id = r.st.nextId();
        b.owner = me.id;
        fill(r, b);
        StringBuilder names = new StringBuilder();
        for (User u : to) {
            b.recipients.add(u.hxusername);
            if (names.length() > 0) names.append(",");
            names.append(FriendApi.display(r.st, me.id, u));
        }
        b.memberIds = names.toString();
        r.st.broadcasts.add(b);
        return b;
    }

    static void fill(Req r, Broadcast b) {
        b.type = r.i("type", 1);
        if (b.type < 1 || b.type > 4) throw new Fail("消息类型错误");
        b.content = r.s("maincontent", "");
        if (b.content.trim().isEmpty()) throw new Fail("请输入消息内容");
        b.audioTime = r.i("audio_time", 0);
        b.created = Store.now();
    }

    static List<User> friendsByHx(Req r, User me, List<String> hxs) {
        List<User> out = new ArrayList<>();
        for (String hx : hxs) {
            User u = r.st.userByHx(hx.trim());
            if (u != null && r.st.isFriend(me.id, u.id) && !out.contains(u)) out.add(u);
        }
        return out;
    }

    static void mount(ReplacementServer s) {
        s.on("api/collect/collect_add", r -> {
            User me = r.user();
            Collect c = new Collect();
            c.id = r.st.nextId();
            c.owner = me.id;
            c.detail = r.s("collectdetail", "");
            c.image = r.s("collectimage", "");
            if (c.detail.isEmpty() && c.image.isEmpty()) throw new Fail("收藏内容为空");
            c.memberId = r.i("member_id", me.id);
            c.created = Store.now();
            r.st.collects.add(c);
            return m();
        });
        s.on("api/collect/collect_list", r -> {
            User me = r.user();
            int page = Math.max(1, r.i("page", 1)), per = 20;
            List<Collect> list = new ArrayList<>();
            for (Collect c : r.st.collects) if (c.owner == me.id) list.add(c);
            Collections.reverse(list);
            List<Object> out = new ArrayList<>();
            for (int i = (page - 1) * per; i < Math.min(list.size(), page * per); i++) {
                Collect c = list.get(i);
                User src = r.st.users.get(c.memberId);
                out.add(m("collect_id", c.id, "collectdetail", c.detail, "collectimage", c.image,
                        "nickname", src == null ? "" : FriendApi.display(r.st, me.id, src), "createtime", Store.date(c.created)));
            }
            return out;
        });
        s.on("api/collect/collect_remove", r -> {
            User me = r.user();
            int id = r.i("collect_id", 0);
            if (!r.st.collects.removeIf(c -> c.id == id && c.owner == me.id)) throw new Fail("收藏不存在");
            return m();
        });
        s.on("api/reply/reply_list", r -> {
            User me = r.user();
            List<Object> out = new ArrayList<>();
            for (Reply q : r.st.replies)
                if (q.owner == me.id) {
                    List<Object> imgs = new ArrayList<>();
                    for (String img : q.images) imgs.add(m("imgurl", img));
                    out.add(m("reply_id", q.id, "maincontent", q.content, "reply_images_arr", imgs));
                }
            return out;
        });
        s.on("api/reply/reply_add", r -> {
            User me = r.user();
            String id = r.s("reply_id", "");
            Reply q = null;
            if (!id.isEmpty() && !id.equals("0")) {
                for (Reply x : r.st.replies) if (String.valueOf(x.id).equals(id) && x.owner == me.id) q = x;
                if (q == null) throw new Fail("快捷回复不存在");
            } else {
                q = new Reply();
                q.id = r.st.nextId();
                q.owner = me.id;
                r.st.replies.add(q);
            }
            q.content = r.s("maincontent", "");
            q.images.clear();
            for (String img : r.s("reply_images", "").split(",")) if (!img.trim().isEmpty()) q.images.add(img.trim());
            if (q.content.trim().isEmpty() && q.images.isEmpty()) throw new Fail("请输入内容");
            return m();
        });
        s.on("api/reply/reply_del", r -> {
            User me = r.user();
            int id = r.i("reply_id", 0);
            if (!r.st.replies.removeIf(q -> q.id == id && q.owner == me.id)) throw new Fail("快捷回复不存在");
            return m();
        });
        s.on("api/reply/reply_change", r -> {
            User me = r.user();
            List<Reply> mine = new ArrayList<>();
            for (int id : FriendApi.ids(r.s("reply_ids")))
                for (Reply q : r.st.replies) if (q.id == id && q.owner == me.id) mine.add(q);
            for (Reply q : r.st.replies) if (q.owner == me.id && !mine.contains(q)) mine.add(q);
            r.st.replies.removeIf(q -> q.owner == me.id);
            r.st.replies.addAll(mine);
            return m();
        });
        s.on("api/assistant/assistant_menu", r -> {
            r.user();
            List<Object> out = new ArrayList<>();
            for (Map.Entry<Integer, String> e : r.st.assistantMenus.entrySet()) out.add(m("name", e.getValue(), "id", e.getKey()));
            return out;
        });
        s.on("api/assistant/assistant_enter", r -> {
            User me = r.user();
            send(r, r.st.assistant, me, 1, "您好，我是小助手，请问有什么可以帮您？", 0, m());
            return m();
        });
        s.on("api/assistant/assistant_push", r -> {
            User me = r.user();
            int id = r.i("push_id", 0);
            if (r.s("type", "menu").equals("reply")) {
                for (Store.AssistantReply a : r.st.assistantReplies)
                    if (a.id == id) {
                        send(r, r.st.assistant, me, 1, a.answer, 0, m());
                        return m();
                    }
                throw new Fail("内容不存在");
            }
            // a menu's questions, as the custom "assistant" message whose list the chat draws
            List<Object> menu = new ArrayList<>();
            for (Store.AssistantReply a : r.st.assistantReplies)
                if (a.menu == id) menu.add(m("name", a.question, "reply_id", a.id));
            if (menu.isEmpty()) throw new Fail("暂未获取到菜单消息，请稍后重试");
            String from = r.st.assistant.hxusername, to = me.hxusername, json = ReplacementServer.GSON.toJson(menu);
            r.after.add(() -> r.srv.relay.sendMessage(from, to, false, null, "assistant", m("assistant", json)));
            return m();
        });
        s.on("api/chat/chat_group", r -> {
            User me = r.user();
            Broadcast b = newBroadcast(r, me, friendsByHx(r, me, Arrays.asList(r.s("hxusernames", "").split(","))));
            broadcast(r, me, b);
            return m();
        });
        s.on("api/chat/chat_group_new", r -> {
            User me = r.user();
            List<Map<String, String>> list;
            try {
                list = ReplacementServer.GSON.fromJson(r.s("user_list", "[]"),
                        new TypeToken<List<Map<String, String>>>() {
                        }.getType());
            } catch (RuntimeException e) {
                throw new Fail("收信人格式错误");
            }
            List<String> hxs = new ArrayList<>();
            if (list != null) for (Map<String, String> e : list) if (e.get("hxusername") != null) hxs.add(e.get("hxusername"));
            Broadcast b = newBroadcast(r, me, friendsByHx(r, me, hxs));
            broadcast(r, me, b);
            return m();
        });
        s.on("api/chat/chat_resend", r -> {
            User me = r.user();
            int id = r.i("chat_group_id", 0);
            Broadcast b = null;
            for (Broadcast x : r.st.broadcasts) if (x.id == id && x.owner == me.id) b = x;
            if (b == null) throw new Fail("群发记录不存在");
            fill(r, b);
            r.st.broadcasts.remove(b);
            r.st.broadcasts.add(b);
            broadcast(r, me, b);
            return m();
        });
        s.on("api/chat/chat_group_list", r -> {
            User me = r.user();
            int page = Math.max(1, r.i("page", 1)), per = 20;
            List<Broadcast> list = new ArrayList<>();
            for (Broadcast b : r.st.broadcasts) if (b.owner == me.id) list.add(b);
            Collections.reverse(list);
            List<Object> out = new ArrayList<>();
            for (int i = (page - 1) * per; i < Math.min(list.size(), page * per); i++) {
                Broadcast b = list.get(i);
                out.add(m("id", b.id, "chat_type", b.type, "chat_content", b.content, "audio_time", b.audioTime,
                        "chat_member_ids", b.memberIds, "member_count", b.recipients.size(),
                        "createtime", Store.date(b.created)));
            }
            return out;
        });
        s.on("api/chat/chat_group_cancel", r -> {
            User me = r.user();
            r.st.broadcasts.removeIf(b -> b.owner == me.id);
            return m();
        });
        s.on("api/news/news_records", r -> {
            User me = r.user();
            int other = r.i("member_id", 0);
            int before = r.i("msg_id", Integer.MAX_VALUE);
            List<Object> out = new ArrayList<>();
            for (int i = r.st.sent.size() - 1; i >= 0 && out.size() < 20; i--) { // newest first, a page of 20
                Sent x = r.st.sent.get(i);
                boolean pair = (x.from == me.id && x.to == other) || (x.from == other && x.to == me.id);
                if (!pair || x.id >= before) continue;
                User a = r.st.users.get(x.from), b = r.st.users.get(x.to);
                out.add(m("id", x.id, "member_id", x.from, "bymember_id", x.to, "type", RECORD_TYPE[x.type],
                        "type_text", TYPE_TEXT[x.type], "maincontent", x.type == 1 ? x.content : "",
                        "urlimage", x.type == 3 ? x.content : "", "urlfile", x.type == 2 || x.type == 4 ? x.content : "",
                        "is_scan", 0, "is_qrcode_scan", 0, "msg_id", String.valueOf(x.id), "createtime", x.created,
                        "img_height", "", "img_width", "", "member", history(r.st, a), "bymember", history(r.st, b),
                        "time", Store.date(x.created), "video_length", x.type == 2 ? String.valueOf(x.audioTime) : ""));
            }
            return out;
        });
    }

    static Map<String, Object> history(Store st, User u) {
        return m("id", u.id, "nickname", u.nickname, "avatar", u.avatar, "statusswitch_text", st.onlineText(u),
                "logintime_text", Store.date(u.last_online), "buddy_count", st.friendsOf(u.id).size(), "bavatar", u.avatar);
    }

}
