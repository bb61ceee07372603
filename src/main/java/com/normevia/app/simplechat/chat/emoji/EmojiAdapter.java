/*
 * Fills an emoji grid, drawing each entry's code as text, except the last position, which gets a
 * delete icon as background. With 21 entries, positions 0 to 19 show emoji and position 20 shows
 * the delete icon, whatever that entry holds.
 */
package com.normevia.app.simplechat.chat.emoji;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normevia.app.simplechat.R;

import java.util.List;

public class EmojiAdapter extends BaseQuickAdapter<EmojiBean, BaseViewHolder> {
    public EmojiAdapter(List<EmojiBean> data) {
        super(R.layout.rv_item_chat_emoji, data);

    }

    public EmojiAdapter(List<EmojiBean> data, int currentIndex, int pageSize) {
        super(R.layout.rv_item_chat_emoji, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmojiBean item) {


        // 最后一项为删除按钮
        if (helper.getAdapterPosition() == mData.size()-1){
            helper.setBackgroundRes(R.id.et_emoji, R.mipmap.rc_icon_emoji_delete);
        }else {

            helper.setText(R.id.et_emoji, item.getUnicodeInt());
        }

    }
}
