/*
 * Shows a single location passed in through the Intent. onCreate reads the INTENT_LOCATION_LAT and
 * INTENT_LOCATION_LNG extras, then initMap centres the camera on them at zoom 14 and places the
 * chat location marker. Lifecycle callbacks are forwarded to the MapView.
 */
package com.normevia.app.simplechat.ui.chat;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.util.log.LogUtils;

/**
 * 描    述：地图定位布局
 */
public class ChatMapActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.map_view)
    MapView mapView;

    private AMap aMap;
    private UiSettings uiSettings;
    //自定义标记
    private Marker marker;

    //Intent 传入的经纬度参数
    public static final String INTENT_LOCATION_LAT = "INTENT_LOCATION_LAT";
    public static final String INTENT_LOCATION_LNG = "INTENT_LOCATION_LNG";

    private double lat;
    private double lng;

    @Override
    public void initView() {
        tvTitle.setText("地理位置");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {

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

        // The extras are read before initMap because initMap uses lat and lng; with no extras the
        // map centres on 0.0, 0.0.
        lat = getIntent().getDoubleExtra(INTENT_LOCATION_LAT,0.00);
        lng = getIntent().getDoubleExtra(INTENT_LOCATION_LNG,0.00);

        initMap();
    }

    private void initMap() {
        uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);//显示隐藏缩放按钮

        LogUtils.d("lat:"+lat);
        LogUtils.d("lng:"+lng);

        // Zoom 14 matches the level the location picker uses when centring.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat,lng), 14));

        addMark(lat, lng);

    }

    //绘制自定义标记 随着中心点一起移动
    private void addMark(double changeLat, double changeLng) {
        // Called once from initMap in this class, so it takes the create branch; the setPosition
        // branch applies only on later calls.
        if (marker == null) {
            marker = aMap.addMarker(new MarkerOptions().position(new LatLng(changeLat, changeLng))
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_icon_chat_location_marker)))
                    .draggable(true));
        } else {
            marker.setPosition(new LatLng(changeLat, changeLng));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unlike the picker screen, nothing here starts location, so only the MapView is torn
        // down.
        mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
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
        return R.layout.activity_chat_map;
    }
}
