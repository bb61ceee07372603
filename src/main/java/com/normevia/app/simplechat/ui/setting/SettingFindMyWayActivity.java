/*
 * Shows the ways other users can find this user, each row having its own switch. A switch tap
 * sends the row's type and index to SettingFindMyWayPresenter, and isSwitchReady allows only one
 * update in flight, so taps made meanwhile are ignored. On success, the row's way_sate is flipped
 * in listData without a redraw. On failure, the adapter is redrawn from the unchanged listData, so
 * the rows are rebound to their stored state.
 */
package com.normevia.app.simplechat.ui.setting;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.ui.setting.adapter.SettingFindMyWayAdapter;
import com.normevia.app.simplechat.ui.setting.bean.SettingFindMyWayBean;
import com.normevia.app.simplechat.ui.setting.contract.SettingFindMyWayContract;
import com.normevia.app.simplechat.ui.setting.presenter.SettingFindMyWayPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加我的方式
 */
public class SettingFindMyWayActivity extends BaseActivity implements SettingFindMyWayContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rv_my_way)
    RecyclerView rvMyWay;

    private SettingFindMyWayAdapter findMyWayAdapter;
    private List<SettingFindMyWayBean> listData;

    //Switch 是否允许点击
    private boolean isSwitchReady = true;

    @Override
    public void initPresenter() {
        mPresenter = new SettingFindMyWayPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_find_my_way;
    }

    @Override
    public void initView() {
        tvTitle.setText("添加我的方式");
        listData = new ArrayList<>();
        findMyWayAdapter = new SettingFindMyWayAdapter(listData);
        rvMyWay.setLayoutManager(new LinearLayoutManager(this));
        rvMyWay.setAdapter(findMyWayAdapter);
    }

    @Override
    public void initData() {
        ((SettingFindMyWayPresenter) mPresenter).getSettingFindMyWayList(this);

        // pos indexes listData, and the request uses the type stored in that row's nested
        // getList() object.
        findMyWayAdapter.setOnFindMyWaySwitchListener(pos->{
            if (!isSwitchReady){
                return;
            }
            isSwitchReady = false;
            ((SettingFindMyWayPresenter) mPresenter).updateMyWay(this,listData.get(pos).getList().getType(),pos);
        });
    }

    @Override
    public void myWayResult(List<SettingFindMyWayBean> data) {
        // A failure here, for example null data, leaves listData cleared and the adapter not
        // notified.
        try {
            listData.clear();
            listData.addAll(data);
            findMyWayAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateSuccess(int pos) {
        // Flips the stored state to match the tap: 0 becomes 1, and any other value becomes 0. No
        // notify call is made, so the rows are not rebound here.
        if (listData.get(pos).getList().getWay_sate() == 0){
            listData.get(pos).getList().setWay_sate(1);
        }else {
            listData.get(pos).getList().setWay_sate(0);
        }
        isSwitchReady = true;
    }

    @Override
    public void updateFail(int pos) {
        // listData was not changed, so rebinding shows the previous state again.
        findMyWayAdapter.notifyDataSetChanged();
        isSwitchReady = true;
    }

}
