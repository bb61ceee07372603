/*
 * Binds one member row inside a label group, showing the avatar and the remark name, or the
 * nickname when the remark is empty.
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

public class FriendLableInfoContentAdapter extends BaseQuickAdapter<FriendCityBean, BaseViewHolder> {

    public FriendLableInfoContentAdapter(List<FriendCityBean> data) {
        super(R.layout.rv_item_friend_lable_info_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendCityBean item) {
        ImageView ivHead = helper.getView(R.id.iv_head);
        GlideUtils.loadImg(mContext, item.getAvatar(), ivHead);
        if (EmptyUtils.isNotEmpty(item.getRemarks_name())) {
            helper.setText(R.id.tv_nick_name, item.getRemarks_name());
        } else {
            helper.setText(R.id.tv_nick_name, item.getNickname());
        }
        // Registering tv_delete makes its taps reach the item child click listener that
        // FriendLableInfoAdapter attaches to this adapter.
        helper.addOnClickListener(R.id.tv_delete);
    }
}
