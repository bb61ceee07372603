// Stand-in for the AMap location SDK's client (com.amap.api.location; the real one needs AMap's cloud, which cannot be
// had): only the members the app calls. The fix is the device's own: the newest last known location of Android's
// enabled location providers (error 12 without the location permission, 13 without a fix). When the option asks for
// the address, the nearest place within 5 km (the POI search stand-in) gives the city and the address. Each
// startLocation gives one fix, on the main looper; there is no background location.
package com.amap.api.location;

import android.app.Notification;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.List;

public class AMapLocationClient {
    private final Context context;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private volatile boolean stopped;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        stopped = false;
        new Thread(() -> {
            AMapLocation fix = locate();
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!stopped && listener != null) {
                    listener.onLocationChanged(fix);
                }
            });
        }).start();
    }

    public void stopLocation() {
        stopped = true;
    }

    public void onDestroy() {
        stopped = true;
    }

    public void enableBackgroundLocation(int notificationId, Notification notification) {
    }

    public void disableBackgroundLocation(boolean removeNotification) {
    }

    /** The device's own fix: the newest last known location of Android's enabled providers, or null. */
    public static Location lastKnown(Context context) throws SecurityException {
        Location best = null;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : manager.getProviders(true)) {
            Location l = manager.getLastKnownLocation(provider);
            if (l != null && (best == null || l.getTime() > best.getTime())) {
                best = l;
            }
        }
        return best;
    }

    private AMapLocation locate() {
        Location best;
        try {
            best = lastKnown(context);
        } catch (SecurityException e) {
            return failure(12, "缺少定位权限");
        }
        if (best == null) {
            return failure(13, "定位失败");
        }
        AMapLocation fix = new AMapLocation(best);
        if (option.isNeedAddress()) {
            try {
                PoiSearch.Query query = new PoiSearch.Query("", "", "");
                query.setPageSize(1);
                PoiSearch search = new PoiSearch(context, query);
                search.setBound(new PoiSearch.SearchBound(new LatLonPoint(best.getLatitude(), best.getLongitude()), 5000, true));
                List<PoiItem> near = search.searchPOI();
                if (!near.isEmpty()) {
                    PoiItem p = near.get(0);
                    fix.setCity(p.getCityName());
                    fix.setAddress(p.getCityName() + p.getAdName() + p.getSnippet());
                }
            } catch (Exception e) {
                // no address: the fix stands without it
            }
        }
        return fix;
    }

    private static AMapLocation failure(int code, String info) {
        AMapLocation fix = new AMapLocation("lbs");
        fix.setErrorCode(code);
        fix.setErrorInfo(info);
        return fix;
    }
}
