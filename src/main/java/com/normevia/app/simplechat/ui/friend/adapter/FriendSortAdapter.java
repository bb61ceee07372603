/*
 * Binds one friend in a flat list, showing the avatar, display name and online time, plus a check
 * box whose visibility is fixed when the adapter is built.
 */
package com.normevia.app.simplechat.ui.friend.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.friend.bean.FriendCityBean;
import com.normevia.app.simplechat.util.empty.EmptyUtils;
import com.normevia.app.simplechat.util.glide.GlideUtils;

import java.util.List;

public class FriendSortAdapter extends BaseQuickAdapter<FriendCityBean, BaseViewHolder> {

    /**
     * False unless the two-argument constructor passes true.
     */
    private boolean isShowCheckBox = false;

    public FriendSortAdapter(List<FriendCityBean> data) {
        this(data, false);
    }

    public FriendSortAdapter(List<FriendCityBean> data, boolean isShowCheckBox) {
        super(R.layout.rv_item_friend_sort, data);
        this.isShowCheckBox = isShowCheckBox;
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendCityBean item) {
        // A non-empty remark name takes precedence over the nickname.
        if (EmptyUtils.isNotEmpty(item.getRemarks_name())) {
            helper.setText(R.id.tv_nick_name, item.getRemarks_name());
        } else {
            helper.setText(R.id.tv_nick_name, item.getNickname());
        }
        ImageView ivHead = helper.getView(R.id.iv_head);
        GlideUtils.loadImg(mContext, item.getAvatar(), ivHead);
        // Written on every bind, without the VIP condition that FriendContentAdapter applies.
        helper.setText(R.id.tv_state, item.getOnline_time());
        ImageView ivCheckBox = helper.getView(R.id.iv_check_box);
        if (isShowCheckBox) {
            ivCheckBox.setVisibility(View.VISIBLE);
        } else {
            ivCheckBox.setVisibility(View.GONE);
        }
        // The icon tracks isChecked whether or not the box is visible, so a changed flag appears
        // only after the row is bound again.
        if (item.isChecked()) {
            ivCheckBox.setImageResource(R.mipmap.ic_icon_check_select);
        } else {
            ivCheckBox.setImageResource(R.mipmap.ic_icon_check_normal);
        }
    }
}
