// Stand-in for the AMap search SDK's place (com.amap.api.services, see poisearch/PoiSearch): only the members the app
// calls, and the city the location stand-in reads.
package com.amap.api.services.core;

public class PoiItem {
    private final LatLonPoint point;
    private final String title, snippet, adName, cityName;

    public PoiItem(LatLonPoint point, String title, String snippet, String adName, String cityName) {
        this.point = point;
        this.title = title;
        this.snippet = snippet;
        this.adName = adName;
        this.cityName = cityName;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    public String getTitle() {
        return title;
    }

    /** The street address. */
    public String getSnippet() {
        return snippet;
    }

    /** The district. */
    public String getAdName() {
        return adName;
    }

    public String getCityName() {
        return cityName;
    }
}
