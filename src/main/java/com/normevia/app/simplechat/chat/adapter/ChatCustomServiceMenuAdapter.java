/*
 * Shows a list of menu entries in a fixed row layout, putting each entry's name into the row's
 * single text view; unlike the bottom menu adapter, the caller cannot pick the layout.
 */
package com.normevia.app.simplechat.chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.chat.bean.ChatCustomServiceMenuBean;

import java.util.List;

public class ChatCustomServiceMenuAdapter extends BaseQuickAdapter<ChatCustomServiceMenuBean, BaseViewHolder> {


    public ChatCustomServiceMenuAdapter(List<ChatCustomServiceMenuBean> data) {
        super(R.layout.rv_chat_custom_service_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatCustomServiceMenuBean item) {

        helper.setText(R.id.tv_content, item.getName());

    }
}
