// Part of the replacement backend (stand-in for the app's server, written from the app's Retrofit interface):
// privacy switches, ways others may find the user, reports and feedback, auto replies, batch clearing of moments
// and friends, and the VIP feature switches.
package replacement.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import replacement.server.ReplacementServer.Fail;
import replacement.server.ReplacementServer.Req;
import replacement.server.Store.AutoReply;
import replacement.server.Store.User;

import static replacement.server.ReplacementServer.m;

final class SettingApi {
    private SettingApi() {
    }

    static final String[][] REPORT_REASONS = {{"1", "色情低俗"}, {"2", "欺诈骗钱"}, {"3", "政治敏感"}, {"4", "违法犯罪"},
            {"5", "骚扰广告"}, {"6", "其他"}};
    /** Ways to find me: type, name (UserApi.findable reads them). */
    static final String[][] FIND_WAYS = {{"1", "手机号"}, {"2", "号码"}, {"3", "二维码"}, {"4", "群聊"}, {"5", "名片"}};
    /** VIP feature switches: type, name. */
    static final String[][] VIP_FEATURES = {{"online", "显示在线状态"}, {"read", "消息已读回执"}, {"bothway", "双向删除消息"}};
    /** Batch-clear periods: name, days (1 = everything). */
    static final Object[][] PERIODS = {{"全部", 1}, {"三天前", 3}, {"一周前", 7}, {"一个月前", 30}, {"三个月前", 90}};

