/*
 * Shows a paged list of saved chat items with pull-to-refresh and load-more, fed by
 * ChatCollectPresenter. A refresh asks for page 1 and replaces the list, while load-more asks for
 * the next page and appends. Tapping an item opens a dialog. Confirming it posts a
 * ChatCollectEvent on EventBus with the item's text, or downloads the item's image first and posts
 * the local file path. Deletion goes through the presenter, and deleteSuccess then removes the row
 * by its position.
 */
package com.normevia.app.simplechat.ui.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.ui.chat.adapter.ChatCollectAdapter;
import com.normevia.app.simplechat.ui.chat.bean.ChatCollectBean;
import com.normevia.app.simplechat.ui.chat.contract.ChatCollectContract;
import com.normevia.app.simplechat.ui.chat.dialog.ChatCollectDialog;
import com.normevia.app.simplechat.ui.chat.event.ChatCollectEvent;
import com.normevia.app.simplechat.ui.chat.presenter.ChatCollectPresenter;
import com.normevia.app.simplechat.util.empty.EmptyUtils;
import com.normevia.app.simplechat.util.log.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import eason.linyuzai.download.ELoad;
import eason.linyuzai.download.recycle.TaskRecycler;
import eason.linyuzai.download.task.DownloadTask;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 聊天收藏
 */
