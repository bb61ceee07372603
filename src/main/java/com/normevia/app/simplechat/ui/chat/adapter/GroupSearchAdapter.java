/*
 * Binds group search results into the friend-row layout, showing each group's name and image and
 * hiding the online-state view that layout carries.
 */
package com.normevia.app.simplechat.ui.chat.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.chat.bean.GroupSearchBean;
import com.normevia.app.simplechat.util.empty.EmptyUtils;
import com.normevia.app.simplechat.util.glide.GlideUtils;

import java.util.List;

public class GroupSearchAdapter extends BaseQuickAdapter<GroupSearchBean, BaseViewHolder> {
    public GroupSearchAdapter(List<GroupSearchBean> data) {
        super(R.layout.rv_item_friend_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupSearchBean item) {
        // When EmptyUtils reports the group name as empty, the group id is shown instead.
        helper.setText(R.id.tv_nick_name, EmptyUtils.isNotEmpty(item.getGroup_name()) ? item.getGroup_name() : item.getGroup_id());
        GlideUtils.loadImg(mContext, item.getGroup_image(), (ImageView) helper.getView(R.id.iv_head));
        helper.setVisible(R.id.tv_online_state, false);
    }
}
