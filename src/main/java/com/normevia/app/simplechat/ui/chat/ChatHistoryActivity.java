/*
 * Shows one friend's chat history in a list, with pages fetched through ChatHistoryPresenter,
 * which reports back through historyResult or onFail. initData asks for the newest page. Each
 * pull-to-refresh asks for the page older than the top record and places it above the list.
 * Tapping an image opens it in the full-screen ImageViewer, which also sees key events before the
 * activity does.
 */
package com.normevia.app.simplechat.ui.chat;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.ui.chat.adapter.ChatHistoryAdapter;
import com.normevia.app.simplechat.ui.chat.bean.ChatHistoryBean;
import com.normevia.app.simplechat.ui.chat.contract.ChatHistoryContract;
import com.normevia.app.simplechat.ui.chat.presenter.ChatHistoryPresenter;
import com.normevia.app.simplechat.view.autogridview.PhotoLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import indi.liyi.viewer.ImageViewer;

/**
 * 聊天记录: the history with one friend kept on the server (api/news/news_records). A page is
 * asked for with the msg_id of the oldest record shown ("" for the newest page); pulling down
 * loads the page before it.
 */
public class ChatHistoryActivity extends BaseActivity implements ChatHistoryContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.imageViewer)
    ImageViewer imageViewer;

    /**
     * Taken from the intent and defaulting to 0 when it is missing; it is sent with every history
     * request.
     */
    private int userId;
    /**
     * The adapter holds this same list, so every change must be followed by a notify. Index 0 is
     * always the oldest record loaded.
     */
    private List<ChatHistoryBean> historyData;
    private ChatHistoryAdapter historyAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_chat_history;
    }

    @Override
    public void initPresenter() {
        mPresenter = new ChatHistoryPresenter();
    }

    @Override
    public void initView() {
        tvTitle.setText(getIntent().getStringExtra("INTENT_NICKNAME"));
        userId = getIntent().getIntExtra("INTENT_USER_ID", 0);
        imageViewer.imageLoader(new PhotoLoader());
        historyData = new ArrayList<>();
        historyAdapter = new ChatHistoryAdapter(historyData);
        rvHistory.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvHistory.setAdapter(historyAdapter);
        // The viewer gets a one-item list holding the tapped url and opens at index 0.
        historyAdapter.setOnImageOnClickListener((position, url) -> {
            List<Object> data = new ArrayList<>();
            data.add(url);
            imageViewer.overlayStatusBar(true).imageData(data).watch(0);
        });
        swipeRefresh.setOnRefreshListener(() -> {
            // With nothing loaded, "" asks for the newest page. Otherwise the oldest record's
            // msg_id is the cursor for the page before it.
            if (historyData.isEmpty()) {
                ((ChatHistoryPresenter) mPresenter).getChatHistory(this, userId, "", false);
            } else {
                ((ChatHistoryPresenter) mPresenter).getChatHistory(this, userId, historyData.get(0).getMsg_id(), false);
            }
        });
    }

    @Override
    public void initData() {
        ((ChatHistoryPresenter) mPresenter).getChatHistory(this, userId, "", true);
    }

    /**
     * A page comes newest first; it is put above the records shown, oldest at the top.
     */
    @Override
    public void historyResult(List<ChatHistoryBean> data) {
        swipeRefresh.setRefreshing(false);
        // An empty page shows a toast only when records are already shown, meaning a pull found
        // nothing older. A first load with no history stays silent.
        if (data == null || data.isEmpty()) {
            if (!historyData.isEmpty()) {
                showToast("没有更多聊天记录了");
            }
            return;
        }
        // Read before the insert, because afterwards the list is never empty.
        boolean first = historyData.isEmpty();
        // The page is copied so that reversing it leaves the presenter's list unchanged.
        List<ChatHistoryBean> page = new ArrayList<>(data);
        Collections.reverse(page);
        // For example, a page [c, b, a] becomes [a, b, c], and with [d, e] already shown the list
        // becomes [a, b, c, d, e].
        historyData.addAll(0, page);
        historyAdapter.notifyDataSetChanged();
        if (first) {
            // Only the first page jumps to the bottom, where the newest record is.
            rvHistory.scrollToPosition(historyData.size() - 1);
        }
    }

    @Override
    public void onFail() {
        // A failure only stops the spinner. The records already shown stay, and a pull retries
        // with the same cursor.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If the viewer consumes the key, the activity never handles it.
        if (imageViewer.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
