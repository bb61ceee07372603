/*
 * Binds each FriendBean as a header row that holds its own vertical nested list. The nested list
 * shows label rows through FriendLableListAdapter when the bean has a label list, and member rows
 * through FriendContentAdapter otherwise. Each bind builds a fresh backing list and nested
 * adapters, then fills the list and notifies it, so a recycled row never keeps another row's data.
 * Taps in the nested list are reported through OnFriendListItemOnClickListener with the outer row
 * position, read when the tap happens, and the inner position.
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
import com.normevia.app.simplechat.ui.friend.bean.FriendLableListBean;
import com.normevia.app.simplechat.util.empty.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class FriendAdapter extends BaseQuickAdapter<FriendBean, BaseViewHolder> {

    /**
     * Passed to every nested FriendContentAdapter, which shows check boxes only when this is 1.
     * The one-argument constructor leaves it 0.
     */
    private int tag;

    public FriendAdapter(List<FriendBean> data) {
        super(R.layout.rv_item_friend_header, data);
    }

    public FriendAdapter(List<FriendBean> data, int tag) {
        super(R.layout.rv_item_friend_header, data);
        this.tag = tag;
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendBean item) {
        TextView tvHeader = helper.getView(R.id.tv_header);
        RecyclerView rvContent = helper.getView(R.id.rv_friend_content);
        List<FriendCityBean> dataList = new ArrayList<>();
        List<FriendLableListBean> dataList02 = new ArrayList<>();
        FriendContentAdapter adapter = new FriendContentAdapter(dataList, tag);
        // Label rows are built with the menu off, so swiping is disabled and each row shows its
        // check box.
        FriendLableListAdapter adapter02 = new FriendLableListAdapter(dataList02, false);
        rvContent.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        if (item != null && item.getLableList() != null) {
            //好友标签
            rvContent.setAdapter(adapter02);
            // Label taps report member id 0 and a null bean, so the receiver can tell a label tap
            // from a member tap by these arguments.
            adapter02.setOnItemChildClickListener((bqAdapter, view, position) -> {
                switch (view.getId()) {
                    case R.id.cons_content:
                        if (listener != null) {
                            listener.itemOnClick(helper.getAdapterPosition(), position, 0, null);
                        }
                        break;
                }
            });
        } else {
            rvContent.setAdapter(adapter);
            adapter.setOnItemClickListener((bqAdapter, view, position) -> {
                if (listener != null) {
                    listener.itemOnClick(helper.getAdapterPosition(), position, dataList.get(position).getMember_id(), dataList.get(position));
                }
            });
        }
        // There are three cases. A non-empty name with at least one city entry shows the header
        // and fills whichever nested list was chosen above. A non-null label list shows both views
        // even when the city list is empty. Anything else hides the header and the nested list.
        // For example, a bean named "A" with two city entries and no label list shows header "A"
        // over two member rows.
        if (item != null && !EmptyUtils.isEmpty(item.getName()) && item.getCity() != null && item.getCity().size() > 0) {
            tvHeader.setVisibility(View.VISIBLE);
            rvContent.setVisibility(View.VISIBLE);
            tvHeader.setText(item.getName());
            if (item != null && item.getLableList() != null) {
                dataList02.addAll(item.getLableList());
                adapter02.notifyDataSetChanged();
            } else {
                dataList.addAll(item.getCity());
                adapter.notifyDataSetChanged();
            }
        } else if (item != null && item.getLableList() != null) {
            tvHeader.setVisibility(View.VISIBLE);
            rvContent.setVisibility(View.VISIBLE);
            tvHeader.setText(item.getName());
            dataList02.addAll(item.getLableList());
            adapter02.notifyDataSetChanged();
        } else {
            tvHeader.setVisibility(View.GONE);
            rvContent.setVisibility(View.GONE);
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
