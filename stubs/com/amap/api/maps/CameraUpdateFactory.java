// Stand-in for the AMap map SDK (com.amap.api.maps; the real map needs its native renderer and AMap's cloud for its own
// location): only the members the app calls.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdateFactory {

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom);
    }
}
