/*
 * Shows the member feature toggles as a vertical list of switches and passes each flip to the
 * presenter. initData asks the presenter for the rows, which arrive in settingResult. A flip sends
 * updateVipSetting with the row's type and position. On success, updateSuccess flips the stored
 * state; on failure, updateFail redraws the list from the unchanged state. isSwitchReady stops
 * further requests from the moment one is sent until it succeeds, or until one second after it
 * fails.
 */
package com.normevia.app.simplechat.ui.setting;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.ui.setting.adapter.VipSettingAdapter;
import com.normevia.app.simplechat.ui.setting.bean.VipSettingBean;
import com.normevia.app.simplechat.ui.setting.contract.VipSettingContract;
import com.normevia.app.simplechat.ui.setting.presenter.VipSettingPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class VipSettingActivity extends BaseActivity implements VipSettingContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.rv_vip_setting)
    RecyclerView rvVipSetting;

    private List<VipSettingBean> listData;
    private VipSettingAdapter settingAdapter;

    /**
     * Cleared as each update goes out and set again on success or one second after failure, so a
     * flip while a request is pending sends nothing.
     */
    private boolean isSwitchReady = true;

    @Override
    public void initPresenter() {
        mPresenter = new VipSettingPresenter();
    }

    @Override
    public void initView() {
        tvTitle.setText("会员功能");
        // The adapter wraps this same list object, so rows are changed by mutating it in place and
        // then notifying.
        listData = new ArrayList<>();
        settingAdapter = new VipSettingAdapter(listData);
        rvVipSetting.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvVipSetting.setAdapter(settingAdapter);
    }

    @Override
    public void initData() {
        ((VipSettingPresenter) mPresenter).getMineVipSetting(this);

        settingAdapter.setOnSwitchChangeListener(new VipSettingAdapter.OnSwitchChangeListener() {
            @Override
            public void change(int pos, boolean isChecked) {
                if (!isSwitchReady) return;
                ((VipSettingPresenter) mPresenter).updateVipSetting(VipSettingActivity.this, listData.get(pos).getList().getType(), pos);
                // Closed after the request is sent; only updateSuccess or the timer in updateFail
                // reopens it.
                isSwitchReady = false;
            }
        });
    }

    @Override
    public void settingResult(List<VipSettingBean> data) {
        try {
            listData.clear();
            listData.addAll(data);
            settingAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateSuccess(int pos) {
        try {
            // Stored state 0 becomes 1 and any other value becomes 0, so a row at 1 turns 0; the
            // redraw then binds the switch from this value.
            listData.get(pos).getList().setSate(listData.get(pos).getList().getSate() == 0 ? 1 : 0);
            settingAdapter.notifyDataSetChanged();
            isSwitchReady = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateFail() {
        // Rebinding sets every switch from the stored state, which was not changed here, so the
        // flipped switch returns to its old position.
        settingAdapter.notifyDataSetChanged();
        // The gate reopens on the Timer's own thread after one second, and the timer cancels
        // itself after that single run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                isSwitchReady = true;
                timer.cancel();
            }
        }, 1000);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_vip_setting;
    }
}