    static void mount(ReplacementServer s) {
        s.on("api/site/complaint_list", r -> {
            r.user();
            List<Object> out = new ArrayList<>();
            for (String[] c : REPORT_REASONS) out.add(m("complaint_id", Integer.parseInt(c[0]), "name", c[1]));
            return out;
        });
        s.on("api/site/dynamic_complaint", r -> {
            User me = r.user();
            r.st.needUser(r.i("member_id", 0));
            InfraApi.record(r.st, "complaint", me, "target", r.i("member_id", 0), "complaint_id", r.i("complaint_id", 0),
                    "complaint_content", r.s("complaint_content", ""), "complaint_images", r.s("complaint_images", ""));
            return m();
        });
        s.on("api/site/feedback", r -> {
            User me = r.user();
            if (r.s("maincontent", "").trim().isEmpty() && r.s("feedimages", "").isEmpty()) throw new Fail("请输入反馈内容");
            InfraApi.record(r.st, "feedback", me, "maincontent", r.s("maincontent"), "feedimages", r.s("feedimages", ""),
                    "mobile", r.s("mobile", ""));
            return m();
        });
        s.on("api/site/site_find_way", r -> {
            User me = r.user();
            List<Object> out = new ArrayList<>();
            for (String[] w : FIND_WAYS)
                out.add(m("name", w[1], "list", m("type", w[0], "way_sate", UserApi.findable(me, w[0]) ? 1 : 0)));
            return out;
        });
        s.on("api/site/site_member", r -> {
            User me = r.user();
            me.is_verification = flag(r, "is_verification", me.is_verification);
            me.is_allow = flag(r, "is_allow", me.is_allow);
            String dy = r.s("dy_auth");
            if (dy != null) {
                if (!dy.matches("[012]")) throw new Fail("参数错误");
                me.dy_auth = dy;
            }
            if (r.s("is_auto") != null) me.is_auto = r.i("is_auto", 0) == 1 ? 1 : 0;
            String way = r.s("way_type");
            if (way != null) {
                boolean known = false;
                for (String[] w : FIND_WAYS) known |= w[0].equals(way);
                if (!known) throw new Fail("参数错误");
                me.findWays.put(way, UserApi.findable(me, way) ? 0 : 1);
            }
            return m();
        });
        s.on("api/auto/auto_list", r -> {
            User me = r.user();
            List<Object> out = new ArrayList<>();
            for (AutoReply a : r.st.autos)
                if (a.owner == me.id) out.add(m("host_id", a.id, "host_type", a.type, "maincontent", a.content,
                        "hostimage", a.image, "is_sel", a.selected));
            return out;
        });
        s.on("api/auto/auto_add", r -> {
            User me = r.user();
            if (r.s("maincontent", "").trim().isEmpty() && r.s("hostimage", "").isEmpty()) throw new Fail("请输入内容");
            String id = r.s("host_id", "");
            AutoReply a = null;
            if (!id.isEmpty() && !id.equals("0")) {
                a = auto(r, me, id);
            } else {
                a = new AutoReply();
                a.id = r.st.nextId();
                a.owner = me.id;
                boolean first = true;
                for (AutoReply x : r.st.autos) first &= x.owner != me.id;
                a.selected = first ? 1 : 0;
                r.st.autos.add(a);
            }
            a.type = r.i("host_type", 1);
            a.content = r.s("maincontent", "");
            a.image = r.s("hostimage", "");
            return m();
        });
        s.on("api/auto/auto_del", r -> {
            User me = r.user();
            AutoReply a = auto(r, me, r.need("host_id"));
            r.st.autos.remove(a);
            if (a.selected == 1)
                for (AutoReply x : r.st.autos)
                    if (x.owner == me.id) {
                        x.selected = 1;
                        break;
                    }
            return m();
        });
        s.on("api/auto/auto_sel", r -> {
            User me = r.user();
            AutoReply a = auto(r, me, r.need("host_id"));
            for (AutoReply x : r.st.autos) if (x.owner == me.id) x.selected = x == a ? 1 : 0;
            return m();
        });
        s.on("api/auto/auto_change", r -> {
            User me = r.user();
            List<AutoReply> mine = new ArrayList<>();
            for (int id : FriendApi.ids(r.s("host_id")))
                for (AutoReply a : r.st.autos) if (a.id == id && a.owner == me.id) mine.add(a);
            for (AutoReply a : r.st.autos) if (a.owner == me.id && !mine.contains(a)) mine.add(a);
            r.st.autos.removeIf(a -> a.owner == me.id);
            r.st.autos.addAll(mine);
            return m();
        });
        s.on("api/site/cancel_site_list", r -> {
            r.user();
            int type = r.i("type", 1);
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < PERIODS.length; i++)
                out.add(m("cancel_id", type * 100 + i, "name", PERIODS[i][0], "duration", PERIODS[i][1]));
            return out;
        });
        // cancel_id = type * 100 + period: type 1 clears the user's moments, 3 the user's friends, older than the period.
        s.on("api/site/cancel_site_deal", r -> {
            User me = r.user();
            int id = r.i("cancel_id", -1), type = id / 100, p = id % 100;
            if (id < 0 || p >= PERIODS.length || (type != 1 && type != 3)) throw new Fail("参数错误");
            int days = (Integer) PERIODS[p][1];
            long cut = days == 1 ? Long.MAX_VALUE : Store.now() - days * 86400L;
            if (type == 1) {
                List<Integer> gone = new ArrayList<>();
                for (Store.Moment mo : r.st.moments.values()) if (mo.author == me.id && mo.created < cut) gone.add(mo.id);
                for (int mid : gone) {
                    r.st.moments.remove(mid);
                    r.st.comments.values().removeIf(c -> c.moment == mid);
                    r.st.news.removeIf(n -> n.moment == mid);
                }
            } else {
                Map<Integer, Store.Friend> fs = r.st.friendsOf(me.id);
                List<Integer> gone = new ArrayList<>();
                for (Map.Entry<Integer, Store.Friend> e : fs.entrySet()) if (e.getValue().created < cut) gone.add(e.getKey());
                for (int fid : gone) {
                    fs.remove(fid);
                    for (Store.Label l : r.st.labels.values()) if (l.owner == me.id) l.members.remove(fid);
                }
            }
            return m();
        });
        s.on("api/plus/plus_features_list", r -> {
            User me = r.user();
            List<Object> out = new ArrayList<>();
            for (String[] f : VIP_FEATURES)
                out.add(m("name", f[1], "list", m("type", f[0], "sate", me.vipFeatures.getOrDefault(f[0], 0))));
            return out;
        });
        s.on("api/plus/plus_features_site", r -> {
            User me = r.user();
            String type = r.need("type");
            boolean known = false;
            for (String[] f : VIP_FEATURES) known |= f[0].equals(type);
            if (!known) throw new Fail("参数错误");
            int now = me.vipFeatures.getOrDefault(type, 0);
            if (now == 0 && r.st.isPlus(me) != 1) throw new Fail("请先开通专业版");
            me.vipFeatures.put(type, now == 0 ? 1 : 0);
            return m();
        });
    }

    static String flag(Req r, String k, String old) {
        String v = r.s(k);
        if (v == null) return old;
        if (!v.equals("0") && !v.equals("1")) throw new Fail("参数错误");
        return v;
    }

    static AutoReply auto(Req r, User me, String id) {
        for (AutoReply a : r.st.autos) if (String.valueOf(a.id).equals(id.trim()) && a.owner == me.id) return a;
        throw new Fail("自动回复不存在");
    }
}
