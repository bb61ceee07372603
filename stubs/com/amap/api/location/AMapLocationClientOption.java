// Stand-in for the AMap location SDK's options (com.amap.api.location, see AMapLocationClient): the members the app
// sets. Only needAddress changes what the stand-in does; the rest are kept as set.
package com.amap.api.location;

public class AMapLocationClientOption {
    /**
     * Only Hight_Accuracy exists in this stub, while the SDK's mode also has Battery_Saving and
     * Device_Sensors.
     */
    public enum AMapLocationMode { Hight_Accuracy }

    /**
     * Only HTTP exists here, while the SDK also offers HTTPS.
     */
    public enum AMapLocationProtocol { HTTP }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean needAddress = true, onceLocation, onceLocationLatest, gpsFirst, sensorEnable, mockEnable;
    private boolean wifiScan = true, locationCacheEnable = true;
    private long httpTimeOut = 30000, interval = 2000;

    /**
     * The protocol is ignored in this stub, unlike the SDK, where this static call sets the
     * protocol its location requests use.
     */
    public static void setLocationProtocol(AMapLocationProtocol protocol) {
    }

    public AMapLocationMode getLocationMode() {
        return locationMode;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        locationMode = mode;
        return this;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }

    public AMapLocationClientOption setNeedAddress(boolean v) {
        needAddress = v;
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    public AMapLocationClientOption setOnceLocation(boolean v) {
        onceLocation = v;
        return this;
    }

    public boolean isOnceLocationLatest() {
        return onceLocationLatest;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean v) {
        onceLocationLatest = v;
        return this;
    }

    public boolean isGpsFirst() {
        return gpsFirst;
    }

    public AMapLocationClientOption setGpsFirst(boolean v) {
        gpsFirst = v;
        return this;
    }

    public boolean isSensorEnable() {
        return sensorEnable;
    }

    public AMapLocationClientOption setSensorEnable(boolean v) {
        sensorEnable = v;
        return this;
    }

    public AMapLocationClientOption setMockEnable(boolean v) {
        mockEnable = v;
        return this;
    }

    public boolean isWifiScan() {
        return wifiScan;
    }

    public AMapLocationClientOption setWifiScan(boolean v) {
        wifiScan = v;
        return this;
    }

    public boolean isLocationCacheEnable() {
        return locationCacheEnable;
    }

    public AMapLocationClientOption setLocationCacheEnable(boolean v) {
        locationCacheEnable = v;
        return this;
    }

    public long getHttpTimeOut() {
        return httpTimeOut;
    }

    public AMapLocationClientOption setHttpTimeOut(long v) {
        httpTimeOut = v;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public AMapLocationClientOption setInterval(long v) {
        interval = v;
        return this;
    }
}
