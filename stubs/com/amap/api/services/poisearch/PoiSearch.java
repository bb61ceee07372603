// Stand-in for the AMap search SDK's POI search (com.amap.api.services; the real one asks AMap's cloud, which cannot be
// had): only the members the app calls. It asks the place service of the replacement backend (GET amap/place on the
// app's own host, APIRequest.FORMAL_BASEURL) for the places within a bound, nearest first, or else for the places of
// the query's city whose name or address holds the keyword. searchPOIAsyn answers on the main looper with code 1000,
// or 1804 (network error) when the service cannot be reached.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

public class PoiSearch {
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** Searches on another thread; a listener set right after this call still gets the result. */
    public void searchPOIAsyn() {
        new Thread(() -> {
            ArrayList<PoiItem> pois = new ArrayList<>();
            int code = AMapException.CODE_AMAP_SUCCESS;
            try {
                pois = searchPOI();
            } catch (AMapException e) {
                code = 1804;
            }
            PoiResult result = new PoiResult(query, pois);
            int c = code;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.onPoiSearched(result, c);
                }
            });
        }).start();
    }

    public ArrayList<PoiItem> searchPOI() throws AMapException {
        try {
            Class<?> api = Class.forName("com.normevia.app.simplechat.api.APIRequest", true, PoiSearch.class.getClassLoader());
            StringBuilder url = new StringBuilder(String.valueOf(api.getField("FORMAL_BASEURL").get(null))).append("amap/place?keywords=")
                    .append(URLEncoder.encode(query.keyword, "UTF-8")).append("&city=").append(URLEncoder.encode(query.city, "UTF-8"))
                    .append("&page_size=").append(query.pageSize).append("&page_num=").append(query.pageNum);
            if (bound != null) {
                url.append("&lat=").append(bound.center.getLatitude()).append("&lng=").append(bound.center.getLongitude())
                        .append("&radius=").append(bound.radius);
            }
            HttpURLConnection c = (HttpURLConnection) new URL(url.toString()).openConnection();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
            }
            JSONArray data = new JSONObject(body.toString("UTF-8")).getJSONArray("data");
            ArrayList<PoiItem> out = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                JSONObject p = data.getJSONObject(i);
                out.add(new PoiItem(new LatLonPoint(p.getDouble("lat"), p.getDouble("lng")), p.getString("name"),
                        p.getString("address"), p.getString("district"), p.getString("city")));
            }
            return out;
        } catch (Exception e) {
            throw new AMapException(e.toString());
        }
    }

    public static class Query {
        final String keyword, city;
        int pageSize = 20, pageNum = 1;

        /** The type (a POI category) is not used by the place service. */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword == null ? "" : keyword;
            this.city = city == null ? "" : city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    /** A circle of radius metres around the center; the places come nearest first. */
    public static class SearchBound {
        final LatLonPoint center;
        final int radius;

        public SearchBound(LatLonPoint center, int radius, boolean isDistanceSort) {
            this.center = center;
            this.radius = radius;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }
}
