/*
 * Binds member setting rows to a name and a switch that is on when sate is 1. User flips are
 * reported to the single listener set by the owner, with the row position and the new checked
 * value.
 */
package com.normevia.app.simplechat.ui.setting.adapter;

import android.widget.Switch;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.setting.bean.VipSettingBean;

import java.util.List;

public class VipSettingAdapter extends BaseQuickAdapter<VipSettingBean, BaseViewHolder> {
    public VipSettingAdapter(@Nullable List<VipSettingBean> data) {
        super(R.layout.rv_item_vip_setting, data);
    }

    private OnSwitchChangeListener listener;

    @Override
    protected void convert(BaseViewHolder helper, VipSettingBean item) {
        helper.setText(R.id.tv_content, item.getName());

        Switch switchBtn = helper.getView(R.id.switch_btn);
        // Detaching first keeps setChecked on a recycled row from reaching the listener as if the
        // user had flipped it.
        switchBtn.setOnCheckedChangeListener(null);
        switchBtn.setChecked(item.getList().getSate() == 1);
        switchBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (listener == null) return;
            // The position is read when the flip happens, so it reflects moves or inserts since
            // the bind; it can be -1 while the row is being removed.
            listener.change(helper.getAdapterPosition(), isChecked);
        });
    }

    public interface OnSwitchChangeListener {
        void change(int pos, boolean checkState);
    }

    public void setOnSwitchChangeListener(OnSwitchChangeListener listener) {
        this.listener = listener;
    }
}
