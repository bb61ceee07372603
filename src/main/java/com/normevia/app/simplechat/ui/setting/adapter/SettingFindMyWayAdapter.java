/*
 * Shows each row's name and a switch that is checked when the row's way_sate is 1. A user flip is
 * reported to the listener by row position only, and the bean itself is left unchanged.
 */
package com.normevia.app.simplechat.ui.setting.adapter;

import android.widget.Switch;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.setting.bean.SettingFindMyWayBean;

import java.util.List;

public class SettingFindMyWayAdapter extends BaseQuickAdapter<SettingFindMyWayBean, BaseViewHolder> {

    private OnFindMyWaySwitchListener onFindMyWaySwitchListener;

    public SettingFindMyWayAdapter(@Nullable List<SettingFindMyWayBean> data) {
        super(R.layout.rv_item_setting_find_my_way, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettingFindMyWayBean item) {
        helper.setText(R.id.tv_name, item.getName());
        Switch sState = helper.getView(R.id.switch_state);
        // Detaching the listener before setChecked keeps the programmatic check on a recycled row
        // from being reported as a user flip.
        sState.setOnCheckedChangeListener(null);
        if (item.getList().getWay_sate() == 1) {
            sState.setChecked(true);
        } else {
            sState.setChecked(false);
        }

        // The new checked value is not passed on; the owner learns only the position and must read
        // or change the bean there itself.
        sState.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (onFindMyWaySwitchListener != null)
                onFindMyWaySwitchListener.switchChange(helper.getAdapterPosition());
        });
    }

    public interface OnFindMyWaySwitchListener {
        void switchChange(int pos);
    }

    public void setOnFindMyWaySwitchListener(OnFindMyWaySwitchListener onFindMyWaySwitchListener) {
        this.onFindMyWaySwitchListener = onFindMyWaySwitchListener;
    }
}
