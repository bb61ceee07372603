/*
 * Lets the user pick a nearby place and send it as a chat location. Enabling my-location in
 * initMap starts a location fix. The first fix turns on isLocationSuccess, moves the camera there,
 * places the marker and runs searchByPoi around it. After that, camera moves keep the marker on
 * the map centre, and each finished move searches again around the new centre. Search results are
 * rebuilt into the shared poiData list shown by poiAdapter. Tapping a row stores its position in
 * the adapter, and the send button posts the chosen GdMapPoiBean as a ChatLocationEvent on
 * EventBus and closes the screen.
 */
package com.normevia.app.simplechat.ui.chat;

import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.ui.chat.adapter.GdMapPoiAdapter;
import com.normevia.app.simplechat.ui.chat.bean.GdMapPoiBean;
import com.normevia.app.simplechat.ui.chat.event.ChatLocationEvent;
import com.normevia.app.simplechat.util.log.LogUtils;
import com.normevia.app.simplechat.util.map.AMapUtils;
import com.normevia.app.simplechat.util.map.GdMapUtils;
import com.normevia.app.simplechat.util.map.LngLat;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChatLocationActivity extends BaseActivity {

    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.iv_bottom)
    ImageView ivBottom;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rv_poi)
    RecyclerView rvPoi;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.loading_view)
    AVLoadingIndicatorView loadingView;

    /**
     * Passed as the city argument to every searchByPoi call and never reassigned in this class, so
     * every search gets the same value.
     */
    private String locationCity = "";

    private AMap aMap;
    private UiSettings uiSettings;
    private MyLocationStyle myLocationStyle;
    //自定义标记
    private Marker marker;

    //数据源
    private List<GdMapPoiBean> poiData;
    private GdMapPoiAdapter poiAdapter;


    /**
     * Device coordinates from the latest location callback; they are the origin for every result's
     * distance, even after the map has been panned elsewhere.
     */
    private double mineLat;
    private double mineLng;


    @Override
    public void initView() {
        changeStatusBarTextColor(false);
        loadingView.setIndicatorColor(getResources().getColor(R.color.color_A6A8B0));

        // The adapter holds this same list object, and searchByPoi clears and refills it in place
        // before calling notifyDataSetChanged, so it must not be swapped for a new list.
        poiData = new ArrayList<>();
        poiAdapter = new GdMapPoiAdapter(poiData);
        rvPoi.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvPoi.setAdapter(poiAdapter);
    }

    @Override
    public void initData() {
        poiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The stored position is what sendLocation reads back; searchByPoi resets it to -1
                // whenever the list is rebuilt.
                poiAdapter.setPos(position);
            }
        });
    }

    @Override
    public void initPresenter() {

    }

    @OnClick({R.id.btn_send})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                sendLocation();
                break;
        }
    }


    //发送位置
    private void sendLocation() {
        // -1 is the no-selection value, so a send after a new search and before a new tap shows
        // this error instead of indexing poiData with -1.
        if (poiAdapter.getPos() == -1) {
            showError("请选择要发送的地址");
            return;
        }
        // The event carries the bean at the selected index, with its coordinates, title, address
        // and distance.
        EventBus.getDefault().post(new ChatLocationEvent(poiData.get(poiAdapter.getPos())));//发送位置
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //必须要写
        mapView.onCreate(savedInstanceState);
        //初始化地图控制器对象
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        initMap();
    }

    /**
     * Stays false until the first location callback and is never reset; both camera listeners do
     * nothing while it is false.
     */
    private boolean isLocationSuccess = false;

    private void initMap() {
        uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);//显示隐藏缩放按钮
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);//定位并且将视角移动到地图中心点
        myLocationStyle.showMyLocation(false);//是否显示蓝点 小蓝点 我们自己定义
        aMap.setMyLocationStyle(myLocationStyle);
        // Turning this on with the style above starts locating, which triggers the
        // OnMyLocationChangeListener below.
        aMap.setMyLocationEnabled(true);
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                isLocationSuccess = true;
                mineLat = location.getLatitude();
                mineLng = location.getLongitude();
                // Zoom 14 is the level used when centring on the device.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 14));
                addMark(location.getLatitude(), location.getLongitude());
                searchByPoi(location.getLatitude(), location.getLongitude(), locationCity);
            }
        });

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                //移动地图后 才执行这个方法
                if (!isLocationSuccess) return;
                // During a pan only the marker follows the centre; the search waits for
                // onCameraChangeFinish, so a single drag leads to one query rather than one per
                // change.
                addMark(cameraPosition.target.latitude, cameraPosition.target.longitude);
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                //移动地图后 才执行这个方法
                if (!isLocationSuccess) return;
                searchByPoi(cameraPosition.target.latitude, cameraPosition.target.longitude, locationCity);
            }
        });

    }

    //绘制自定义标记 随着中心点一起移动
    private void addMark(double changeLat, double changeLng) {
        // The marker is created lazily on the first call and only repositioned afterwards, so at
        // most one marker exists.
        if (marker == null) {
            marker = aMap.addMarker(new MarkerOptions().position(new LatLng(changeLat, changeLng))
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_icon_chat_location_marker)))
                    .draggable(true));
        } else {
            marker.setPosition(new LatLng(changeLat, changeLng));
        }
    }

    /**
     * 根据一个经纬度 查询周围的poi数据
     *
     * @param lat
     * @param lng
     */
    private void searchByPoi(double lat, double lng, String city) {
        // The loading view is hidden again on the matching-result path or on an error code.
        loadingView.setVisibility(View.VISIBLE);
        // The list is emptied before the new query, so old places are gone while the search runs.
        // The selected position in the adapter is reset here as well.
        poiAdapter.setPos(-1);
        poiData.clear();
        poiAdapter.notifyDataSetChanged();
        GdMapUtils.getInstance().getAddressList(lat, lng, new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }

            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // Any non-success code is reported through showError, with the code appended to
                // the message.
                if (i == AMapException.CODE_AMAP_SUCCESS) {
                    if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                        // Results are only used if their query matches the one GdMapUtils holds
                        // now, so a reply to an older search cannot fill the list. On a
                        // mismatch, the list stays empty and the loading view stays visible.
                        if (poiResult.getQuery().equals(GdMapUtils.getInstance().getQuery())) {// 是否是同一条
                            for (PoiItem item : poiResult.getPois()) {
                                GdMapPoiBean bean = new GdMapPoiBean();
                                bean.setLat(item.getLatLonPoint().getLatitude());
                                bean.setLng(item.getLatLonPoint().getLongitude());
                                bean.setTitle(item.getTitle());
                                // Area name and snippet are concatenated with no separator.
                                bean.setAddress(item.getAdName() + item.getSnippet());
                                LogUtils.d("mineLng:"+mineLng+"    mineLat:"+mineLat+"    lng:"+bean.getLng()+"    lat:"+bean.getLat());
                                // The distance is measured from the device position (mineLng,
                                // mineLat), not from the map centre that was searched.
                                bean.setDistance(AMapUtils.calculateLineDistanceToStr(
                                        new LngLat(mineLng, mineLat), new LngLat(bean.getLng(), bean.getLat())));
                                poiData.add(bean);
                            }
                            loadingView.setVisibility(View.GONE);
                            // The adapter is refreshed once, after all rows are added, rather than
                            // per item.
                            poiAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    loadingView.setVisibility(View.GONE);
                    showError("搜索失败:" + i);
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Location on the GdMapUtils singleton is stopped here, when the screen is destroyed.
        GdMapUtils.getInstance().stopLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume, pause and save-state are forwarded to the MapView, which needs these lifecycle
        // calls.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_chat_location;
    }
}
