// Part of the replacement backend (stand-in for the app's server, written from the app's Retrofit interface):
// SMS codes, sign-in (code, password, one-click, WeChat), profile, member look-ups, QR codes, share texts.
package replacement.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;

import replacement.server.ReplacementServer.Fail;
import replacement.server.ReplacementServer.Req;
import replacement.server.Store.User;

import static replacement.server.ReplacementServer.m;

final class UserApi {
    private UserApi() {
    }

    static String hash(String pw) {
        try {
            return Base64.getEncoder().encodeToString(
                    MessageDigest.getInstance("SHA-256").digest(pw.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static Map<String, Object> empty() {
        return m();
    }

    static Map<String, Object> login(Req r, User u) {
        if (u.is_banned == 1) throw new Fail("账号已被封禁");
        return r.st.loginInfo(u, r.st.newSession(u));
    }

    /** The user a one-click token stands for: the stand-in carrier token is "ali:&lt;mobile&gt;". */
    static String aliMobile(String token) {
        if (token == null || !token.startsWith("ali:") || token.length() <= 4) throw new Fail("一键登录失败");
        return token.substring(4);
    }

    static void mount(ReplacementServer s) {
        s.on("api/sms/sms_send", r -> {
            String mobile = r.need("mobile"), event = r.need("event");
            User owner = r.st.userByMobile(mobile);
            if ((event.equals("changepwd") || event.equals("deleting")) && owner == null) throw new Fail("该手机号未注册");
            // changemobile also sends to the user's own number first; api/member/changemobile refuses another's
            if (event.equals("bind") && owner != null) throw new Fail("该手机号已被使用");
            r.st.sendSms(mobile, event);
            return empty();
        });
        s.on("api/sms/check", r -> {
            r.st.checkSms(r.need("mobile"), r.need("captcha"), false, r.need("event"));
            return empty();
        });
        s.on("api/member/is_register", r -> {
            String mobile = r.need("mobile");
            if (r.st.userByMobile(mobile) != null) return m("is_register", 1);
            // Not registered: the login code goes out at once (the app opens SendCodeActivity already counting down).
            r.st.sendSms(mobile, "login");
            return m("is_register", 0);
        });
        s.on("api/member/mobile_login", r -> {
            String mobile = r.need("mobile");
            r.st.checkSms(mobile, r.need("captcha"), true, "login");
            User u = r.st.userByMobile(mobile);
            if (u == null) {
                u = r.st.newUser(mobile);
                u.area_code = r.s("area_code", u.area_code);
            }
            return login(r, u);
        });
        s.on("api/member/password_login", r -> {
            User u = r.st.userByMobile(r.need("mobile"));
            if (u == null) throw new Fail("该手机号未注册");
            if (u.password == null) throw new Fail("未设置密码，请使用验证码登录");
            if (!u.password.equals(hash(r.need("password")))) throw new Fail("密码错误");
            return login(r, u);
        });
        s.on("api/member/loginUser", r -> {
            String account = r.need("account");
            User u = r.st.userByMobile(account);
            if (u == null) u = r.st.userByChatnumber(account);
            if (u == null || u.password == null || !u.password.equals(hash(r.need("password"))))
                throw new Fail("账号或密码错误");
            return login(r, u);
        });
        s.on("api/member/oneclick_login", r -> {
            String mobile = aliMobile(r.s("accessToken"));
            User u = r.st.userByMobile(mobile);
            if (u == null) u = r.st.newUser(mobile);
            return login(r, u);
        });
        s.on("api/member/ali_bind_mobile", r -> {
            User u = r.user();
            String mobile = aliMobile(r.s("accessToken"));
            User other = r.st.userByMobile(mobile);
            if (other != null && other != u) throw new Fail("该手机号已被使用");
            u.mobile = mobile;
            return empty();
        });
        s.on("api/member/wechat_login", r -> {
            String code = r.need("code");
            User u = null;
            for (User x : r.st.users.values()) if (x.deleted == 0 && code.equals(x.wechat)) u = x;
            if (u == null) {
                u = r.st.newUser("");
                u.wechat = code;
            }
            return login(r, u);
        });
        s.on("api/member/wechat_bind", r -> {
            User u = r.user();
            String code = r.s("code", "");
            if (code.isEmpty()) { // unbinding sends no code
                u.wechat = null;
                return empty();
            }
            for (User x : r.st.users.values())
                if (x != u && x.deleted == 0 && code.equals(x.wechat)) throw new Fail("该微信已绑定其他账号");
            u.wechat = code;
            return empty();
        });
        s.on("api/member/reset_pwd", r -> {
            String mobile = r.need("mobile");
            r.st.checkSms(mobile, r.need("captcha"), true, "changepwd");
            User u = r.st.userByMobile(mobile);
            if (u == null) throw new Fail("该手机号未注册");
            String pw = r.need("newpassword");
            if (pw.length() < 6) throw new Fail("密码至少6位");
            u.password = hash(pw);
            return empty();
        });
        s.on("api/member/changemobile", r -> {
            User u = r.user();
            String mobile = r.need("mobile");
            r.st.checkSms(mobile, r.need("captcha"), true, "bind", "changemobile");
            User other = r.st.userByMobile(mobile);
            if (other != null && other != u) throw new Fail("该手机号已被使用");
            u.mobile = mobile;
            u.area_code = r.s("area_code", u.area_code);
            return empty();
        });
        s.on("api/member/member_profile", r -> {
            User u = r.user();
            String cn = r.s("chatnumber");
            if (cn != null && !cn.isEmpty() && !cn.equals(u.chatnumber)) {
                if (u.is_number != 1) throw new Fail("号码仅能修改一次");
                if (r.st.userByChatnumber(cn) != null) throw new Fail("该号码已被使用");
                u.chatnumber = cn;
                u.is_number = 0;
            }
            u.avatar = r.s("avatar", u.avatar);
            u.nickname = r.s("nickname", u.nickname);
            u.gender = r.s("gender", u.gender);
            u.birthday = r.s("birthday", u.birthday);
            u.area = r.s("area", u.area);
            u.area_id = r.s("area_id", u.area_id);
            u.bio = r.s("bio", u.bio);
            u.backimage = r.s("backimage", u.backimage);
            if (!u.nickname.isEmpty()) u.is_perfect = 1;
            return empty();
        });
        s.on("api/member/member_info", r -> {
            User me = r.user();
            int id = r.i("id", me.id);
            return r.st.userInfo(me, r.st.needUser(id == 0 ? me.id : id));
        });
        s.on("api/member/hx_member_info", r -> {
            User me = r.user();
            User u = r.st.userByHx(r.need("hxusername"));
            if (u == null) throw new Fail("用户不存在");
            return r.st.hxInfo(me, u);
        });
        s.on("api/member/chat_member_info", r -> {
            User me = r.user();
            User u = r.st.userByChatnumber(r.need("chatnumber"));
            if (u == null) throw new Fail("用户不存在");
            return r.st.userInfo(me, u);
        });
        s.on("api/member/search_member", r -> {
            User me = r.user();
            String w = r.need("search_words").trim();
            User u = r.st.userByChatnumber(w);
            if (u == null) u = r.st.userByMobile(w);
            if (u != null && u.id != me.id && !findable(u, u.chatnumber.equals(w) ? "2" : "1")) u = null;
            if (u == null) return null;
            Store.Friend f = r.st.friend(me.id, u.id);
            return m("is_del", f != null && r.st.friend(u.id, me.id) == null ? 1 : 0, "member_id", u.id,
                    "nickname", u.nickname, "hxusername", u.hxusername, "avatar", u.avatar, "buddy_id", 0,
                    "is_buddy", f != null ? 1 : 0, "statusswitch_text", r.st.onlineText(u),
                    "logintime_text", Store.date(u.last_online));
        });
        // QR codes: a user's content is an absolute URL here carrying chat_number (the app POSTs to it with the
        // token, see api/code/scan); a group's ends with ?group_number=<n>&chat_number=<inviter>.
        s.on("api/code/userCode", r -> {
            User me = r.user();
            if ("2".equals(r.s("type"))) {
                Store.Group g = GroupApi.group(r, r.need("group_id"));
                if (g.qrcodeswitch == 0 && !GroupApi.manager(g, me.id)) throw new Fail("群主已关闭二维码进群");
                return r.srv.baseUrl() + "api/code/group?group_number=" + g.custom_number + "&chat_number=" + me.chatnumber;
            }
            return r.srv.baseUrl() + "api/code/scan?chat_number=" + me.chatnumber;
        });
        s.on("api/code/scan", r -> {
            User me = r.user();
            User u = r.st.userByChatnumber(r.need("chat_number"));
            if (u == null) throw new Fail("用户不存在");
            if (u.id != me.id && !findable(u, "3")) throw new Fail("对方已关闭通过二维码添加");
            return r.st.userInfo(me, u);
        });
        s.on("api/code/group", r -> {
            Store.Group g = null;
            for (Store.Group x : r.st.groups.values()) if (x.custom_number.equals(r.s("group_number"))) g = x;
            if (g == null) throw new Fail("群不存在");
            return GroupApi.searchRow(r, g, r.st.userByToken(r.header("token")));
        });
        s.on("api/member/member_share", r -> {
            User me = r.user();
            User u = r.st.needUser(r.i("member_id", me.id));
            String url = r.srv.baseUrl() + "api/code/scan?chat_number=" + u.chatnumber;
            return m("title", u.nickname, "description", "邀请你加为好友", "avatar", u.avatar, "share_url", url,
                    "slogan_copy", slogan("M", u.chatnumber), "slogan_show", "复制口令，打开应用即可添加好友");
        });
        s.on("api/member/command_share", r -> {
            User me = r.user();
            if ("2".equals(r.s("type"))) {
                Store.Group g = GroupApi.group(r, r.need("group_id"));
                String url = r.srv.baseUrl() + "api/code/group?group_number=" + g.custom_number + "&chat_number=" + me.chatnumber;
                String command = Store.randomHex(4);
                r.st.commands.put(command, g.custom_number + "-" + me.chatnumber);
                return m("title", g.name, "description", "邀请你加入群聊", "avatar", g.image, "share_url", url,
                        "slogan_copy", "群口令*" + command + "*",
                        "slogan_show", "复制口令，打开应用即可加入群聊");
            }
            User u = r.st.needUser(r.i("group_id", me.id)); // type 1 shares a user card: the id travels as group_id
            String url = r.srv.baseUrl() + "api/code/scan?chat_number=" + u.chatnumber;
            return m("title", u.nickname, "description", "邀请你加为好友", "avatar", u.avatar, "share_url", url,
                    "slogan_copy", slogan("M", u.chatnumber), "slogan_show", "复制口令，打开应用即可添加好友");
        });
        s.on("api/member/buddy_share", r -> {
            User me = r.user();
            return m("title", me.nickname, "description", "邀请你加为好友", "avatar", me.avatar,
                    "share_url", r.srv.baseUrl() + "api/code/scan?chat_number=" + me.chatnumber);
        });
        s.on("api/member/slogan_member", r -> {
            User me = r.user();
            String v = unslogan(r.need("slogan"), "M");
            User u = v == null ? null : r.st.userByChatnumber(v);
            if (u == null) throw new Fail("口令无效");
            Store.Friend f = r.st.friend(me.id, u.id);
            return m("is_del", f != null && r.st.friend(u.id, me.id) == null ? 1 : 0, "member_id", u.id,
                    "is_buddy", f != null ? 1 : 0, "statusswitch_text", r.st.onlineText(u),
                    "logintime_text", Store.date(u.last_online));
        });
        s.on("api/member/analysis_command", r -> {
            r.user();
            String v = r.st.commands.get(r.need("command"));
            if (v == null || !v.contains("-")) throw new Fail("口令无效");
            return m("group_number", v.substring(0, v.indexOf('-')), "chat_number", v.substring(v.indexOf('-') + 1));
        });
        s.on("api/user/cancel_the_account", r -> {
            User u = r.user();
            r.st.checkSms(u.mobile, r.need("captcha"), true, "deleting");
            u.deleted = 1;
            r.st.sessions.values().removeIf(se -> se.userId == u.id);
            return empty();
        });
    }

    /** Whether others may find this user by a way ("1" mobile, "2" number, "3" QR code, "4" group, "5" card). */
    static boolean findable(User u, String way) {
        Integer v = u.findWays.get(way);
        return v == null || v == 1;
    }

    static String slogan(String kind, String value) {
        return "￥" + kind + Base64.getEncoder().encodeToString(value.getBytes(StandardCharsets.UTF_8)) + "￥";
    }

    static String unslogan(String text, String kind) {
        int a = text.indexOf("￥" + kind), b = a < 0 ? -1 : text.indexOf('￥', a + 2);
        if (b < 0) return null;
        try {
            return new String(Base64.getDecoder().decode(text.substring(a + 2, b)), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
