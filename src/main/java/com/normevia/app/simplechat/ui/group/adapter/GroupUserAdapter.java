/*
 * Binds MembersBean items into group member rows through BaseQuickAdapter, showing each member's
 * avatar and nickname and forwarding taps on the row container to an optional listener.
 */
package com.normevia.app.simplechat.ui.group.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.group.bean.MemberBean;
import com.normevia.app.simplechat.ui.group.bean.MembersBean;
import com.normevia.app.simplechat.util.glide.GlideUtils;

import java.util.List;

public class GroupUserAdapter extends BaseQuickAdapter<MembersBean, BaseViewHolder> {
    private int tag ;
    public GroupUserAdapter(List<MembersBean> data) {
        super(R.layout.rv_item_group_user_content, data);
    }

    /**
     * Uses the same row layout as the one-argument constructor and also records tag.
     */
    public GroupUserAdapter(List<MembersBean> data,int tag) {
        super(R.layout.rv_item_group_user_content, data);
        this.tag  = tag ;
    }

    @Override
    protected void convert(BaseViewHolder helper, MembersBean item) {
        // The nested member must be non-null, since its avatar and nickname are read without a
        // check.
        MemberBean memberBean = item.getMember();
        Context context = mContext;
        //头像
        GlideUtils.loadImg(context, memberBean.getAvatar(),
                helper.getView(R.id.iv_head));
        //昵称
        helper.setText(R.id.tv_nick_name, memberBean.getNickname());




        //点击事件(组件)
        helper.getView(R.id.cl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // getAdapterPosition is read when the tap happens, so it reflects moves and
                    // removals since binding. It can be RecyclerView.NO_POSITION if the row has
                    // just been removed.
                    listener.itemOnClick(helper.getAdapterPosition(), item);
                }
            }
        });
    }
    /**
     * Null until setOnFriendListItemOnClickListener is called; taps before that are ignored.
     */
    private OnFriendListItemOnClickListener listener;

    public void setOnFriendListItemOnClickListener(OnFriendListItemOnClickListener listener) {
        this.listener = listener;
    }

    public interface OnFriendListItemOnClickListener {
        void itemOnClick(int position, MembersBean item);
    }


}
