// Part of the replacement backend (stand-in for the app's server, written from the app's Retrofit interface):
// VIP plans and status, call-minute packs, orders (WeChat / Alipay stand-ins: orders stay unpaid until
// ReplacementServer.markOrderPaid), per-minute call deductions and the call log.
package replacement.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import replacement.server.ReplacementServer.Bare;
import replacement.server.ReplacementServer.Fail;
import replacement.server.ReplacementServer.Req;
import replacement.server.Store.AvLog;
import replacement.server.Store.Order;
import replacement.server.Store.User;

import static replacement.server.ReplacementServer.m;

final class PayApi {
    private PayApi() {
    }

    static final int FREE_MINUTES = 10, STEP = 1;

    static final List<Map<String, Object>> PLANS = List.of(
            m("id", 1, "month", 1, "price", "30.00", "average_price", "30.00"),
            m("id", 2, "month", 3, "price", "80.00", "average_price", "26.67"),
            m("id", 3, "month", 12, "price", "288.00", "average_price", "24.00"));
    static final List<Map<String, Object>> PACKS = List.of(
            m("id", 1, "android_price", 9.9f, "audio_num", 60, "video_num", 30, "name", "基础包"),
            m("id", 2, "android_price", 29.9f, "audio_num", 200, "video_num", 100, "name", "超值包"));
    /** VIP comparison rows (PlusDataBean): name, free number, plus number. */
    static final Object[][] FEATURES = {{"建群数量", GroupApi.FREE_GROUPS, GroupApi.PLUS_GROUPS}, {"群置顶消息", 0, 1},
            {"双向删除消息", 0, 1}, {"查看好友在线状态", 0, 1}};

    static Map<String, Object> plan(int id) {
        for (Map<String, Object> p : PLANS) if ((Integer) p.get("id") == id) return p;
        return null;
    }

    static Map<String, Object> pack(int id) {
        for (Map<String, Object> p : PACKS) if ((Integer) p.get("id") == id) return p;
        return null;
    }

    static Order order(Req r, User me, String kind, String channel, String idParam) {
        int item = r.i(idParam, 0);
        if ((kind.equals("plus") ? plan(item) : pack(item)) == null) throw new Fail("请选择套餐");
        Order o = new Order();
        o.id = (kind.equals("plus") ? "P" : "A") + Store.now() + Store.randomDigits(4);
        o.kind = kind;
        o.channel = channel;
        o.userId = me.id;
        o.item = item;
        o.created = Store.now();
        r.st.orders.put(o.id, o);
        return o;
    }

    static Map<String, Object> wx(Order o) {
        String nonce = Store.randomHex(8);
        return m("appid", "wx_stand_in", "noncestr", nonce, "partnerid", "stand_in", "prepayid", o.id,
                "sign", UserApi.hash(o.id + nonce), "timestamp", (int) Store.now());
    }

    static String ali(Order o, String price) {
        return "app_id=stand_in&method=alipay.trade.app.pay&out_trade_no=" + o.id + "&total_amount=" + price
                + "&timestamp=" + o.created;
    }

    static Object deduct(Req r, boolean video) {
        User me = r.user();
        User other = r.st.user(r.i("accept_id", 0));
        if (other == null) throw new Fail("对方不存在");
        String conv = r.s("conversation_id", "");
        if (video) {
            if (me.free_video_num + STEP <= FREE_MINUTES) me.free_video_num += STEP;
            else if (me.video_num + STEP <= me.pay_video_num) me.video_num += STEP;
            else throw new Fail("视频通话时长不足，请购买");
        } else {
            if (me.free_audio_num + STEP <= FREE_MINUTES) me.free_audio_num += STEP;
            else if (me.audio_num + STEP <= me.pay_audio_num) me.audio_num += STEP;
            else throw new Fail("语音通话时长不足，请购买");
        }
        AvLog log = null;
        for (AvLog l : r.st.avLogs) if (l.member == me.id && l.conversation.equals(conv) && !conv.isEmpty()) log = l;
        if (log == null) {
            log = new AvLog();
            log.id = r.st.nextId();
            log.member = me.id;
            log.accept = other.id;
            log.type = video ? "2" : "1";
            log.conversation = conv;
            log.created = Store.now();
            r.st.avLogs.add(log);
        }
        log.num += STEP;
        return "ok";
    }

