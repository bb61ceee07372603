/*
 * Renders a grid of saved emoji pictures with an optional selection mode. Outside that mode, the
 * first row shows a fixed add icon instead of its own picture, and no check boxes appear. In that
 * mode, every row, including the first, loads its picture from the stored path and shows a check
 * box that reflects the entry's selected flag.
 */
package com.normevia.app.simplechat.chat.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.dao.ChatEmojiLikeDao;
import com.normevia.app.simplechat.util.glide.GlideUtils;

import java.util.List;

public class ChatEmojiLikeAdapter extends BaseQuickAdapter<ChatEmojiLikeDao, BaseViewHolder> {


    /**
     * Changing this only affects rows bound afterwards, so the caller must refresh the list after
     * setManager for the new mode to show.
     */
    private boolean isManager = false;

    public ChatEmojiLikeAdapter(List<ChatEmojiLikeDao> data) {
        super(R.layout.rv_item_chat_emoji_like, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatEmojiLikeDao item) {
        if (helper.getAdapterPosition() == 0) {
            if (!isManager) {
                helper.setImageResource(R.id.iv_img, R.mipmap.ic_chat_emoji_like_add);
            } else {
                GlideUtils.loadImg(mContext, item.getPath(), (ImageView) helper.getView(R.id.iv_img));
            }
        } else {
            GlideUtils.loadImg(mContext, item.getPath(), (ImageView) helper.getView(R.id.iv_img));

        }
        if (isManager) {
            helper.setVisible(R.id.iv_check_box, true);
            if (item.isSelect()) {
                helper.setImageResource(R.id.iv_check_box, R.mipmap.ic_icon_check_select);
            } else {
                helper.setImageResource(R.id.iv_check_box, R.mipmap.ic_icon_check_normal);
            }
        } else {
            helper.setVisible(R.id.iv_check_box, false);
        }
    }

    public void setManager(boolean manager) {
        isManager = manager;
    }
}
