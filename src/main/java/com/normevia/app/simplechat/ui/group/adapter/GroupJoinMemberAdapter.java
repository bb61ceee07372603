/*
 * Lists rows with an avatar, name, remark and action button in one of two modes: group members
 * when the member list is non-null, otherwise friend entries. The item count follows the same
 * choice, so every position is bound from one list only. Button clicks go to the public listener,
 * which has one callback per row type. The listener is read at click time, so it can be set after
 * binding.
 */
package com.normevia.app.simplechat.ui.group.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.friend.bean.FriendCityBean;
import com.normevia.app.simplechat.ui.group.bean.MembersBean;
import com.normevia.app.simplechat.util.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupJoinMemberAdapter extends RecyclerView.Adapter<GroupJoinMemberAdapter.GroupMuteMemberVH> {


    private List<FriendCityBean> dataList = new ArrayList<>();
    private List<MembersBean> membersBeans = new ArrayList<>();

    /**
     * The arguments replace the empty initial lists; if both are null, getItemCount throws
     * NullPointerException.
     */
    public GroupJoinMemberAdapter(List<FriendCityBean> dataList, List<MembersBean> membersBeans) {
        this.dataList = dataList;
        this.membersBeans = membersBeans;
    }

    @Override
    public GroupMuteMemberVH onCreateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_friend_request_content, parent, false);
        return new GroupMuteMemberVH(view);
    }

    @Override
    public void onBindViewHolder(GroupMuteMemberVH groupMuteMemberVH, int i) {

        // With a non-null member list the count equals its size, so the index test always holds;
        // the friend branch runs only when the member list is null.
        if (membersBeans != null && i < membersBeans.size()) {
            MembersBean membersBean = membersBeans.get(i);
            GlideUtils.loadImg(groupMuteMemberVH.icon.getContext(), membersBean.getMember().getAvatar(), groupMuteMemberVH.icon);
            groupMuteMemberVH.nickName.setText(membersBean.getMember().getNickname());
            // Muted members get the mute message and the "解禁" label, and this branch sets neither
            // the enabled state nor the background, so those keep whatever the holder last had.
            // Other members get the "同意" label, an enabled button with the blue background, and
            // their reason or an empty remark, so a reused row does not show old text.
            if (membersBean.getIs_mute()){
                groupMuteMemberVH.remark.setText(membersBean.getMute_message1());
                groupMuteMemberVH.btn.setText("解禁");
            }else{
                groupMuteMemberVH.btn.setText("同意");
                groupMuteMemberVH.btn.setEnabled(true);
                Drawable drawable = groupMuteMemberVH.context.getResources().getDrawable(R.drawable.btn_main_blue_send_bg);
                groupMuteMemberVH.btn.setBackground(drawable);
                if (membersBean.getReason() != null){
                    groupMuteMemberVH.remark.setText(membersBean.getReason());
                }else{
                    groupMuteMemberVH.remark.setText("");
                }
            }

            groupMuteMemberVH.btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(membersBean);
                    }
                }
            });

        } else {
            // Friend rows set neither the remark nor the button text; the button shows what the
            // holder last had, which is "解禁" from its constructor on first use.
            FriendCityBean friendCityBean = dataList.get(i);
            GlideUtils.loadImg(groupMuteMemberVH.icon.getContext(), friendCityBean.getAvatar(), groupMuteMemberVH.icon);
            groupMuteMemberVH.nickName.setText(friendCityBean.getNickname());

            groupMuteMemberVH.btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(friendCityBean);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return membersBeans != null ? membersBeans.size() : dataList.size();
    }

    /**
     * Each holder starts with the button visible and labelled "解禁" and the state text hidden; the
     * context is kept for loading the button drawable during binding.
     */
    class GroupMuteMemberVH extends RecyclerView.ViewHolder {

        Context context;
        ImageView icon;
        TextView nickName;
        TextView remark;
        Button btn;
        TextView tv_state;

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

    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(FriendCityBean userInfoBean);

        void onItemClick(MembersBean membersBean);

    }

}
