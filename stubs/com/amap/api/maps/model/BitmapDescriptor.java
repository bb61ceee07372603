// Stand-in for the AMap map SDK (com.amap.api.maps; the real map needs its native renderer and AMap's cloud for its own
// location): only the members the app calls. A marker's picture.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
