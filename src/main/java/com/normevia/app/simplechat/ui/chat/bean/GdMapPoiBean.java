/*
 * Holds one place for a map list: latitude and longitude as doubles, a title, an address and a
 * distance already formatted as text. No arithmetic or unit conversion happens here, and an unset
 * position reads as 0.0, 0.0.
 */
package com.normevia.app.simplechat.ui.chat.bean;

/**
 * A map place: position, name and address, and the distance text from the user.
 */
public class GdMapPoiBean {

    private double lat;
    private double lng;
    private String title;
    private String address;
    /**
     * Text as given, not a number.
     */
    private String distance;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
