/*
 * Binds one search result with the shared friend-row layout, showing the avatar and the remark
 * name, or the nickname when the remark is empty.
 */
package com.normevia.app.simplechat.ui.friend.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.friend.bean.FriendCityBean;
import com.normevia.app.simplechat.util.empty.EmptyUtils;
import com.normevia.app.simplechat.util.glide.GlideUtils;

import java.util.List;

public class FriendSearchAdapter extends BaseQuickAdapter<FriendCityBean, BaseViewHolder> {

    public FriendSearchAdapter(List<FriendCityBean> data) {
        super(R.layout.rv_item_friend_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendCityBean item) {
        if (EmptyUtils.isNotEmpty(item.getRemarks_name())) {
            helper.setText(R.id.tv_nick_name, item.getRemarks_name());
        } else {
            helper.setText(R.id.tv_nick_name, item.getNickname());
        }
        ImageView ivHead = helper.getView(R.id.iv_head);
        GlideUtils.loadImg(mContext, item.getAvatar(), ivHead);
        // The online state is always hidden here. The check box in the shared layout is not
        // touched, so it keeps the layout's own visibility.
        helper.setVisible(R.id.tv_online_state, false);
    }
}
