/*
 * Binds each menu entry to one row, putting the entry's image resource into the icon view and its
 * name into the label view; the caller chooses the row layout, which must contain both views.
 */
package com.normevia.app.simplechat.chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.chat.bean.ChatMoreMenuBean;

import java.util.List;

public class ChatBottomMenuAdapter extends BaseQuickAdapter<ChatMoreMenuBean, BaseViewHolder> {


    public ChatBottomMenuAdapter(int layoutResId, List<ChatMoreMenuBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMoreMenuBean item) {

        helper.setImageResource(R.id.iv_img, item.getImg());
        helper.setText(R.id.tv_name, item.getName());

    }
}
