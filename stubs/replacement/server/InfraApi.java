// Part of the replacement backend (stand-in for the app's server, written from the app's Retrofit interface):
// host list, image host, version, protocols, phone prefixes, areas, discover index, notices, uploads and pings.
package replacement.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import replacement.server.ReplacementServer.Fail;
import replacement.server.ReplacementServer.Html;
import replacement.server.ReplacementServer.Upload;
import replacement.server.Store.User;

import static replacement.server.ReplacementServer.m;

final class InfraApi {
    private InfraApi() {
    }

    /** Protocol texts by type: name, body. */
    static final String[][] PROTOCOLS = {
            {"agreement", "用户协议", "本协议是您与本应用之间关于使用本应用服务所订立的协议。"},
            {"policy", "隐私政策", "我们重视您的隐私，仅在提供服务所需的范围内收集和使用您的信息。"},
            {"register", "注册协议", "注册即表示您同意遵守本应用的用户协议与隐私政策。"},
            {"cancellation", "注销须知", "注销后账号的资料、好友与聊天记录将无法恢复，请谨慎操作。"},
            {"ver_code", "验证码说明", "验证码将以短信形式发送到您的手机，10分钟内有效。"},
    };

    /** Discover page entries (MultipleMomentInfo): title, page id. */
    static final String[][] INDEX = {{"资讯", "news"}, {"帮助中心", "help"}};

    static final String[][] PREFIXES = {
            {"中国", "+86", "Z"}, {"中国香港", "+852", "Z"}, {"中国澳门", "+853", "Z"}, {"中国台湾", "+886", "Z"},
            {"美国", "+1", "M"}, {"马来西亚", "+60", "M"}, {"日本", "+81", "R"}, {"韩国", "+82", "H"},
            {"新加坡", "+65", "X"}, {"英国", "+44", "Y"},
    };

