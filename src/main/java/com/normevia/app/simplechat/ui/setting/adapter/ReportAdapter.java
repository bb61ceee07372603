/*
 * Single-choice list of report reasons. The chosen row index is stored in pos, and each bind
 * compares its own position with it to pick the checked or unchecked icon.
 */
package com.normevia.app.simplechat.ui.setting.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.setting.bean.ReportBean;

import java.util.List;

public class ReportAdapter extends BaseQuickAdapter<ReportBean, BaseViewHolder> {

    /**
     * -1 matches no row, so nothing is checked until setPos is called, and getPos returns -1 while
     * nothing is chosen.
     */
    private int pos = -1;

    public ReportAdapter(@Nullable List<ReportBean> data) {
        super(R.layout.rv_item_report, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportBean item) {
        helper.setText(R.id.tv_report_name, item.getName());
        if (pos == helper.getAdapterPosition()) {
            helper.setImageResource(R.id.iv_check_box, R.mipmap.ic_icon_check_select);
        } else {
            helper.setImageResource(R.id.iv_check_box, R.mipmap.ic_icon_check_normal);
        }
    }

    public void setPos(int pos) {
        this.pos = pos;
        // A full redraw is needed because both the previously checked row and the newly checked
        // row must change icons.
        notifyDataSetChanged();
    }

    public int getPos() {
        return pos;
    }
}
