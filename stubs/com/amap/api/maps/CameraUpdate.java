// Stand-in for the AMap map SDK (com.amap.api.maps; the real map needs its native renderer and AMap's cloud for its own
// location): only the members the app calls. A camera move: where to and how near.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
