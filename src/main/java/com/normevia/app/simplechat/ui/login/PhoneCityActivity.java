/*
 * Lets the user pick a phone region. initView creates one empty list that the adapter and the
 * sticky header decoration both read. initData asks the presenter for the data, and
 * phoneCityResult flattens it into that list and refreshes. Tapping a row posts a PhoneCityEvent
 * holding that row's CityBean on the default EventBus and closes the screen. initData uses the
 * adapter that initView creates, so initView has to run first.
 */
package com.normevia.app.simplechat.ui.login;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gavin.com.library.StickyDecoration;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.ui.login.adapter.PhoneCityAdapter;
import com.normevia.app.simplechat.ui.login.bean.PhoneCityBean;
import com.normevia.app.simplechat.ui.login.contract.PhoneCityContract;
import com.normevia.app.simplechat.ui.login.event.PhoneCityEvent;
import com.normevia.app.simplechat.ui.login.presenter.PhoneCityPresenter;
import com.normevia.app.simplechat.util.dp.DpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PhoneCityActivity extends BaseActivity implements PhoneCityContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.rv_phone)
    RecyclerView rvPhone;
    private PhoneCityAdapter phoneCityAdapter;
    private StickyDecoration decoration;
    /**
     * One list instance, shared by the adapter and the decoration's group lookup, so it is only
     * ever changed in place and never reassigned.
     */
    private List<PhoneCityBean.CityBean> listData;

    @Override
    public void initData() {
        ((PhoneCityPresenter) this.mPresenter).getPhoneCity(this);
        phoneCityAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes listData directly, which works because the adapter displays
            // this same list.
            EventBus.getDefault().post(new PhoneCityEvent(listData.get(position)));
            PhoneCityActivity.this.finish();
        });
    }

    @Override
    public void initPresenter() {
        this.mPresenter = new PhoneCityPresenter();
    }

    @Override
    public void initView() {
        tvTitle.setText("选择地区");
        listData=new ArrayList<>();

        phoneCityAdapter = new PhoneCityAdapter(listData);
        this.decoration = StickyDecoration.Builder
                .init(position -> listData.get(position).getInitials())
                .setGroupHeight(DpUtils.dp2px(this, 25f))
                .setGroupBackground(getColor(R.color.color_F2F3F4))
                .setGroupTextColor(getColor(R.color.color_282F3E))
                .setGroupTextSize(DpUtils.dp2px(this, 16f))
                .setTextSideMargin(DpUtils.dp2px(this, 25f))
                .build();

        // A vertical, non-reversed layout keeps row positions in the same order as listData, which
        // the header grouping relies on.
        rvPhone.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvPhone.addItemDecoration(decoration);
        rvPhone.setAdapter(phoneCityAdapter);
    }

    @Override
    public void phoneCityResult(List<PhoneCityBean> data) {
        // Each bean's city list is appended in order, and null beans or null lists are skipped;
        // for example, beans holding 3 and 2 cities give 5 rows. Rows are appended, not replaced,
        // so a later call adds to earlier rows.
        for (PhoneCityBean bean : data) {
            if (bean != null && bean.getCity() != null) {
                listData.addAll(bean.getCity());
            }
        }
        // A full refresh redraws both the rows and the sticky headers built from the grown list.
        phoneCityAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_phone_city;
    }
}
