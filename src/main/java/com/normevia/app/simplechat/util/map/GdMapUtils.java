/*
 * Holds a shared AMap location client and runs POI searches. startLocation builds a fresh client
 * for one high-accuracy fix and stopLocation stops it. Each getAddressList overload builds a
 * first-page query of 20 items, stores it for getQuery, and sends an asynchronous search whose
 * results go to the caller's listener. Searches by location are bounded to 5000 m around a point,
 * while the keyword search is limited only by its city string.
 */
package com.normevia.app.simplechat.util.map;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.poisearch.PoiSearch;
import com.normevia.app.simplechat.MyApplication;

/**
 * @Description: 定位、查询 管理
 */
public class GdMapUtils {
    /**
     * 对象
     */
    public static GdMapUtils gdMapUtils;
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    private PoiSearch.Query query;

    /**
     * Creates the single instance on the first call and returns that same instance afterwards.
     */
    public static GdMapUtils getInstance() {
        if (gdMapUtils == null) {
            gdMapUtils = new GdMapUtils();
        }
        return gdMapUtils;
    }

    /**
     * 启动定位管理
     *
     * @param locationListener 定位回调
     */
    public void startLocation(AMapLocationListener locationListener) {
        //初始化定位
        try {
            // Each call destroys the previous client and creates a new one in mLocationClient,
            // so stopLocation reaches only the most recent one.
            if (mLocationClient != null) {
                mLocationClient.onDestroy();
                mLocationClient = null;
            }
            // The client is built on the application context; if construction throws, the method
            // returns without setting a listener or starting. setOnceLocation(true) below makes
            // the client report a single result, which GdMapCommon's callback relies on when it
            // stops the client.
            mLocationClient = new AMapLocationClient(MyApplication.getContext());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        //设置定位回调监听
        mLocationClient.setLocationListener(locationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果
        mLocationOption.setOnceLocation(true);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //允许模拟位置
        mLocationOption.setMockEnable(true);
        //开启缓存机制
        mLocationOption.setLocationCacheEnable(true);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        // Does nothing if startLocation never built a client; stopping does not destroy the
        // client.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }


    /**
     * 获取地址列表
     *
     * @param listener 监听器
     */
    public void getAddressList(AMapLocation aMapLocation, PoiSearch.OnPoiSearchListener listener) {
        // 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query = new PoiSearch.Query("", "", aMapLocation.getCity());
        // 设置每页最多返回多少条poi项
        query.setPageSize(20);
        // 设置查询页码
        query.setPageNum(1);
        // The search center is the fix's own coordinates, and the query's area is the fix's city.
        LatLonPoint latLonPoint = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        PoiSearch poiSearch = null;
        try {
            // If the search object can't be built, the exception is printed and the listener is
            // never attached, though query already holds the new query.
            poiSearch = new PoiSearch(MyApplication.getContext(), query);
        } catch (AMapException e) {
            e.printStackTrace();
            return;
        }
        // 设置周边搜索的中心点以及区域,5000表示5公里
        poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 5000, true));
        // 发送poi请求
        poiSearch.searchPOIAsyn();
        // 设置搜索监听器
        poiSearch.setOnPoiSearchListener(listener);
    }

    /**
     * 获取地址列表
     *
     * @param listener 监听器
     */
    public void getAddressList(double lat, double lng, PoiSearch.OnPoiSearchListener listener) {
        // 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query = new PoiSearch.Query("", "", "");
        // 设置每页最多返回多少条poi项
        query.setPageSize(20);
        // 设置查询页码
        query.setPageNum(1);
        // Works like the overload above but with an empty city, which the query comment describes
        // as a nationwide area, narrowed here by the 5000 m bound.
        LatLonPoint latLonPoint = new LatLonPoint(lat, lng);
        PoiSearch poiSearch = null;
        try {
            poiSearch = new PoiSearch(MyApplication.getContext(), query);
        } catch (AMapException e) {
            e.printStackTrace();
            return;
        }
        // 设置周边搜索的中心点以及区域,5000表示5公里
        poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 5000, true));
        // 发送poi请求
        poiSearch.searchPOIAsyn();
        // 设置搜索监听器
        poiSearch.setOnPoiSearchListener(listener);
    }

    /**
     * 获取地址列表
     *
     * @param listener 监听器
     */
    public void getAddressList(String keyword, String city, PoiSearch.OnPoiSearchListener listener) {
        // 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query = new PoiSearch.Query(keyword, "", city);
        // 设置每页最多返回多少条poi项
        query.setPageSize(20);
        // 设置查询页码
        query.setPageNum(1);
        // Without setBound this is a plain keyword search over the given city, still limited to
        // page 1 of 20 results.
        PoiSearch poiSearch = null;
        try {
            poiSearch = new PoiSearch(MyApplication.getContext(), query);
        } catch (AMapException e) {
            e.printStackTrace();
            return;
        }
        // 发送poi请求
        poiSearch.searchPOIAsyn();
        // 设置搜索监听器
        poiSearch.setOnPoiSearchListener(listener);
    }

    /**
     * Returns the query from the most recent getAddressList call, or null before any call; each
     * later call replaces it.
     */
    public PoiSearch.Query getQuery() {
        return query;
    }
}
