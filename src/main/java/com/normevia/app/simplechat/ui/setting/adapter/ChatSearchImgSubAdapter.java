/*
 * Draws one image per grid cell from the remote URL of the message's image body. Each cell has a
 * check box that reflects the bean's selected flag and is visible only when tag is 1.
 */
package com.normevia.app.simplechat.ui.setting.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.chat.EMImageMessageBody;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.setting.bean.ChatSearchImgSubBean;
import com.normevia.app.simplechat.util.glide.GlideUtils;

import java.util.List;

public class ChatSearchImgSubAdapter extends BaseQuickAdapter<ChatSearchImgSubBean, BaseViewHolder> {

    private int tag;

    public ChatSearchImgSubAdapter(@org.jetbrains.annotations.Nullable List<ChatSearchImgSubBean> data, int tag) {
        super(R.layout.rv_item_chat_search_img_sub, data);
        this.tag = tag;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatSearchImgSubBean item) {
        // The cast requires every message in the list to carry an image body; any other body type
        // throws here.
        String url = ((EMImageMessageBody) item.getMessage().getBody()).getRemoteUrl();
        GlideUtils.loadImgAsCenter(mContext, url, (ImageView) helper.getView(R.id.iv_img));
        if (item.isSelect()) {
            helper.setImageResource(R.id.iv_check_box, R.mipmap.ic_icon_check_select);
        } else {
            helper.setImageResource(R.id.iv_check_box, R.mipmap.ic_icon_check_normal);
        }

        // The tag is fixed at construction, so a mode change reaches the cells only when the
        // parent rebinds and builds a new adapter.
        if (tag == 1) {
            helper.setVisible(R.id.iv_check_box, true);
        } else {
            helper.setVisible(R.id.iv_check_box, false);
        }
    }
}
