/*
 * Shows a paged list of new-message notifications for moments, with pull-to-refresh, load-more and
 * a clear-all action. initData triggers an automatic refresh, and onRefresh and
 * onLoadMoreRequested set the shared page and isRefresh fields before asking NewMessagePresenter
 * for a page. The presenter answers through messageResult or onFail. messageResult replaces or
 * extends messageData, the same list the adapter renders. Clearing goes through a confirm dialog,
 * then the presenter, then clearSuccess; tapping a row opens the moment and tapping an avatar
 * opens the user.
 */
package com.normevia.app.simplechat.ui.moment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.ui.moment.adapter.NewMessageAdapter;
import com.normevia.app.simplechat.ui.moment.bean.NewMessageListBean;
import com.normevia.app.simplechat.ui.moment.contract.NewMessageContract;
import com.normevia.app.simplechat.ui.moment.presenter.NewMessagePresenter;
import com.normevia.app.simplechat.ui.user.UserInfoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：新消息
 */
public class NewMessageActivity extends BaseActivity implements NewMessageContract.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rv_new_msg)
    RecyclerView rvNewMsg;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_null)
    LinearLayout llNull;

    /**
     * Tells messageResult and onFail whether the pending request was a refresh (replace rows, page
     * stays) or a load-more (append rows, page rolls back on failure).
     */
    private boolean isRefresh = true;
    private int page = 1;
    private List<NewMessageListBean> messageData;

    private NewMessageAdapter messageAdapter;



    @Override
    public int getLayout() {
        return R.layout.activity_new_message;
    }

    @Override
    public void initPresenter() {
        mPresenter = new NewMessagePresenter();
    }

    @Override
    public void initView() {
        tvTitle.setText("我的消息");
        tvTitleRight.setText("清空");
        tvTitleRight.setTextColor(getResources().getColor(R.color.color_575B61));
        // The adapter is given this list by reference; later code clears and fills it in place and
        // then calls notifyDataSetChanged, so it must not be reassigned.
        messageData = new ArrayList<NewMessageListBean>();
        messageAdapter = new NewMessageAdapter(messageData);
        rvNewMsg.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false));
        rvNewMsg.setAdapter(messageAdapter);
        smartRefresh.setOnRefreshListener(this);
        messageAdapter.setOnLoadMoreListener(this);
        messageAdapter.setOnItemChildClickListener(this);
        messageAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // autoRefresh ends up in onRefresh, which loads page 1.
        smartRefresh.autoRefresh();
    }

    @OnClick(R.id.tv_title_right)
    public void viewOnClick(View view) {
        if (view.getId() == R.id.tv_title_right){
            clearMsg();
        }
    }
    private void clearMsg() {
        // Confirmation is only asked for when rows exist; with a null or empty list a toast is
        // shown and the presenter is never called.
        if (messageData != null && messageData.size() > 0) {
            showConfirmDialog("提示", "确认清空吗？清空后不可恢复", null,
                    () -> {

                        ((NewMessagePresenter) mPresenter).clearNewMessageList(this);

                    });
        } else {
            showError("暂时没有新消息可以清空");
        }

    }
    @Override
    public void messageResult(List<NewMessageListBean> data) {
        // Both the refresh and the load-more indicator are stopped, whichever one started the
        // request.
        smartRefresh.finishRefresh();
        messageAdapter.loadMoreComplete();
        try {
            if (isRefresh) {
                this.messageData.clear();
            }
            this.messageData.addAll(data);
            // A page shorter than 10 items is taken as the last one: 7 items stops further
            // load-more, exactly 10 keeps it enabled.
            if (data.size() < 10) {
                messageAdapter.loadMoreEnd();
            }
            messageAdapter.notifyDataSetChanged();
            // The placeholder follows the accumulated list, so an empty load-more page keeps
            // earlier rows visible.
            if (messageData != null && messageData.size() > 0) {
                llNull.setVisibility(View.GONE);
            } else {
                llNull.setVisibility(View.VISIBLE);

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onFail() {
        smartRefresh.finishRefresh();
        messageAdapter.loadMoreFail();
        // A failed load-more rolls page back so the next attempt asks for the same page: page 3
        // fails, page becomes 2, the next load-more requests 3 again.
        if (!isRefresh) {
            page--;
        }

    }

    @Override
    public void clearSuccess() {
        showError("清空成功");
        // The local list is emptied only after the presenter reports success.
        messageData.clear();
        messageAdapter.notifyDataSetChanged();
        llNull.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadMoreRequested() {
        isRefresh = false;
        page++;
        ((NewMessagePresenter) mPresenter).getNewMessageList(this, page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        page = 1;
        ((NewMessagePresenter) mPresenter).getNewMessageList(this, page);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        if (view.getId() == R.id.iv_head) {
            // position indexes messageData directly; the avatar opens that message's member
            // profile.
            this.startActivity(new Intent(this, UserInfoActivity.class)
                    .putExtra("INTENT_USER_ID", messageData.get(position).getMember_id()));
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


        // A whole-row tap opens the moment the notification refers to, by its dynamic id.
        this.startActivity(new Intent(this, MomentInfoActivity.class)
                .putExtra("INTENT_MOMENT_ID", messageData.get(position).getDynamic_id()));

    }
}
