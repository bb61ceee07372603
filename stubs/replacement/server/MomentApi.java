// Part of the replacement backend (stand-in for the app's server, written from the app's Retrofit interface):
// moments (dynamic), likes, comments, shields, and the like/comment news of their authors.
// visible: 1 friends, 2 only me. dy_auth (the author's setting) decides who may comment: "0" all, "2" friends,
// "1" only the author.
package replacement.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import replacement.server.ReplacementServer.Fail;
import replacement.server.ReplacementServer.Req;
import replacement.server.Store.Comment;
import replacement.server.Store.Moment;
import replacement.server.Store.News;
import replacement.server.Store.User;

import static replacement.server.ReplacementServer.m;

final class MomentApi {
    private MomentApi() {
    }

    static final int PAGE = 10;

    static boolean canSee(Store st, User viewer, Moment mo) {
        if (mo.author == viewer.id) return true;
        if (mo.visible == 2 || st.blocked(mo.author, viewer.id)) return false;
        return st.isFriend(mo.author, viewer.id);
    }

    static boolean canComment(Store st, User viewer, Moment mo) {
        if (mo.author == viewer.id) return true;
        User a = st.users.get(mo.author);
        if (!canSee(st, viewer, mo) || a == null || "1".equals(a.dy_auth)) return false;
        return !"2".equals(a.dy_auth) || st.isFriend(mo.author, viewer.id);
    }

    static Moment moment(Req r, User me) {
        Moment mo = r.st.moments.get(r.i("dynamic_id", 0));
        if (mo == null || r.st.user(mo.author) == null || !canSee(r.st, me, mo)) throw new Fail("动态不存在");
        return mo;
    }

    static List<Object> images(Moment mo) {
        List<Object> out = new ArrayList<>();
        for (String img : mo.images) out.add(m("imgurl", img, "real_imgurl", img));
        return out;
    }

    /** MomentBean / DynamicDataBean. */
    static Map<String, Object> view(Store st, User me, Moment mo) {
        User a = st.users.get(mo.author);
        boolean reviewed = false;
        int reviews = 0;
        for (Comment c : st.comments.values())
            if (c.moment == mo.id) {
                reviews++;
                reviewed |= c.author == me.id;
            }
        return m("type", 1, "lat", num(mo.lat), "lng", num(mo.lng), "location_address", mo.address,
                "dynamic_id", mo.id, "id", mo.id, "member_id", mo.author, "maincontent", mo.content, "linkurl", mo.linkurl,
                "subscript", mo.subscript, "visible", mo.visible, "greatcount", mo.likes.size(), "reviewcount", reviews,
                "state", 1, "createtime", Store.date(mo.created), "updatetime", mo.created, "nickname", a.nickname,
                "avatar", a.avatar, "remarks_name", st.remark(me.id, a.id), "greatstate", mo.likes.contains(me.id) ? 1 : 0,
                "reviewstate", reviewed ? 1 : 0, "img_width", "", "img_height", "", "videofile", mo.video,
                "video_cover", mo.videoCover, "video_cover_width", 0, "video_cover_height", 0, "ad_name", "",
                "ad_logo", "", "ad_url", "", "dy_images", images(mo));
    }

