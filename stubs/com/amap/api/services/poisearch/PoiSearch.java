// Stand-in for AMap's place search (com.amap.api.services.poisearch.PoiSearch), ahead of the served search jar on the
// class path: the real one asks AMap's cloud, which cannot be had here. This plain search knows one place, the point
// it searches around (titled 当前位置) or, for a keyword, the keyword itself; it answers on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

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

    public void searchPOIAsyn() {
        new Handler(Looper.getMainLooper()).post(() -> {
            String keyword = query.getQueryString();
            PoiItem place = new PoiItem("0", bound == null ? new LatLonPoint(0, 0) : bound.center,
                    keyword.isEmpty() ? "当前位置" : keyword, "");
            place.setAdName("");
            ArrayList<PoiItem> places = new ArrayList<>();
            places.add(place);
            if (listener != null) {
                listener.onPoiSearched(PoiResult.createPagedResult(query, bound, null, null, query.pageSize, 1, places),
                        AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    public static class Query {
        private final String keyword;
        private int pageSize = 20;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword == null ? "" : keyword;
        }

        public String getQueryString() {
            return keyword;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }
}
