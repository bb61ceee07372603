// Stand-in for the AMap map SDK (com.amap.api.maps; the real map needs its native renderer and AMap's cloud for its own
// location): only the members the app calls.
package com.amap.api.maps;

public class UiSettings {

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
