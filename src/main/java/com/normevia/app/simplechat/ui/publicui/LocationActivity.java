/*
 * Lets the user pick a place to share by first getting the device location through GdMapUtils,
 * then searching for points of interest around it and showing them in a list. Until a search or
 * location failure finishes, the loading view is shown. Tapping a row posts a LocationEvent built
 * from that row and the city of the fix, and the hide-address option posts one with zero
 * coordinates and an empty label. The search box opens LocationSearchActivity for the same city.
 * Any LocationEvent this activity receives, from itself or from the search screen, closes it.
 */
package com.normevia.app.simplechat.ui.publicui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.ui.chat.bean.GdMapPoiBean;
import com.normevia.app.simplechat.ui.publicui.adapter.LocationAdapter;
import com.normevia.app.simplechat.ui.publicui.event.LocationEvent;
import com.normevia.app.simplechat.util.log.LogUtils;
import com.normevia.app.simplechat.util.map.GdMapUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocationActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.cons_search)
    ConstraintLayout consSearch;
    @BindView(R.id.tv_hide_address)
    TextView tvHideAddress;
    @BindView(R.id.rv_location)
    RecyclerView rvLocation;
    @BindView(R.id.ll_main)
    LinearLayout llMain;

    /**
     * list is handed to locationAdapter by reference, so each change to list needs a notify call
     * before the RecyclerView shows it.
     */
    private LocationAdapter locationAdapter;
    private List<GdMapPoiBean> list;
    /**
     * Stays null until a successful fix. It is then both the city passed to the search screen and
     * the prefix of every label this screen posts.
     */
    private String city;

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        tvTitle.setText("位置");
        list = new ArrayList<>();
        locationAdapter = new LocationAdapter(list);
        rvLocation.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvLocation.setAdapter(locationAdapter);
    }

    @Override
    public void initData() {
        showLoading();
        // The nearby search and the city both come from the same successful fix; a failed fix
        // leaves city null and list empty.
        GdMapUtils.getInstance().startLocation(aMapLocation -> {
            if (aMapLocation.getErrorCode() == 0) {
                LogUtils.d("定位地址：" + aMapLocation.getAddress());
                searchAddress(aMapLocation);
                city = aMapLocation.getCity();
            } else {
                // On failure, loading is hidden and the main layout shown with an empty list.
                LogUtils.d("定位失败");
                hideLoading();
                llMain.setVisibility(View.VISIBLE);
            }
        });
        // The label joins the city, a middle dot and the row title: city "A" and title "B" give
        // "A·B". The screen is not finished here; it closes when selectLocation receives the
        // event.
        locationAdapter.setOnItemClickListener((adapter, view, position) -> EventBus.getDefault().post(new LocationEvent(list.get(position).getLat(), list.get(position).getLng(), city + "·" + list.get(position).getTitle())));
    }

    @OnClick({R.id.cons_search, R.id.tv_hide_address})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.cons_search:
                // The literal key must match LocationSearchActivity.INTENT_CITY. Before a
                // successful fix this passes a null city.
                startActivity(new Intent(this, LocationSearchActivity.class).putExtra("INTENT_CITY", city));
                break;
            case R.id.tv_hide_address:
                // Choosing to hide the address is expressed as zero coordinates and an empty label
                // rather than as a separate event type.
                EventBus.getDefault().post(new LocationEvent(0.0D, 0.0D, ""));
                break;
        }
    }


    /**
     * 搜索地址列表
     *
     * @param aMapLocation 本地定位
     */
    private void searchAddress(AMapLocation aMapLocation) {
        GdMapUtils.getInstance().getAddressList(aMapLocation, new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // Only result code 1000 can fill the list; any other code just reveals the layout
                // with whatever list already holds.
                if (i == 1000) {
                    if (poiResult != null && poiResult.getQuery() != null) {
                        // A response is used only if its query equals the one GdMapUtils currently
                        // holds, so a response to an earlier query is dropped.
                        if (poiResult.getQuery().equals(GdMapUtils.getInstance().getQuery())) {
                            // Rows are appended without clearing list first. Each row's address is
                            // the area name followed directly by the snippet.
                            for (PoiItem item : poiResult.getPois()) {
                                GdMapPoiBean bean= new GdMapPoiBean();
                                bean.setLat(item.getLatLonPoint().getLatitude());
                                bean.setLng(item.getLatLonPoint().getLongitude());
                                bean.setTitle(item.getTitle());
                                bean.setAddress(item.getAdName() + item.getSnippet());
                                list.add(bean);
                            }
                            locationAdapter.notifyDataSetChanged();
                            // Loading is hidden and the main layout shown after an accepted
                            // result, or after a location failure.
                            hideLoading();
                            llMain.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    hideLoading();
                    llMain.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
    }

    /**
     * The event's content is not read: any delivered LocationEvent, whether from a row tap, hide
     * address or the search screen, closes this picker.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectLocation(LocationEvent event){
        finish();
    }


    @Override
    public int getLayout() {
        return R.layout.activity_location;
    }
}
