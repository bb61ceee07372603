/*
 * Binds each FriendBean as a header over a nested list of its members, built fresh on every bind
 * from the bean's city list. The nested FriendLableInfoContentAdapter registers its delete button
 * for child clicks. This adapter forwards each delete tap to OnDeleteListener with the outer row
 * position and the member's position inside the group, both read when the tap happens.
 */
package com.normevia.app.simplechat.ui.friend.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.friend.bean.FriendBean;
import com.normevia.app.simplechat.ui.friend.bean.FriendCityBean;
import com.normevia.app.simplechat.util.empty.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class FriendLableInfoAdapter extends BaseQuickAdapter<FriendBean, BaseViewHolder> {

    public FriendLableInfoAdapter(List<FriendBean> data) {
        super(R.layout.rv_item_friend_lable_info_header, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendBean item) {
        TextView tvHeader = helper.getView(R.id.tv_header);
        RecyclerView rvContent = helper.getView(R.id.rv_content);
        List<FriendCityBean> dataList = new ArrayList<>();
        FriendLableInfoContentAdapter adapter = new FriendLableInfoContentAdapter(dataList);
        rvContent.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvContent.setAdapter(adapter);
        // Only taps on tv_delete are forwarded, and nothing happens if no delete listener has been
        // set.
        adapter.setOnItemChildClickListener((bqAdapter, view, position) -> {
            if (view.getId() == R.id.tv_delete) {
                if (onDeleteListener != null) {
                    onDeleteListener.delete(helper.getAdapterPosition(), position);
                }
            }
        });
        // The group shows only when it has a non-empty name and at least one member. A null bean,
        // a blank name, or a null or empty city list hides both the header and the list.
        if (item != null && !EmptyUtils.isEmpty(item.getName()) && item.getCity() != null && item.getCity().size() > 0) {
            tvHeader.setVisibility(View.VISIBLE);
            rvContent.setVisibility(View.VISIBLE);
            tvHeader.setText(item.getName());
            dataList.addAll(item.getCity());
            adapter.notifyDataSetChanged();
        } else {
            tvHeader.setVisibility(View.GONE);
            rvContent.setVisibility(View.GONE);
        }
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    private OnDeleteListener onDeleteListener;

    public interface OnDeleteListener {
        void delete(int group, int position);
    }
}
