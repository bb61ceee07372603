/*
 * Searches for places by keyword within a city passed in by the caller and lists the results.
 * Every edit that leaves text in the field starts a new search through GdMapUtils, and the
 * keyboard's search action runs one as well. Clearing the field empties the list. Tapping a result
 * posts a LocationEvent with its coordinates and a "city·title" label, then closes the screen.
 */
package com.normevia.app.simplechat.ui.publicui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.ui.chat.bean.GdMapPoiBean;
import com.normevia.app.simplechat.ui.publicui.adapter.LocationAdapter;
import com.normevia.app.simplechat.ui.publicui.event.LocationEvent;
import com.normevia.app.simplechat.util.app.AppHelper;
import com.normevia.app.simplechat.util.empty.EmptyUtils;
import com.normevia.app.simplechat.util.map.GdMapUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LocationSearchActivity extends BaseActivity {
    /**
     * LocationActivity writes this extra with the same literal. The value limits the keyword
     * search and prefixes each posted label.
     */
    public static final String INTENT_CITY = "INTENT_CITY";
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rv_location)
    RecyclerView rvLocation;

    private LocationAdapter locationAdapter;
    private List<GdMapPoiBean> list;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        AppHelper.showSoftKeyboard(etSearch, this);
        list = new ArrayList<>();
        locationAdapter = new LocationAdapter(list);
        rvLocation.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvLocation.setAdapter(locationAdapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each edit that leaves text starts a fresh search. Emptying the field hides the
                // clear icon and empties the list, so results from the previous text disappear.
                if (etSearch.getText().toString().length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                    searchAddress();
                } else {
                    ivClear.setVisibility(View.GONE);
                    list.clear();
                    locationAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // 3 is EditorInfo.IME_ACTION_SEARCH. With empty text it returns false, leaving the
            // action unconsumed. Otherwise it searches the current text again and returns true.
            if (actionId == 3) {
                if (EmptyUtils.isEmpty(etSearch.getText().toString())) {
                    return false;
                } else {
                    searchAddress();
                }
                return true;
            }
            return false;
        });
    }

    @Override
    public void initData() {
        locationAdapter.setOnItemClickListener((adapter, view, position) ->{
            // The label is built the same way as in LocationActivity, from the intent's city and
            // the row title. Finishing right after the post closes this screen, while
            // LocationActivity closes itself on receiving the event.
            EventBus.getDefault().post(new LocationEvent(list.get(position).getLat(), list.get(position).getLng(), getIntent().getStringExtra(INTENT_CITY) + "·" + list.get(position).getTitle()));
            finish();
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_location_search;
    }


    /**
     * 搜索地址
     */
    private void searchAddress() {
        // Both the keyword and the city are read at call time, so every call searches what the
        // field holds at that moment.
        GdMapUtils.getInstance().getAddressList(etSearch.getText().toString(), getIntent().getStringExtra(INTENT_CITY), new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // Responses with any result code other than 1000 leave the list unchanged.
                if (i == 1000) {
                    if (poiResult != null && poiResult.getQuery() != null) {
                        // Each keystroke starts a search, so older responses can arrive late. Only
                        // the one matching GdMapUtils' current query is shown, and none once the
                        // field has been cleared.
                        if (poiResult.getQuery().equals(GdMapUtils.getInstance().getQuery())
                                && etSearch.getText().length() > 0) {
                            // Unlike LocationActivity, the list is cleared first, so each accepted
                            // response replaces the previous rows instead of adding to them.
                            list.clear();
                            for (PoiItem item : poiResult.getPois()) {
                                GdMapPoiBean bean= new GdMapPoiBean();
                                bean.setLat(item.getLatLonPoint().getLatitude());
                                bean.setLng(item.getLatLonPoint().getLongitude());
                                bean.setTitle(item.getTitle());
                                bean.setAddress(item.getAdName() + item.getSnippet());
                                list.add(bean);
                            }
                            locationAdapter.notifyDataSetChanged();
                            hideLoading();
                        }
                    }
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
    }
}
