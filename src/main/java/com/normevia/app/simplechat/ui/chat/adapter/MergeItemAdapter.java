/*
 * Renders each item of a merged message as one line, the sender's name and the content joined by a
 * colon, so a name "A" with content "hi" reads "A:hi".
 */
package com.normevia.app.simplechat.ui.chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.mvvm.ChatMergeItem;

import java.util.List;

public class MergeItemAdapter extends BaseQuickAdapter<ChatMergeItem, BaseViewHolder> {

    public MergeItemAdapter(List<ChatMergeItem> data) {
        super(R.layout.item_merge_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMergeItem item) {
        helper.setText(R.id.txt, item.getUserInfo().getName() + ":" + item.getContentInfo().getContent());
    }
}
