/*
 * Mutable holder for a longitude/latitude pair in degrees as doubles; the constructor takes
 * longitude first, then latitude.
 */
package com.normevia.app.simplechat.util.map;

/**
 * 经纬度坐标
 */
public class LngLat {
    /**
     * 经度
     */
    public double longitude;
    /**
     * 纬度
     */
    public double latitude;

    public LngLat(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }
}
