/*
 * Binds each FriendBean as a row that always shows a nested list of its members, rebuilt on every
 * bind. Member taps are reported with the outer and inner positions, the member id and the bean.
 * Optional headers group consecutive rows: a row's header appears only when it is the first row or
 * its name differs from the row above.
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

import java.util.ArrayList;
import java.util.List;

public class NewFriendAdapter extends BaseQuickAdapter<FriendBean, BaseViewHolder> {

    private boolean isShowHeader = false;
    private int tag;

    public NewFriendAdapter(List<FriendBean> data) {
        super(R.layout.rv_item_friend_header, data);
    }

    public NewFriendAdapter(List<FriendBean> data, int tag) {
        super(R.layout.rv_item_friend_header, data);
        this.tag = tag;
    }

    /**
     * Takes effect the next time rows are bound; it does not refresh rows on its own.
     */
    public void setShowHeader(boolean isShowHeader) {
        this.isShowHeader = isShowHeader;
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendBean item) {
        TextView tvHeader = helper.getView(R.id.tv_header);
        RecyclerView rvContent = helper.getView(R.id.rv_friend_content);
        List<FriendCityBean> dataList = new ArrayList<>();
        // tag is passed on as in FriendAdapter; a value of 1 shows selection check boxes in the
        // member rows.
        FriendContentAdapter adapter = new FriendContentAdapter(dataList, tag);
        rvContent.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener((bqAdapter, view, position) -> {
            if (listener != null) {
                listener.itemOnClick(helper.getAdapterPosition(), position, dataList.get(position).getMember_id(), dataList.get(position));
            }
        });
        rvContent.setVisibility(View.VISIBLE);
        dataList.addAll(item.getCity());
        tvHeader.setText(item.getName());
        if (isShowHeader) {
            // A position of 0, or -1 when the holder has no position, counts as the first row. For
            // names A, A, B, headers appear on rows 0 and 2 only.
            if (helper.getAdapterPosition() <= 0) {
                tvHeader.setVisibility(View.VISIBLE);
            } else {
                tvHeader.setVisibility(getData().get(helper.getAdapterPosition() - 1).getName().equals(item.getName()) ? View.GONE : View.VISIBLE);
            }
        } else {
            tvHeader.setVisibility(View.GONE);
        }
    }

    public void setOnFriendListItemOnClickListener(OnFriendListItemOnClickListener listener) {
        this.listener = listener;
    }

    private OnFriendListItemOnClickListener listener;

    public interface OnFriendListItemOnClickListener {
        void itemOnClick(int groupPositon, int childPosition, int member_id, FriendCityBean cityBean);
    }
}
