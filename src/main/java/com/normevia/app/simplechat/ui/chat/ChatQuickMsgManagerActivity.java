/*
 * Lists the user's quick-reply messages and lets each one be edited, deleted or reordered. Edit
 * opens ChatQuickMsgAddActivity with the reply id, the text and the item as JSON. When that screen
 * saves, its tag-0 refresh event makes refreshQuickMsg reload the list. Delete and reorder go
 * through the presenter, which answers in deleteSuccess and moveSuccess. The title button switches
 * into a sort mode where drag is enabled, and its second press sends the new order.
 */
package com.normevia.app.simplechat.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.ui.chat.adapter.ChatQuickMsgManagerAdapter;
import com.normevia.app.simplechat.ui.chat.bean.ChatQuickMsgBean;
import com.normevia.app.simplechat.ui.chat.contract.ChatQuickMsgManagerContract;
import com.normevia.app.simplechat.ui.chat.event.ChatQuickMsgRefreshEvent;
import com.normevia.app.simplechat.ui.chat.presenter.ChatQuickMsgManagerPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 管理常用话
 */
public class ChatQuickMsgManagerActivity extends BaseActivity implements ChatQuickMsgManagerContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rv_quick_msg)
    RecyclerView rvQuickMsg;

    /**
     * The adapter and the drag callback both use this list, and the callback reorders it in place.
     */
    private List<ChatQuickMsgBean> quickMsgData;
    private ChatQuickMsgManagerAdapter quickAdapter;
    /**
     * Reply ids of delete requests still waiting for an answer, keyed by the row position given to
     * the presenter, which hands that position back to deleteSuccess.
     */
    private final Map<Integer, String> pendingDeleteIds = new HashMap<>();
    /**
     * True while sort mode is on; the title button's next press then saves the order instead of
     * entering the mode.
     */
    private boolean isMove = false;

    /**
     * Attached only in sort mode; rows move only up and down because the list uses a
     * LinearLayoutManager.
     */
    ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            int dragFlags = 0;
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;

            }
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView,
                              @NonNull RecyclerView.ViewHolder viewHolder,
                              @NonNull RecyclerView.ViewHolder target) {

            //获取拖动的position和目标position
            final int fromPosition = viewHolder.getAdapterPosition();
            final int toPosition = target.getAdapterPosition();
            // Adjacent swaps move the item step by step, so rows in between shift by one each,
            // which matches what notifyItemMoved shows.
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(quickMsgData, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(quickMsgData, i, i - 1);
                }
            }
            //移动数据
            quickAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Vibrates for 70 ms when a drag starts, not when it returns to idle.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(70);
            }
            super.onSelectedChanged(viewHolder, actionState);

        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // After the drop every row is rebound so click positions match quickMsgData.
            super.clearView(recyclerView, viewHolder);
            //默认选中后的背景色
            viewHolder.itemView.setBackgroundColor(0);

            //更新数据
            quickAdapter.notifyDataSetChanged();
        }

    });

    @Override
    public void initPresenter() {
        mPresenter = new ChatQuickMsgManagerPresenter();
    }

    @Override
    public void initView() {
        tvTitle.setText("管理常用语");
        tvTitleRight.setText("排序");
        quickMsgData = new ArrayList<>();
        quickAdapter = new ChatQuickMsgManagerAdapter(quickMsgData);
        rvQuickMsg.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvQuickMsg.setAdapter(quickAdapter);
    }

    @Override
    public void initData() {
        ((ChatQuickMsgManagerPresenter) mPresenter).getQuickMsgList(this);
        quickAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            int id = view.getId();
            if (id == R.id.tv_edit) {
                // The whole bean goes under INTENT_IMAGE_URL as JSON, and the add screen reads its
                // image list from it.
                startActivity(new Intent(this, ChatQuickMsgAddActivity.class).putExtra(ChatQuickMsgAddActivity.INTENT_ID, quickMsgData.get(i).getReply_id() + "")
                        .putExtra(ChatQuickMsgAddActivity.INTENT_CONTENT, quickMsgData.get(i).getMaincontent())
                        .putExtra(ChatQuickMsgAddActivity.INTENT_IMAGE_URL, new Gson().toJson(quickMsgData.get(i))));
            } else if (id == R.id.tv_delete) {
                // The id is recorded before the request so deleteSuccess can find the row by id
                // rather than by a position that may have changed.
                pendingDeleteIds.put(i, String.valueOf(quickMsgData.get(i).getReply_id()));
                ((ChatQuickMsgManagerPresenter) mPresenter).deleteChatQuickMsg(this, quickMsgData.get(i).getReply_id(), i);
            }
        });
    }

    @OnClick({R.id.tv_title_right})
    public void viewOnClick(View view) {
        int id = view.getId();
        // First press: enter sort mode, attach drag and call setIsLeft(false). Second press: send
        // the whole list in its current order. The mode ends only in moveSuccess, so it stays on
        // until that arrives.
        if (id == R.id.tv_title_right) {
//            排序生效
            if (!isMove) {
                tvTitleRight.setText("完成");
                helper.attachToRecyclerView(rvQuickMsg);
                quickAdapter.setIsLeft(false);
                isMove = true;
            } else {
                ((ChatQuickMsgManagerPresenter) mPresenter).moveChatQuickMsg(this, quickMsgData);
            }
        }
    }

    @Override
    public void quickMsgResult(List<ChatQuickMsgBean> data) {
        // Replaces the contents but keeps the same list instance, which the adapter and the drag
        // callback hold.
        try {
            quickMsgData.clear();
            quickMsgData.addAll(data);
            quickAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteSuccess(int pos) {
        showError("删除成功");
        // The row is looked up by the id recorded when the delete was requested.
        String replyId = pendingDeleteIds.remove(pos);
        int index = -1;
        for (int k = 0; k < quickMsgData.size(); k++) {
            if (String.valueOf(quickMsgData.get(k).getReply_id()).equals(replyId)) {
                index = k;
                break;
            }
        }
        if (index < 0) {
            return;
        }
        quickMsgData.remove(index);
        quickAdapter.notifyDataSetChanged();
        // Tag 1 carries the index the removed row had in this list.
        EventBus.getDefault().post(new ChatQuickMsgRefreshEvent(1, index));
    }

    @Override
    public void moveSuccess() {
        showError("排序成功");
        // Tag 3 announces the new order; sort mode is then left, drag is detached and the button
        // reads 排序 again.
        EventBus.getDefault().post(new ChatQuickMsgRefreshEvent(3, 0));
        isMove = false;
        helper.attachToRecyclerView(null);
        quickAdapter.setIsLeft(true);
        tvTitleRight.setText("排序");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshQuickMsg(ChatQuickMsgRefreshEvent refresh) {
        // Only tag 0, posted by the add screen after a save, triggers a reload; tags 1 and 3 come
        // from this screen and are ignored here.
        if (refresh.getTag() == 0) {
            ((ChatQuickMsgManagerPresenter) mPresenter).getQuickMsgList(this);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_chat_quick_msg_manager;
    }
}
