/*
 * Shows a group's members in a grid followed by optional add and remove tiles. getCount adds one
 * slot for each enabled tile to the member count, and getItem returns null for those trailing
 * slots. getView fills member cells from the list, then paints the trailing cells with the add or
 * remove icon and hides their name. The public flags are read on every getCount and getView call,
 * so after changing them the caller must notify the adapter for the grid to lay out again.
 */
package com.normevia.app.simplechat.ui.publicui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.group.bean.MembersBean;
import com.normevia.app.simplechat.util.glide.GlideUtils;

import java.util.List;

public class GroupSettingGridAdapter extends BaseAdapter {
    /**
     * When true, a remove tile is appended as the very last cell.
     */
    public boolean showDele = false;
    /**
     * When true, an add tile is appended; with both flags set it sits just before the remove tile.
     */
    public boolean showAdd = true;
    private Context mContext;
    private List<MembersBean> userList;

    public GroupSettingGridAdapter(Context context, List<MembersBean> userList) {
        mContext = context;
        this.userList = userList;
    }

    @Override
    public int getCount() {
        // Example: 5 members with both flags set gives 5 + 2 = 7 cells, positions 5 and 6 being
        // the tiles.
        int count = showAdd ? 1 : 0;
        if (showDele) {
            count += 1;
        }
        return userList.size() + count;
    }

    @Override
    public MembersBean getItem(int position) {
        // Positions at or past the list size are tile slots and yield null, so callers must check
        // for null.
        if (userList.size() > position) {
            return userList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_chat_setting_gridview, null);
            viewHolder = new ViewHolder();
            viewHolder.mAvatarSdv = (ImageView) convertView.findViewById(R.id.sdv_avatar);
            viewHolder.mNickNameTv = convertView.findViewById(R.id.tv_nick_name);
            convertView.setTag(viewHolder);
        } else {
            // Reused cells bring their cached holder, so no lookups repeat.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        MembersBean userInfoBean = getItem(position);
        // Skipped for tile slots and for entries whose nested member object is null.
        if (userInfoBean != null && userInfoBean.getMember() != null) {
            GlideUtils.loadImg(mContext, userInfoBean.getMember().getAvatar(), viewHolder.mAvatarSdv);
            viewHolder.mNickNameTv.setVisibility(View.VISIBLE);
            viewHolder.mNickNameTv.setText(userInfoBean.getMember().getNickname());
        }
        if (showAdd && showDele) {
            // With 7 cells as above, position 5 (count - 2) becomes the add tile and position 6
            // (count - 1) the remove tile.
            if (position == getCount() - 2) {
                // 添加按钮
                viewHolder.mAvatarSdv.setImageResource(R.mipmap.ic_chat_group_member_add);
                // INVISIBLE rather than GONE keeps the name's space, so tiles stay the same height
                // as member cells.
                viewHolder.mNickNameTv.setVisibility(View.INVISIBLE);
            } else if (position == getCount() - 1) {
                // 减少按钮
                viewHolder.mAvatarSdv.setImageResource(R.mipmap.ic_chat_group_member_del);
                viewHolder.mNickNameTv.setVisibility(View.INVISIBLE);
            }
        } else if (showAdd) {
            if (position == getCount() - 1) {
                // 添加按钮
                viewHolder.mAvatarSdv.setImageResource(R.mipmap.ic_chat_group_member_add);
                viewHolder.mNickNameTv.setVisibility(View.INVISIBLE);
            }
        } else if (showDele) {
            if (position == getCount() - 1) {
                // 减少按钮
                viewHolder.mAvatarSdv.setImageResource(R.mipmap.ic_chat_group_member_del);
                viewHolder.mNickNameTv.setVisibility(View.INVISIBLE);
            }
        }
        return convertView;
    }

    /**
     * Caches the two child views so findViewById runs only once for each inflated cell.
     */
    private static class ViewHolder {
        /**
         * 用户头像
         */
        public ImageView mAvatarSdv;
        /**
         * 用户昵称
         */
        public TextView mNickNameTv;

    }
}