    static double num(String v) {
        try {
            return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** MomentCommentBean. */
    static Map<String, Object> comment(Store st, Comment c) {
        User a = st.users.get(c.author);
        Comment to = c.replyTo == 0 ? null : st.comments.get(c.replyTo);
        User toA = to == null ? null : st.users.get(to.author);
        return m("review_id", c.id, "member_id", c.author, "nickname", a.nickname, "avatar", a.avatar,
                "review_content", c.content, "createtime", Store.date(c.created),
                "by_review_data", to == null ? null : m("by_nickname", toA.nickname, "by_review_content", to.content));
    }

    static void news(Store st, int to, int from, int type, Moment mo, int comment) {
        if (to == from) return;
        News n = new News();
        n.id = st.nextId();
        n.to = to;
        n.from = from;
        n.type = type;
        n.moment = mo.id;
        n.comment = comment;
        n.created = Store.now();
        st.news.add(n);
    }

    static void mount(ReplacementServer s) {
        s.on("api/dynamic/release_dynamic", r -> {
            User me = r.user();
            Moment mo = new Moment();
            mo.id = r.st.nextId();
            mo.author = me.id;
            mo.content = r.s("maincontent", "");
            for (String img : r.s("dy_images", "").split(",")) if (!img.trim().isEmpty()) mo.images.add(img.trim());
            if (mo.content.trim().isEmpty() && mo.images.isEmpty()) throw new Fail("请输入内容");
            mo.visible = r.i("visible", 1);
            mo.linkurl = r.s("linkurl", "");
            mo.subscript = Math.min(Math.max(0, r.i("subscript", 0)), mo.content.length());
            mo.lat = r.s("lat", "");
            mo.lng = r.s("lng", "");
            mo.address = r.s("location_address", "");
            mo.created = Store.now();
            r.st.moments.put(mo.id, mo);
            return m();
        });
        s.on("api/dynamic/list_dynamic", r -> {
            User me = r.user();
            String who = r.s("member_id", "");
            int page = Math.max(1, r.i("page", 1));
            java.util.Set<Integer> shielded = r.st.shields.getOrDefault(me.id, Collections.emptySet());
            List<Moment> list = new ArrayList<>();
            for (Moment mo : r.st.moments.values()) {
                if (r.st.user(mo.author) == null || !canSee(r.st, me, mo)) continue;
                if (who.isEmpty() || who.equals("0")) {
                    if (shielded.contains(mo.id) || r.st.blocked(me.id, mo.author)) continue;
                    if (mo.author != me.id && !r.st.isFriend(me.id, mo.author)) continue;
                } else if (!String.valueOf(mo.author).equals(who)) continue;
                list.add(mo);
            }
            Collections.reverse(list);
            List<Object> out = new ArrayList<>();
            for (int i = (page - 1) * PAGE; i < Math.min(list.size(), page * PAGE); i++) out.add(view(r.st, me, list.get(i)));
            return out;
        });
        s.on("api/dynamic/dynamic_info", r -> {
            User me = r.user();
            Moment mo = moment(r, me);
            List<Object> great = new ArrayList<>();
            for (int id : mo.likes) {
                User u = r.st.user(id);
                if (u != null) great.add(m("member_id", u.id, "nickname", u.nickname));
            }
            return m("dynamic_data", view(r.st, me, mo), "great_data", great);
        });
        s.on("api/dynamic/point_great", r -> {
            User me = r.user();
            Moment mo = moment(r, me);
            if (mo.likes.remove(me.id)) {
                r.st.news.removeIf(n -> n.type == 1 && n.moment == mo.id && n.from == me.id);
            } else {
                mo.likes.add(me.id);
                news(r.st, mo.author, me.id, 1, mo, 0);
            }
            return m();
        });
        s.on("api/dynamic/review_comment", r -> {
            User me = r.user();
            Moment mo = moment(r, me);
            if (!canComment(r.st, me, mo)) throw new Fail("你没有评论权限");
            String text = r.s("review_content", "").trim();
            if (text.isEmpty()) throw new Fail("请输入评论内容");
            Comment c = new Comment();
            c.id = r.st.nextId();
            c.moment = mo.id;
            c.author = me.id;
            c.content = text;
            c.created = Store.now();
            String by = r.s("by_review_id", "");
            if (!by.isEmpty() && !by.equals("0")) {
                Comment to = r.st.comments.get(Integer.parseInt(by.trim()));
                if (to == null || to.moment != mo.id) throw new Fail("评论不存在");
                c.replyTo = to.id;
            }
            r.st.comments.put(c.id, c);
            news(r.st, mo.author, me.id, 2, mo, c.id);
            if (c.replyTo != 0) {
                int toAuthor = r.st.comments.get(c.replyTo).author;
                if (toAuthor != mo.author) news(r.st, toAuthor, me.id, 3, mo, c.id);
            }
            return comment(r.st, c);
        });
        s.on("api/dynamic/review_list", r -> {
            User me = r.user();
            Moment mo = moment(r, me);
            int page = Math.max(1, r.i("page", 1)), per = 20;
            List<Comment> list = new ArrayList<>();
            for (Comment c : r.st.comments.values()) if (c.moment == mo.id) list.add(c);
            List<Object> out = new ArrayList<>();
            for (int i = (page - 1) * per; i < Math.min(list.size(), page * per); i++) out.add(comment(r.st, list.get(i)));
            return out;
        });
        s.on("api/dynamic/review_del", r -> {
            User me = r.user();
            Comment c = r.st.comments.get(r.i("review_id", 0));
            Moment mo = c == null ? null : r.st.moments.get(c.moment);
            if (c == null) throw new Fail("评论不存在");
            if (c.author != me.id && (mo == null || mo.author != me.id)) throw new Fail("不能删除他人的评论");
            r.st.comments.remove(c.id);
            r.st.news.removeIf(n -> n.comment == c.id);
            return m();
        });
        s.on("api/dynamic/dy_del", r -> {
            User me = r.user();
            Moment mo = moment(r, me);
            if (mo.author != me.id) throw new Fail("不能删除他人的动态");
            r.st.moments.remove(mo.id);
            r.st.comments.values().removeIf(c -> c.moment == mo.id);
            r.st.news.removeIf(n -> n.moment == mo.id);
            return m();
        });
        s.on("api/dynamic/dynamic_shield", r -> {
            User me = r.user();
            Moment mo = moment(r, me);
            if (mo.author == me.id) throw new Fail("不能屏蔽自己的动态");
            r.st.shields.computeIfAbsent(me.id, k -> new java.util.HashSet<>()).add(mo.id);
            return m();
        });
        s.on("api/news/news_count", r -> {
            User me = r.user();
            int n = 0;
            for (News x : r.st.news) if (x.to == me.id && !x.read) n++;
            return m("news_count", n);
        });
        s.on("api/news/new_news", r -> {
            User me = r.user();
            int page = Math.max(1, r.i("page", 1)), per = 20;
            List<News> list = new ArrayList<>();
            for (News x : r.st.news) if (x.to == me.id) list.add(x);
            Collections.reverse(list);
            List<Object> out = new ArrayList<>();
            for (int i = (page - 1) * per; i < Math.min(list.size(), page * per); i++) {
                News x = list.get(i);
                x.read = true;
                User from = r.st.users.get(x.from);
                Moment mo = r.st.moments.get(x.moment);
                Comment c = r.st.comments.get(x.comment);
                Comment to = c == null || c.replyTo == 0 ? null : r.st.comments.get(c.replyTo);
                List<Object> imgs = new ArrayList<>();
                if (mo != null) for (String img : mo.images) imgs.add(m("imgurl", img));
                out.add(m("type", x.type, "member_id", x.from, "member_nickname", from.nickname,
                        "member_avatar", from.avatar,
                        "bymember_nickname", to == null ? "" : r.st.users.get(to.author).nickname,
                        "review_content", c == null ? "" : c.content, "dynamic_id", x.moment,
                        "dynamic_content", mo == null ? "" : mo.content, "dynamic_images", imgs,
                        "createtime", Store.date(x.created)));
            }
            return out;
        });
        s.on("api/news/news_cancel", r -> {
            User me = r.user();
            r.st.news.removeIf(x -> x.to == me.id);
            return m();
        });
    }
}
