/*
 * Lists map place results in a RecyclerView, putting each item's title into the content text of
 * the row layout.
 */
package com.normevia.app.simplechat.ui.publicui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.chat.bean.GdMapPoiBean;

import java.util.List;

public class LocationAdapter extends BaseQuickAdapter<GdMapPoiBean, BaseViewHolder> {

    public LocationAdapter(List<GdMapPoiBean> data) {
        // The base adapter inflates this row layout for each item.
        super(R.layout.rv_item_location, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GdMapPoiBean item) {
        helper.setText(R.id.tv_content, item.getTitle());
    }

}
