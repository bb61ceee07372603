/*
 * Binds one friend row from a FriendCityBean, showing the avatar, the display name, the online
 * time and an optional selection check box.
 */
package com.normevia.app.simplechat.ui.friend.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.friend.bean.FriendCityBean;
import com.normevia.app.simplechat.util.UserInfoUtil;
import com.normevia.app.simplechat.util.empty.EmptyUtils;
import com.normevia.app.simplechat.util.glide.GlideUtils;

import java.util.List;

public class FriendContentAdapter extends BaseQuickAdapter<FriendCityBean, BaseViewHolder> {

    /**
     * Only the value 1 shows the check box; the one-argument constructor leaves it 0.
     */
    private int tag;

    public FriendContentAdapter(List<FriendCityBean> data) {
        super(R.layout.rv_item_friend_content, data);
    }

    public FriendContentAdapter(List<FriendCityBean> data, int tag) {
        super(R.layout.rv_item_friend_content, data);
        this.tag = tag;
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendCityBean item) {
        ImageView ivHead = helper.getView(R.id.iv_head);
        GlideUtils.loadImg(mContext, item.getAvatar(), ivHead);
        // A non-empty remark name takes precedence; otherwise the nickname is shown.
        if (EmptyUtils.isNotEmpty(item.getRemarks_name())) {
            helper.setText(R.id.tv_nick_name, item.getRemarks_name());
        } else {
            helper.setText(R.id.tv_nick_name, item.getNickname());
        }
        // The online time is written only when the current user is a VIP; otherwise the view keeps
        // whatever text it already holds.
        if (UserInfoUtil.getUserIsVip()) {
            helper.setText(R.id.tv_online_state, item.getOnline_time());
        }
        ImageView ivCheckBox = helper.getView(R.id.iv_check_box);
        // In selection mode the icon follows isChecked, so a changed checked flag appears only
        // after the row is bound again.
        if (tag == 1) {
            ivCheckBox.setVisibility(View.VISIBLE);
            if (item.isChecked()) {
                ivCheckBox.setImageResource(R.mipmap.ic_icon_check_select);
            } else {
                ivCheckBox.setImageResource(R.mipmap.ic_icon_check_normal);
            }
        } else {
            ivCheckBox.setVisibility(View.GONE);
        }
    }
}
