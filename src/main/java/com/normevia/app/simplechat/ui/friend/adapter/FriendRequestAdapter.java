/*
 * Binds each FriendRequestBean as a header, taken from getOne, over a nested list of the requests
 * in getOne_data. Each bind creates a fresh backing list and nested adapter. Tapping a request
 * opens a screen for that member. Tapping its send button calls the registered
 * OnAgreeFriendRequestListener with the outer position, the inner position and the request's buddy
 * id.
 */
package com.normevia.app.simplechat.ui.friend.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.friend.bean.FriendRequestBean;
import com.normevia.app.simplechat.ui.home.AddFriendActivity;
import com.normevia.app.simplechat.ui.user.UserInfoActivity;
import com.normevia.app.simplechat.util.empty.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class FriendRequestAdapter extends BaseQuickAdapter<FriendRequestBean, BaseViewHolder> {

    public FriendRequestAdapter(List<FriendRequestBean> data) {
        super(R.layout.rv_item_friend_request_header, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendRequestBean item) {
        TextView tvHeader = helper.getView(R.id.tv_header);
        RecyclerView rvContent = helper.getView(R.id.rv_content);
        // Both click lambdas capture this list, so the positions they receive index the same list
        // the nested adapter shows.
        List<FriendRequestBean.OneDataBean> dataList = new ArrayList<>();
        FriendRequestContentAdapter adapter = new FriendRequestContentAdapter(dataList);
        rvContent.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener((bqAdapter, view, position) -> {
            // State 1 opens UserInfoActivity. Every other state, such as 0, -1 or -2, opens
            // AddFriendActivity. Both receive the member id under INTENT_USER_ID.
            if (dataList.get(position).getState() == 1) {
                mContext.startActivity(new Intent(mContext, UserInfoActivity.class).putExtra("INTENT_USER_ID", dataList.get(position).getMember_id()));
            } else {
                mContext.startActivity(new Intent(mContext, AddFriendActivity.class).putExtra("INTENT_USER_ID", dataList.get(position).getMember_id()));
            }
        });
        adapter.setOnItemChildClickListener((bqAdapter, view, position) -> {
            switch (view.getId()) {
                case R.id.btn_send:
                    // The listener is called without a null check, so
                    // setOnAgreeFriendRequestListener must run before any send button can be
                    // tapped.
                    listener.agree(helper.getAdapterPosition(), position, dataList.get(position).getBuddy_id());
                    break;
            }
        });
        // A group shows only when it has non-empty header text and at least one request; otherwise
        // the header and list are hidden.
        if (item != null && !EmptyUtils.isEmpty(item.getOne()) && item.getOne_data() != null && item.getOne_data().size() > 0) {
            tvHeader.setVisibility(View.VISIBLE);
            rvContent.setVisibility(View.VISIBLE);
            tvHeader.setText(item.getOne());
            dataList.addAll(item.getOne_data());
            adapter.notifyDataSetChanged();
        } else {
            tvHeader.setVisibility(View.GONE);
            rvContent.setVisibility(View.GONE);
        }
    }

    public void setOnAgreeFriendRequestListener(OnAgreeFriendRequestListener listener) {
        this.listener = listener;
    }

    private OnAgreeFriendRequestListener listener;

    public interface OnAgreeFriendRequestListener {
        void agree(int groupPositon, int childPosition, int buddyId);
    }
}