    static void mount(ReplacementServer s) {
        s.on("api/domain_site/domainList", r -> {
            long t = Store.now();
            String url = Base64.getEncoder().encodeToString(r.srv.origin().getBytes(StandardCharsets.UTF_8));
            List<Object> list = new ArrayList<>();
            list.add(m("createtime", String.valueOf(t), "domain_url", url, "id", "1", "remarks", "replacement server",
                    "stateswitch", "1", "type", r.s("type", "2"), "updatetime", String.valueOf(t)));
            return list;
        });
        s.on("api/config_new/img_url", r -> r.srv.origin() + "/oss");
        s.on("api/site/site_version", r -> {
            int mine = num(r.s("version_number", "0")), latest = num(r.st.latestVersion);
            boolean newer = latest > mine && !r.st.latestVersionLink.isEmpty();
            return m("state", newer ? r.st.latestVersionForce : 0, "version_number", r.st.latestVersion,
                    "maincontent", newer ? r.st.latestVersionText : "", "download_link", newer ? r.st.latestVersionLink : "");
        });
        s.on("api/site/site_protocol", r -> {
            String type = r.need("type");
            for (String[] p : PROTOCOLS)
                if (p[0].equals(type))
                    return m("name", p[1], "contenturl", r.srv.baseUrl() + "api/site/page?type=" + type, "maincontent", p[2]);
            throw new Fail("协议不存在");
        });
        s.on("api/site/page", r -> {
            String type = r.s("type", "");
            for (String[] p : PROTOCOLS)
                if (p[0].equals(type)) return new Html("<html><head><title>" + p[1] + "</title></head><body><h3>" + p[1]
                        + "</h3><p>" + p[2] + "</p></body></html>");
            for (String[] p : INDEX)
                if (p[1].equals(type))
                    return new Html("<html><head><title>" + p[0] + "</title></head><body><h3>" + p[0] + "</h3></body></html>");
            throw new Fail("页面不存在");
        });
        s.on("api/sms/phone_prefix", r -> {
            List<Object> out = new ArrayList<>();
            String last = null;
            List<Object> group = null;
            for (String[] p : PREFIXES) {
                if (!p[2].equals(last)) {
                    group = new ArrayList<>();
                    out.add(m("name", p[2], "city", group));
                    last = p[2];
                }
                group.add(m("country", p[0], "prefix", p[1], "initials", p[2]));
            }
            return out;
        });
        s.on("api/area/area_list", r -> {
            r.user();
            int[] id = {100};
            List<Object> out = new ArrayList<>();
            String[][][] tree = {
                    {{"广东省"}, {"广州市", "天河区", "越秀区", "海珠区"}, {"深圳市", "南山区", "福田区", "宝安区"}},
                    {{"北京市"}, {"北京市", "朝阳区", "海淀区", "东城区"}},
                    {{"浙江省"}, {"杭州市", "西湖区", "上城区"}, {"宁波市", "海曙区", "江北区"}},
            };
            for (String[][] prov : tree) {
                List<Object> cities = new ArrayList<>();
                for (int c = 1; c < prov.length; c++) {
                    List<Object> districts = new ArrayList<>();
                    for (int d = 1; d < prov[c].length; d++) districts.add(m("id", ++id[0], "name", prov[c][d]));
                    cities.add(m("id", ++id[0], "name", prov[c][0], "city", districts));
                }
                out.add(m("id", ++id[0], "name", prov[0][0], "province", cities));
            }
            return out;
        });
        s.on("api/index/index", r -> {
            List<Object> out = new ArrayList<>();
            int i = 0;
            for (String[] p : INDEX)
                out.add(m("createtime", 1700000000, "id", ++i, "logoimage", "", "stateswitch", 1, "title", p[0],
                        "updatetime", 1700000000, "url", r.srv.baseUrl() + "api/site/page?type=" + p[1]));
            return out;
        });
        s.on("api/notice/noticeList", r -> {
            r.user();
            int page = Math.max(1, r.i("page", 1)), per = 20;
            List<Store.Notice> all = new ArrayList<>(r.st.notices);
            java.util.Collections.reverse(all);
            List<Object> data = new ArrayList<>();
            for (int i = (page - 1) * per; i < Math.min(all.size(), page * per); i++) {
                Store.Notice n = all.get(i);
                data.add(m("id", n.id, "title", n.title, "type", n.type, "img_url", n.imgUrl, "state", "1",
                        "content", n.content, "createtime", String.valueOf(n.created), "updatetime", String.valueOf(n.updated)));
            }
            return m("total", all.size(), "per_page", per, "current_page", page, "data", data);
        });
        // A notice's page, as the bulletin list opens it.
        s.on("h5/gg/", r -> {
            for (Store.Notice n : r.st.notices)
                if (n.id == r.i("id", 0)) return new Html("<html><head><title>" + n.title + "</title></head><body><h3>"
                        + n.title + "</h3><p>" + n.content + "</p></body></html>");
            throw new Fail("公告不存在");
        });
        // Uploads: multipart (the @Url upload methods and anything else posting a file), kept in the /oss/ store.
        s.on("api/common/upload", r -> {
            r.user();
            if (r.files.isEmpty()) throw new Fail("没有文件");
            Upload u = r.files.values().iterator().next();
            String name = u.filename == null || u.filename.isEmpty() ? "file" : u.filename.replaceAll("[^A-Za-z0-9._-]", "_");
            String key = "upload/" + Store.randomHex(6) + "_" + name;
            Store.FileRow f = new Store.FileRow();
            f.bytes = u.bytes;
            f.contentType = u.contentType == null ? ReplacementServer.guessType(name) : u.contentType;
            r.st.files.put(key, f);
            return m("url", r.srv.fileUrl(key));
        });
        s.on("addons/alioss/index/app_upload_log", r -> {
            User u = r.user();
            record(r.st, "upload_log", u, "url", r.s("url", ""), "type", r.s("type", ""), "imagetype", r.s("imagetype", ""),
                    "mimetype", r.s("mimetype", ""), "filesize", r.s("filesize", "0"));
            return r.s("url", "");
        });
        s.on("api/timing/timing_record", r -> {
            User u = r.user();
            u.member_version = r.s("member_version", u.member_version);
            record(r.st, "timing", u, "member_version", u.member_version);
            return m();
        });
        s.on("api/member/online_record", r -> {
            record(r.st, "online", r.user());
            return m();
        });
        s.on("api/member/coordinate_record", r -> {
            User u = r.user();
            u.lat = r.s("lat", u.lat);
            u.lng = r.s("lng", u.lng);
            u.location_address = r.s("location_address", u.location_address);
            record(r.st, "coordinate", u, "lat", u.lat, "lng", u.lng, "location_address", u.location_address);
            return m();
        });
        s.on("api/risk/risk_record", r -> {
            User u = r.user();
            record(r.st, "risk", u, "risk_image", r.s("risk_image", ""));
            return m();
        });
    }

    static void record(Store st, String kind, User u, Object... kv) {
        Map<String, Object> row = m(kv);
        row.put("kind", kind);
        row.put("member_id", u.id);
        row.put("createtime", Store.now());
        st.records.add(row);
    }

    static int num(String v) {
        try {
            return Integer.parseInt(v.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
