/*
 * Keeps the device's last known latitude, longitude and city name in a lazily created shared
 * instance: startLocation asks GdMapUtils for one fix, stops the client in the callback and stores
 * the result as strings. The getters return null until the first callback arrives.
 */
package com.normevia.app.simplechat.util.map;

/**
 * @Description 运行地图和数据分享
 */
public class GdMapCommon {
    /**
     * 实例
     */
    public static GdMapCommon gdMapCommon;
    /**
     * 位置信息
     */
    private String lat;
    private String lng;
    private String city;

    /**
     * 获取实例
     *
     * @return 实例
     */
    public static GdMapCommon getInstance() {
        if (gdMapCommon == null) {
            gdMapCommon = new GdMapCommon();
        }
        return gdMapCommon;
    }


    /**
     * 开启定位
     */
    public void startLocation() {
        GdMapUtils.getInstance().startLocation(aMapLocation -> {
            GdMapUtils.getInstance().stopLocation();
            // An error code of 0 marks a good fix; otherwise the coordinates become empty strings
            // and the city a failure label.
            if (null != aMapLocation && aMapLocation.getErrorCode() == 0) {
                //纬度
                lat = aMapLocation.getLatitude() + "";

                //经度
                lng = aMapLocation.getLongitude() + "";
                //城市名称
                city = aMapLocation.getCity();
            } else {
                //纬度
                lat = "";

                //经度
                lng = "";
                //城市名称
                city = "定位失败";
            }
        });
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getCity() {
        return city;
    }
}
