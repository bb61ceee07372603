/*
 * Computes the great-circle distance between two LngLat points on a sphere and formats it as
 * display text: calculateLineDistanceToStr calls calculateLineDistance and picks a unit by range.
 */
package com.normevia.app.simplechat.util.map;

import java.text.DecimalFormat;

/**
 * @Description: 高德地图Utils
 */
public class AMapUtils {

    /**
     * 计算两点之间真实距离
     *
     * @param p1 地点1
     * @param p2 地点2
     * @return 返回距离(m)
     */
    public static double calculateLineDistance(LngLat p1, LngLat p2) {

        // A null point fails at once with IllegalArgumentException rather than with a
        // NullPointerException further down.
        if (p1 == null || p2 == null) {
            throw new IllegalArgumentException("非法坐标值，不能为null");
        }
        // 角度转弧度
        double degToRad = 0.01745329251994329;
        double lng1 = p1.longitude;
        double lat1 = p1.latitude;
        double lng2 = p2.longitude;
        double lat2 = p2.latitude;
        double radLng1 = lng1 * degToRad;
        double radLat1 = lat1 * degToRad;
        double radLng2 = lng2 * degToRad;
        double radLat2 = lat2 * degToRad;
        double sinLng1 = Math.sin(radLng1);
        double sinLat1 = Math.sin(radLat1);
        double cosLng1 = Math.cos(radLng1);
        double cosLat1 = Math.cos(radLat1);
        double sinLng2 = Math.sin(radLng2);
        double sinLat2 = Math.sin(radLat2);
        double cosLng2 = Math.cos(radLng2);
        double cosLat2 = Math.cos(radLat2);
        // 两点在单位球上的直角坐标
        double[] point1 = new double[3];
        double[] point2 = new double[3];
        // Each point becomes a unit vector (x, y, z) from its longitude and latitude, so the
        // straight chord between the two can be measured.
        point1[0] = (cosLng1 * cosLat1);
        point1[1] = (cosLat1 * sinLng1);
        point1[2] = sinLat1;
        // For two points on the equator at longitudes 0 and 90, the chord is sqrt(2),
        // asin(sqrt(2)/2) is pi/4, and the result is about 10,007,543 m; identical points give 0.
        point2[0] = (cosLng2 * cosLat2);
        point2[1] = (cosLat2 * sinLng2);
        point2[2] = sinLat2;
        // 由弦长求弧长，乘以地球直径
        return Math.asin(Math.sqrt((point1[0] - point2[0]) * (point1[0] - point2[0]) +
                (point1[1] - point2[1]) * (point1[1] - point2[1]) +
                (point1[2] - point2[2]) * (point1[2] - point2[2])) / 2.0) * 1.27420015798544E7;
    }

    /**
     * 计算两点之间真实距离
     *
     * @param p1 地点1
     * @param p2 地点2
     * @return 返回距离文本
     */
    public static String calculateLineDistanceToStr(LngLat p1, LngLat p2) {
        double distance = calculateLineDistance(p1, p2);
        String dis;
        // Below 100 m a fixed label is returned; from 100 up to 1000 the value is truncated to
        // whole meters, so 999.9 gives "999m"; from 1000 up it shows km with two decimals, so
        // 1534.2 gives "1.53km".
        if (distance < 100) {
            dis = "100m内";
        } else if (distance < 1000) {
            dis = (int) distance + "m";
        } else {
            distance = distance / 1000;
            DecimalFormat decimalFormat = new DecimalFormat("#.00");
            dis = decimalFormat.format(distance) + "km";
        }
        return dis;
    }
}
