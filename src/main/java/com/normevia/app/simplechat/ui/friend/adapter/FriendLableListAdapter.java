/*
 * Binds one label row showing its name, member count and member names. The mode is chosen at
 * construction: either a swipe menu with no check box, or a check box with no swipe.
 */
package com.normevia.app.simplechat.ui.friend.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.friend.bean.FriendLableListBean;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.List;

public class FriendLableListAdapter extends BaseQuickAdapter<FriendLableListBean, BaseViewHolder> {

    /**
     * Defaults to true through the one-argument constructor.
     */
    private boolean isMenuEnabled = true;

    public FriendLableListAdapter(List<FriendLableListBean> data, boolean isMenuEnabled) {
        super(R.layout.rv_item_friend_lable, data);
        this.isMenuEnabled = isMenuEnabled;
    }

    public FriendLableListAdapter(List<FriendLableListBean> data) {
        this(data, true);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendLableListBean item) {
        SwipeMenuLayout swipeMenu = helper.getView(R.id.swipe_menu);
        swipeMenu.setSwipeEnable(isMenuEnabled);
        ImageView ivCheckBox = helper.getView(R.id.iv_check_box);
        if (isMenuEnabled) {
            ivCheckBox.setVisibility(View.GONE);
        } else {
            ivCheckBox.setVisibility(View.VISIBLE);
        }
        // The icon follows isChecked in both modes, though it is visible only when the menu is
        // off.
        if (item.isChecked()) {
            ivCheckBox.setImageResource(R.mipmap.ic_icon_check_select);
        } else {
            ivCheckBox.setImageResource(R.mipmap.ic_icon_check_normal);
        }
        // For a label named Work with 3 members this shows Work（3).
        helper.setText(R.id.tv_lable_name, item.getName() + "（" + item.getMember_count() + ")");
        helper.setText(R.id.tv_content, item.getMembers_name());
        // Both the delete button and the row body raise item child clicks; FriendAdapter reacts
        // only to cons_content.
        helper.addOnClickListener(R.id.tv_delete, R.id.cons_content);
    }
}
