// Stand-in for the AMap map SDK (com.amap.api.maps; the real map needs its native renderer and AMap's cloud for its own
// location): only the members the app calls.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }
}
