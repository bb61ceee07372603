// Stand-in for the AMap location SDK's fix (com.amap.api.location, see AMapLocationClient): an android Location with
// the error code (0 = a fix) and the address, only the members the app calls.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private int errorCode;
    private String errorInfo = "success", address = "", city = "";

    public AMapLocation(Location fix) {
        super(fix);
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    void setAddress(String city, String address) {
        this.city = city;
        this.address = address;
    }
}
