/*
 * Shows a paged list of group-message records with pull-to-refresh and load-more, and lets the
 * user resend a record, clear all records or start a new group message. Both refresh and load-more
 * ask the presenter for a page through getGroupMessageList. The presenter answers through
 * groupMessageResult or onFail. The shared page and isRefresh fields tell those callbacks whether
 * to replace or append rows and whether to roll the page number back.
 */
package com.normevia.app.simplechat.ui.setting;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.ui.setting.adapter.GroupMessageListAdapter;
import com.normevia.app.simplechat.ui.setting.bean.GroupMessageListBean;
import com.normevia.app.simplechat.ui.setting.contract.GroupMessageListContract;
import com.normevia.app.simplechat.ui.setting.event.GroupMessageEvent;
import com.normevia.app.simplechat.ui.setting.presenter.GroupMessageListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupMessageListActivity extends BaseActivity implements GroupMessageListContract.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.rv_group_msg)
    RecyclerView rvGroupMsg;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_create)
    TextView tvCreate;

    private GroupMessageListAdapter messageListAdapter;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged; assigning a new list here would leave the adapter showing the old one.
     */
    private List<GroupMessageListBean> messageData;
    /**
     * A 1-based page number, set before each request and read again in onFail.
     */
    private int page = 1;
    /**
     * True when the pending request came from a refresh, false when it came from load-more.
     */
    private boolean isRefresh = true;

    @Override
    public int getLayout() {
        return R.layout.activity_group_message_list;
    }

    @Override
    public void initPresenter() {

        mPresenter = new GroupMessageListPresenter();
    }

    @Override
    public void initView() {

        tvTitle.setText("群发助手");
        ivTitleRight.setImageResource(R.mipmap.ic_icon_group_message_clear);

        messageData = new ArrayList<>();
        messageListAdapter = new GroupMessageListAdapter(messageData);
        rvGroupMsg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvGroupMsg.setAdapter(messageListAdapter);

        smartRefresh.setOnRefreshListener(this);
        messageListAdapter.setOnLoadMoreListener(this);
    }

    @Override
    public void initData() {

        // Triggers onRefresh through the listener set in initView, so the first page is loaded
        // here and initView must already have run.
        smartRefresh.autoRefresh();

        messageListAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            if (view.getId() == R.id.tv_resend) {

                // The position indexes messageData directly, which works because the adapter
                // shares that list.
                startActivity(new Intent(this, GroupMessageSendActivity.class)
                        .putExtra("INTENT_RESEND", messageData.get(position)));
            }
        });
    }

    @OnClick({R.id.iv_title_right, R.id.tv_create})
    public void viewOnClick(View view) {

        switch (view.getId()) {

            case R.id.iv_title_right:

                // Clearing happens only after the user confirms; the presenter reports success
                // through clearSuccess.
                showConfirmDialog("清空群发记录", "确认要清空群发记录吗", null,
                        () -> ((GroupMessageListPresenter) mPresenter).clearGroupMessage(this));

                break;
            case R.id.tv_create:

                startActivity(new Intent(this, GroupMsgFriendListActivity.class));
                break;
        }
    }

    @Override
    public void groupMessageResult(List<GroupMessageListBean> data) {

        // Both loading indicators are stopped first so neither stays active, whichever path issued
        // the request.
        smartRefresh.finishRefresh();
        messageListAdapter.loadMoreComplete();
        try {
            if (isRefresh) messageData.clear();
            messageData.addAll(data);
            messageListAdapter.notifyDataSetChanged();

            // A page shorter than 10 rows counts as the last one. For example, page 3 returning 4
            // rows disables load-more. A full page of 10 keeps it enabled, so the end is only
            // detected by a later short or empty page.
            if (data.size() < 10) {
                messageListAdapter.loadMoreEnd();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail() {

        smartRefresh.finishRefresh();
        // Undoes the increment made in onLoadMoreRequested so a retry asks for the same page. If
        // page 3 fails, page goes back to 2 and the next load-more requests 3 again. A failed
        // refresh leaves page at 1.
        if (!isRefresh && page > 1) page -= 1;
        messageListAdapter.loadMoreFail();
    }

    @Override
    public void clearSuccess() {

        messageData.clear();
        messageListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreRequested() {

        // The page is advanced before the request; onFail rolls it back if the request fails.
        page += 1;
        isRefresh = false;
        ((GroupMessageListPresenter) mPresenter).getGroupMessageList(this, page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        // Resetting to page 1 with isRefresh true makes groupMessageResult replace the list
        // instead of appending to it.
        page = 1;
        isRefresh = true;
        ((GroupMessageListPresenter) mPresenter).getGroupMessageList(this, page);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMessage(GroupMessageEvent messageEvent) {

        // Reloads from the first page through onRefresh on the main thread.
        smartRefresh.autoRefresh();
    }
}