public class ChatCollectActivity extends BaseActivity implements ChatCollectContract.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.rv_collect)
    RecyclerView rvCollect;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * 收藏列表数据
     */
    private List<ChatCollectBean> collectData;
    /**
     * 聊天收藏适配器
     */
    private ChatCollectAdapter collectAdapter;
    /**
     * 当前加载页
     */
    private int page;
    /**
     * 是否是刷新
     */
    private boolean isRefresh = true;

    /**
     * Must run before initData, whose autoRefresh reaches the presenter through onRefresh.
     */
    @Override
    public void initPresenter() {
        mPresenter = new ChatCollectPresenter();
    }

    @Override
    public void initView() {
        tvTitle.setText("收藏");
        collectData = new ArrayList<>();
        // The adapter wraps collectData itself, so clearing, adding to or removing from that list
        // followed by notifyDataSetChanged updates the screen.
        collectAdapter = new ChatCollectAdapter(collectData);
        rvCollect.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvCollect.setAdapter(collectAdapter);
        smartRefresh.setOnRefreshListener(this);
        collectAdapter.setOnLoadMoreListener(this);
    }

    @Override
    public void initData() {
        // Starts the refresh that onRefresh turns into a page-1 request.
        smartRefresh.autoRefresh();
        collectAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.cons_content:
                    showCollectDialog(position);
                    break;
                case R.id.tv_delete:
                    ((ChatCollectPresenter) mPresenter).deleteChatCollect(ChatCollectActivity.this, collectData.get(position).getCollect_id(), position);
                    break;
            }
        });
        collectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

    }

    /**
     * 展示收藏弹窗
     *
     * @param pos 位置
     */
    private void showCollectDialog(int pos) {
        // Head and nickname come from this activity's intent, while the text and image come from
        // the tapped item. The dialog's callback supplies the remark.
        new ChatCollectDialog(this, getIntent().getStringExtra(INTENT_HEAD), getIntent().getStringExtra(INTENT_NICKNAME),
                collectData.get(pos).getCollectdetail(), collectData.get(pos).getCollectimage(), new ChatCollectDialog.OnChatCollectListener() {
            @Override
            public void sendCollect(String remark) {
                sendCollectMsg(pos, remark);
            }
        }).show();
    }

    /**
     * 发送收藏消息
     */
    private void sendCollectMsg(int pos, String remark) {
        // Text-only items are posted at once with a null file path. Items with an image go to the
        // download, and their event then carries only the file path and remark, not the detail
        // text.
        if (EmptyUtils.isEmpty(collectData.get(pos).getCollectimage())) {
            EventBus.getDefault().post(new ChatCollectEvent(collectData.get(pos).getCollectdetail(), null, remark));
            showError("发送成功");
            return;
        }
        downLoadChatImg(collectData.get(pos).getCollectimage(), remark);
    }

    /**
     * 下载聊天图片
     *
     * @param fileUrl 图片地址
     */
    private void downLoadChatImg(String fileUrl, String remark) {
        // The loading view is hidden only by the error and complete callbacks.
        showLoading();
        new ELoad.Builder(this).addDownloadTaskListener(new DownloadTask.DownloadTaskListener() {
            @Override
            public void onDownloadTaskPrepare(DownloadTask task, Observable<ResponseBody> response) {

            }

            @Override
            public void onDownloadTaskStart(DownloadTask task) {

            }

            @Override
            public void onDownloadTaskResume(DownloadTask task) {

            }

            @Override
            public void onDownloadTaskPause(DownloadTask task) {

            }

            @Override
            public void onDownloadTaskCancel(DownloadTask task) {

            }

            @Override
            public void onDownloadTaskReset(DownloadTask task) {

            }

            @Override
            public void onDownloadTaskError(DownloadTask task, Throwable e) {
                // On failure the error is logged and loading is hidden, and no event is posted.
                LogUtils.d("下载错误:" + e.getMessage());
                hideLoading();
            }

            @Override
            public void onDownloadTaskComplete(DownloadTask task) {
                // The completion work is run on the UI thread before it touches the loading view
                // or posts the event.
                ChatCollectActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Joins the task entity's directory and file name with a slash.
                        String filePath = task.getEntity().getFilePath() + "/" + task.getEntity().getFileName();
                        LogUtils.d("下载完成：" + filePath);
                        hideLoading();
                        EventBus.getDefault().post(new ChatCollectEvent(null, filePath, remark));
                        showError("发送成功");
                    }
                });
            }

            @Override
            public void onDownloadTaskRecycle(DownloadTask task, TaskRecycler recycler) {

            }

        }).build().url(fileUrl).create().start();
    }

    @Override
    public void collectListResult(List<ChatCollectBean> result) {
        // Stops both the refresh and load-more indicators, whichever one started the request.
        smartRefresh.finishRefresh();
        collectAdapter.loadMoreComplete();
        try {
            // A refresh replaces the list and a load-more appends to it.
            if (isRefresh) {
                collectData.clear();
            }
            collectData.addAll(result);
            collectAdapter.notifyDataSetChanged();
            // A page with fewer than 10 items is treated as the last one. For example, if page 3
            // returns 7 items, load-more is switched off.
            if (result.size() < 10) {
                collectAdapter.loadMoreEnd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail() {
        smartRefresh.finishRefresh();
        collectAdapter.loadMoreFail();
        // Undoes the increment from onLoadMoreRequested so a retry asks for the same page. If
        // going from page 2 to 3 fails, page returns to 2 and the next load-more requests 3 again.
        // A failed refresh keeps page at 1.
        if (!isRefresh && page > 1) {
            page--;
        }
    }

    @Override
    public void deleteSuccess(int pos) {
        // Removes by index, so pos must still point at the deleted item.
        collectData.remove(pos);
        collectAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number advances before the request, and onFail reverts it.
        page++;
        isRefresh = false;
        ((ChatCollectPresenter) mPresenter).getChatCollectList(ChatCollectActivity.this, page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets to the first page and marks the request as a refresh so the result clears the
        // list.
        page = 1;
        isRefresh = true;
        ((ChatCollectPresenter) mPresenter).getChatCollectList(ChatCollectActivity.this, page);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_chat_collect;
    }

    /**
     * Intent extra keys that showCollectDialog reads for the dialog's nickname and head.
     */
    public static final String INTENT_NICKNAME = "INTENT_NICKNAME";
    public static final String INTENT_HEAD = "INTENT_HEAD";
}
