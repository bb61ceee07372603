package com.normevia.app.simplechat.ui.publicui.event;

/**
 * The place picked on the location screen; lat and lng 0 with an empty address means none.
 */
public class LocationEvent {
    private double lat;
    private double lng;
    private String address;

    public LocationEvent(double lat, double lng, String address) {
        this.lat = lat;
        this.lng = lng;
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getAddress() {
        return address;
    }
}