    static void mount(ReplacementServer s) {
        s.on("api/plus/plus_cost", r -> {
            r.user();
            return PLANS;
        });
        s.on("api/plus/plus_features", r -> {
            User me = r.user();
            User a = r.st.assistant;
            int plus = r.st.isPlus(me);
            List<Object> data = new ArrayList<>();
            int i = 0;
            for (Object[] f : FEATURES)
                data.add(m("id", ++i, "name", f[0], "free_stand", (Integer) f[1] > 0 ? 1 : 0, "free_number", f[1],
                        "plus_stand", 1, "plus_number", f[2], "weigh", i, "stateswitch", 1, "createtime", 1700000000,
                        "updatetime", 1700000000));
            return m("is_bothway", plus, "is_infinite", plus, "existing", GroupApi.owned(r.st, me),
                    "total", GroupApi.groupLimit(r.st, me), "upgradeTotal", GroupApi.PLUS_GROUPS,
                    "plusFeaturesCount", FEATURES.length, "plusVersion", plus == 1 ? "plus" : "free",
                    "member_id", a.id, "hxusername", a.hxusername, "nickname", a.nickname, "avatar", a.avatar,
                    "remarks_name", r.st.remark(me.id, a.id), "by_remarks_name", "", "is_assistant", 1, "plusData", data);
        });
        s.on("api/member/member_info_pay", r -> {
            User me = r.user();
            int plus = r.st.isPlus(me);
            return m("is_bothway", plus, "is_infinite", plus, "is_plus", plus);
        });
        s.on("api/pay/wechat_pay", r -> wx(order(r, r.user(), "plus", "wx", "plus_id")));
        s.on("api/pay/plusAliPay", r -> {
            Order o = order(r, r.user(), "plus", "ali", "plus_id");
            return ali(o, (String) plan(o.item).get("price"));
        });
        s.on("api/pay/agora_wechat_pay", r -> wx(order(r, r.user(), "av", "wx", "id")));
        s.on("api/pay/agoraAliPay", r -> {
            Order o = order(r, r.user(), "av", "ali", "id");
            return ali(o, String.valueOf(pack(o.item).get("android_price")));
        });
        s.on("api/audio_video/audioVideoList", r -> {
            r.user();
            return PACKS;
        });
        s.on("api/audio_video/userDuration", r -> {
            User me = r.user();
            return m("all_free_audio_num", FREE_MINUTES, "all_free_video_num", FREE_MINUTES, "audio_num", me.audio_num,
                    "pay_audio_num", me.pay_audio_num, "video_num", me.video_num, "pay_video_num", me.pay_video_num,
                    "free_audio_num", me.free_audio_num, "free_video_num", me.free_video_num);
        });
        s.on("api/audio_video/audioDeduction", r -> deduct(r, false));
        s.on("api/audio_video/videoDeduction", r -> deduct(r, true));
        s.on("api/audio_video/audioVideoConversationLog", r -> {
            User me = r.user();
            int page = Math.max(1, r.i("page", 1)), per = 20;
            List<AvLog> list = new ArrayList<>();
            for (int i = r.st.avLogs.size() - 1; i >= 0; i--) {
                AvLog l = r.st.avLogs.get(i);
                if (l.member == me.id || l.accept == me.id) list.add(l);
            }
            List<Object> data = new ArrayList<>();
            for (int i = (page - 1) * per; i < Math.min(list.size(), page * per); i++) {
                AvLog l = list.get(i);
                User a = r.st.users.get(l.member), b = r.st.users.get(l.accept);
                data.add(m("id", String.valueOf(l.id), "member_id", String.valueOf(l.member), "num", l.num,
                        "accept_id", String.valueOf(l.accept), "type", l.type, "createtime", l.created,
                        "member_info", m("id", String.valueOf(a.id), "nickname", a.nickname, "avatar", a.avatar),
                        "accept_info", m("id", String.valueOf(b.id), "nickname", b.nickname, "avatar", b.avatar)));
            }
            return new Bare(m("total", list.size(), "per_page", per, "current_page", page, "data", data));
        });
    }
}
