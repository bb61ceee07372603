// Stand-in for the AMap search SDK's error type (com.amap.api.services, see poisearch/PoiSearch): only the members the
// app calls.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;

    public AMapException(String message) {
        super(message);
    }
}
