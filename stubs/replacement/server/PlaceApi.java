// Part of the replacement backend: the place service that the AMap stand-ins (stubs/com/amap) ask in place of AMap's
// cloud: GET amap/place answers the places within `radius` metres of lat/lng, nearest first, or else (no radius) the
// places of `city` (any city when empty) whose name or address holds `keywords`; paged by page_size/page_num.
// The places are a small fixed table.
package replacement.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static replacement.server.ReplacementServer.m;

final class PlaceApi {
    private PlaceApi() {
    }

    /** name, city, district, address, latitude, longitude */
    static final String[][] PLACES = {
            {"广州塔", "广州市", "海珠区", "阅江西路222号", "23.1065", "113.3245"},
            {"花城广场", "广州市", "天河区", "珠江新城花城大道", "23.1196", "113.3265"},
            {"广州图书馆", "广州市", "天河区", "珠江东路4号", "23.1167", "113.3253"},
            {"越秀公园", "广州市", "越秀区", "解放北路988号", "23.1398", "113.2676"},
            {"深圳湾公园", "深圳市", "南山区", "滨海大道", "22.5153", "113.9552"},
            {"莲花山公园", "深圳市", "福田区", "红荔路6030号", "22.5556", "114.0592"},
            {"天安门广场", "北京市", "东城区", "东长安街", "39.9055", "116.3976"},
            {"颐和园", "北京市", "海淀区", "新建宫门路19号", "39.9999", "116.2755"},
            {"西湖", "杭州市", "西湖区", "龙井路1号", "30.2430", "120.1500"},
    };

    /** Metres between two points (haversine). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    static void mount(ReplacementServer s) {
        s.on("amap/place", r -> {
            String keywords = r.s("keywords", ""), city = r.s("city", "");
            int radius = r.i("radius", 0), size = Math.max(1, r.i("page_size", 20)), page = Math.max(1, r.i("page_num", 1));
            double lat = Double.parseDouble(r.s("lat", "0")), lng = Double.parseDouble(r.s("lng", "0"));
            List<String[]> found = new ArrayList<>();
            for (String[] p : PLACES) {
                double d = distance(lat, lng, Double.parseDouble(p[4]), Double.parseDouble(p[5]));
                if (radius > 0 ? d <= radius : (city.isEmpty() || p[1].startsWith(city)) && (p[0] + p[3]).contains(keywords)) {
                    found.add(p);
                }
            }
            found.sort(Comparator.comparingDouble(p -> distance(lat, lng, Double.parseDouble(p[4]), Double.parseDouble(p[5]))));
            List<Object> out = new ArrayList<>();
            for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
                String[] p = found.get(i);
                out.add(m("name", p[0], "city", p[1], "district", p[2], "address", p[3],
                        "lat", Double.parseDouble(p[4]), "lng", Double.parseDouble(p[5])));
            }
            return out;
        });
    }
}
