/*
 * Shows group members in a RecyclerView as rows with an avatar, a nickname and one button, and
 * reports button taps through OnItemClickListener. The list comes from the constructor or from
 * setMembersBeans. onBindViewHolder reads the item at each position. Each tap passes that row's
 * HxUserInfoBean to whatever is assigned to onItemClickListener, and taps are only reported once
 * the caller has assigned it.
 */
package com.normevia.app.simplechat.ui.group.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.friend.bean.FriendCityBean;
import com.normevia.app.simplechat.ui.publicui.bean.HxUserInfoBean;
import com.normevia.app.simplechat.util.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe: 禁言列表
 */

public class GroupMuteListAdapter extends RecyclerView.Adapter<GroupMuteListAdapter.GroupMuteMemberVH> {

    /**
     * The constructor or setMembersBeans can make this null; getItemCount and onBindViewHolder
     * both treat null as an empty list.
     */
    private List<? extends HxUserInfoBean> membersBeans = new ArrayList<>();

    public GroupMuteListAdapter(List<? extends HxUserInfoBean> membersBeans) {
        this.membersBeans = membersBeans;
    }

    /**
     * Swaps the whole list reference and calls notifyDataSetChanged, so every visible row is
     * rebound from the new list.
     */
    public void setMembersBeans(List<? extends HxUserInfoBean> membersBeans) {
        this.membersBeans = membersBeans;
        notifyDataSetChanged();
    }

    @Override
    public GroupMuteMemberVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the friend-request row layout; the holder shows its button and hides the state
        // text so the layout fits this list.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_friend_request_content, parent, false);
        return new GroupMuteMemberVH(itemView);
    }

    @Override
    public void onBindViewHolder(final GroupMuteMemberVH groupMuteMemberVH, int position) {
        // When the list is null or shorter than position, binding is skipped and the recycled row
        // keeps its previous content.
        if (membersBeans == null || position >= membersBeans.size()) return;
        final HxUserInfoBean membersBean = membersBeans.get(position);
        Context context = groupMuteMemberVH.icon.getContext();
        GlideUtils.loadImg(context, membersBean.getAvatar(), groupMuteMemberVH.icon);
        groupMuteMemberVH.nickName.setText(membersBean.getNickname());
        groupMuteMemberVH.btn.setText("解禁");
        // A new click listener is set on every bind and captures this position's bean, so a
        // recycled holder never reports the member it showed before. onItemClickListener is read
        // at tap time, so assigning it after binding still takes effect.
        groupMuteMemberVH.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(membersBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return membersBeans != null ? membersBeans.size() : 0;
    }

    class GroupMuteMemberVH extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView nickName;
        TextView remark;
        Button btn;
        TextView tv_state;
        Context context;

        /**
         * Looks up the views once per holder. The visibility set here lasts across rebinds because
         * onBindViewHolder never changes it.
         */
        public GroupMuteMemberVH(View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.iv_head);
            nickName = itemView.findViewById(R.id.tv_nick_name);
            remark = itemView.findViewById(R.id.tv_remark);
            btn = itemView.findViewById(R.id.btn_send);
            btn.setVisibility(View.VISIBLE);
            btn.setText("解禁");
            tv_state = itemView.findViewById(R.id.tv_state);
            tv_state.setVisibility(View.GONE);
            context = itemView.getContext();
        }
    }

    //	自定义监听接口
    public OnItemClickListener onItemClickListener;

    /**
     * Implementers must provide both overloads, although this adapter only calls the
     * HxUserInfoBean one.
     */
    public interface OnItemClickListener {
        void onItemClick(HxUserInfoBean hxUserInfoBean);

        void onItemClick(FriendCityBean friendCityBean);
    }
}
