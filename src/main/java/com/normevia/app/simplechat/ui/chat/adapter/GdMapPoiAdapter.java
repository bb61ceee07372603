/*
 * Binds the nearby-place rows. Each row shows a title, an address with the distance in front when
 * one is given, and a check mark on the row at pos. pos counts data rows, not header rows. setPos
 * redraws every row so that the old mark clears.
 */
package com.normevia.app.simplechat.ui.chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.chat.bean.GdMapPoiBean;
import com.normevia.app.simplechat.util.empty.EmptyUtils;

import java.util.List;

/**
 * 发送位置：nearby places. The row at pos is marked as chosen; -1 means none is chosen yet.
 */
public class GdMapPoiAdapter extends BaseQuickAdapter<GdMapPoiBean, BaseViewHolder> {

    private int pos = -1;

    public GdMapPoiAdapter(List<GdMapPoiBean> data) {
        super(R.layout.rv_item_gd_map_poi, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GdMapPoiBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // For example, distance "120m" and address "X Road" give "120m | X Road". With an empty
        // distance, only the address shows.
        helper.setText(R.id.tv_address, EmptyUtils.isNotEmpty(item.getDistance()) ? item.getDistance() + " | " + item.getAddress() : item.getAddress());
        // The adapter position includes headers. With one header, adapter position 3 is data row
        // 2, and that is what gets compared with pos.
        helper.setVisible(R.id.iv_select, helper.getAdapterPosition() - getHeaderLayoutCount() == pos);
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }
}
