/*
 * Shows the user's auto-greeting messages and lets them tick, edit, delete and reorder entries,
 * and turn the whole feature on or off. Taps on the list and the switch go to
 * SettingAutoSendMsgPresenter, which answers through the contract callbacks, and only those
 * callbacks change messageData and the screen's local state. Reordering has two phases: the title
 * button attaches the drag helper, and dragging edits messageData locally. A second press on the
 * title button sends the new order, and the mode ends only in moveSuccess. An AddAutoSendMsgEvent
 * triggers a reload of the list.
 */
package com.normevia.app.simplechat.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.ui.publicui.PublicRoundDialog;
import com.normevia.app.simplechat.ui.setting.adapter.SettingAutoSendMsgAdapter;
import com.normevia.app.simplechat.ui.setting.bean.AutoSendMessageBean;
import com.normevia.app.simplechat.ui.setting.contract.SettingAutoSendMsgContract;
import com.normevia.app.simplechat.ui.setting.event.AddAutoSendMsgEvent;
import com.normevia.app.simplechat.ui.setting.presenter.SettingAutoSendMsgPresenter;
import com.normevia.app.simplechat.util.UserInfoUtil;
import com.normevia.app.simplechat.util.sp.SPUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自动打招呼
 */
public class SettingAutoSendMsgActivity extends BaseActivity implements SettingAutoSendMsgContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.cons_title)
    ConstraintLayout consTitle;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.switch_auto_send_msg)
    Switch switchAutoSendMsg;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rv_auto_msg)
    RecyclerView rvAutoMsg;
    @BindView(R.id.tv_add_auto_msg)
    TextView tvAddAutoMsg;
    @BindView(R.id.tv_auto_send_msg)
    TextView tvAutoSendMsg;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    //是否允许移动
    private boolean isMove = false;

    /**
     * Created in initView and used by initData to set the row click listener, so initView has to
     * run before initData.
     */
    private SettingAutoSendMsgAdapter msgAdapter;
    /**
     * Changed only in place (clear, addAll, swap, remove), each followed by a notify call on
     * msgAdapter, which was built on this list.
     */
    private List<AutoSendMessageBean> messageData;
    //待删除条目：请求时的位置 -> host_id
    private final Map<Integer, String> pendingDeletes = new HashMap<>();

    //Switch是否允许点击
    private boolean isAutoChatReady = true;

    @Override
    public void initPresenter() {
        mPresenter = new SettingAutoSendMsgPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_setting_auto_send_msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        tvTitle.setText("自动打招呼");
        ivTitleRight.setImageResource(R.mipmap.ic_icon_setting_auto_send_msg);
        tvTitleRight.setText("排序");
        //获取是否开启自动打招呼
        if (UserInfoUtil.getUserAutoSendMessage() == 1) {
            switchAutoSendMsg.setChecked(true);
        }
        messageData = new ArrayList<>();
        msgAdapter = new SettingAutoSendMsgAdapter(messageData);
        rvAutoMsg.setLayoutManager(new LinearLayoutManager(this));
        rvAutoMsg.setAdapter(msgAdapter);
    }

    /**
     * Created once but attached to rvAutoMsg only while reorder mode is on (viewOnClick), and
     * detached again in moveSuccess. Dragging starts on a long press.
     */
    ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            //判断是GridView还是ListView
            int dragFlags = 0;
            // GridLayoutManager is a subclass of LinearLayoutManager, so it must be tested first;
            // this screen uses a LinearLayoutManager, which gives vertical drag only.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                dragFlags = ItemTouchHelper.DOWN | ItemTouchHelper.UP;
            }
            // Swipe flags are 0, so no swipe is started and onSwiped can stay empty.
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            //收集移动的初始位置和最终位置    即被拖拽的Item的旧位置，然后与它交换位置的目标Item的新位置
            int oldPosition = viewHolder.getAdapterPosition();
            int targetPosition = target.getAdapterPosition();

            //1.直接改变实体类的数据
            //判断移动的方向  上移和下移
            if (oldPosition < targetPosition) {
                // A move across several rows is done as adjacent swaps so that the rows in between
                // shift by one. For example, moving from 1 to 3 swaps (1,2) and then (2,3),
                // turning [A,B,C,D] into [A,C,D,B], which matches what notifyItemMoved tells the
                // adapter.
                for (int i = oldPosition; i < targetPosition; i++) {
                    Collections.swap(messageData, i, i + 1);
                }
            } else {
                // Mirror case for dragging upward: a move from 3 to 1 swaps (3,2) and then (2,1).
                for (int i = oldPosition; i > targetPosition; i--) {
                    Collections.swap(messageData, i, i - 1);
                }
            }
            //2.通过不同的方法更新界面数据
            msgAdapter.notifyItemMoved(oldPosition, targetPosition);
            // Returning true reports the move as applied, so the helper keeps tracking the dragged
            // view at its new position.
            return true;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Vibrates only when a drag becomes active, not when the item returns to idle.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                //1.获取系统震动服务
                Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);//震动70毫秒
                vib.vibrate(70);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // After the drop, the row background is cleared and every row is rebound, so the
            // positions handed to the child click listener match the reordered messageData.
            viewHolder.itemView.setBackgroundColor(0);
            msgAdapter.notifyDataSetChanged();
        }

        //当长按选中Item的时候开启长按拖拽我的功
        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

    });

    @Override
    public void initData() {

        ((SettingAutoSendMsgPresenter) mPresenter).getMessageSettingList(this, true);

        //点击事件
        msgAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_check_box:
                    // The row index goes to the presenter and comes back in updateItemSuccess or
                    // deleteSuccess. For updateItemSuccess the list must not change in between, or
                    // the callback hits a different row. deleteSuccess finds its row by host_id.
                    ((SettingAutoSendMsgPresenter) mPresenter).updateMessageItemSetting(this, messageData.get(position).getHost_id(), position);
                    break;
                case R.id.tv_edit:
                    // host_type 2 opens the image editor and also passes the image; every other
                    // type opens the text editor. The id is sent as a string.
                    if (messageData.get(position).getHost_type() == 2) {
                        startActivity(new Intent(this, AddAutoSendMsgImageActivity.class)
                                .putExtra("INTENT_ID", "" + messageData.get(position).getHost_id())
                                .putExtra("INTENT_CONTENT", messageData.get(position).getMaincontent())
                                .putExtra("INTENT_IMAGE", messageData.get(position).getHostimage()));
                    } else {
                        startActivity(new Intent(this, AddAutoSendMsgTextActivity.class)
                                .putExtra("INTENT_ID", "" + messageData.get(position).getHost_id())
                                .putExtra("INTENT_CONTENT", messageData.get(position).getMaincontent()));
                    }
                    break;
                case R.id.tv_delete:
                    // Stores the host_id under the row index used in the request, and
                    // deleteSuccess later looks it up by that index. A second delete on the same
                    // index before the first answer arrives overwrites the stored id.
                    pendingDeletes.put(position, "" + messageData.get(position).getHost_id());
                    ((SettingAutoSendMsgPresenter) mPresenter).deleteMessageSettingItem(this, messageData.get(position).getHost_id(), position);
                    break;
            }
        });

        //设置自动打招呼开关
        switchAutoSendMsg.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Drops changes while a request is in flight. This also swallows the programmatic
            // revert in updateAutoFail, because the flag is still false at that moment.
            if (!isAutoChatReady) {
                return;
            }
            // Cleared here and set back to true only by updateAutoSuccess or updateAutoFail.
            isAutoChatReady = false;
            if (isChecked) {
                ((SettingAutoSendMsgPresenter) mPresenter).updateAutoChat(this, "1");
            } else {
                ((SettingAutoSendMsgPresenter) mPresenter).updateAutoChat(this, "0");
            }
        });

    }

    @OnClick({R.id.tv_add_auto_msg, R.id.tv_title_right})
    public void viewOnClick(View v) {
        switch (v.getId()) {

            case R.id.tv_add_auto_msg://添加自动打招呼

                showAddDialog();

                break;
            case R.id.tv_title_right://设置右上角排序

                // The first press enters reorder mode. Later presses send the whole messageData in
                // its current order, and the mode stays on until moveSuccess, so pressing again
                // resends the order.
                if (!isMove) {
                    tvTitleRight.setText("完成");
                    helper.attachToRecyclerView(rvAutoMsg);
                    msgAdapter.setIsLeft(false);
                    isMove = true;
                } else {
                    ((SettingAutoSendMsgPresenter) mPresenter).moveMessageSetting(this, messageData);
                }

                break;

        }
    }

    private void showAddDialog() {
        List<String> addItemList = new ArrayList<>();
        addItemList.add("文字");
        addItemList.add("图文");
        // The callback matches on the item text, so the case labels must stay identical to the
        // strings added above.
        PublicRoundDialog addDialog = new PublicRoundDialog(this, "请选择", addItemList, (which, item) -> {
            switch (item) {
                case "文字":
                    startActivity(new Intent(this, AddAutoSendMsgTextActivity.class));
                    break;
                case "图文":
                    startActivity(new Intent(this, AddAutoSendMsgImageActivity.class));
                    break;
            }
        });
        addDialog.show();
    }

    @Override
    public void messageResult(List<AutoSendMessageBean> data) {
        // If an exception is thrown, for example when data is null, clear has already run, so the
        // list is left empty and the adapter is not notified.
        try {
            messageData.clear();
            messageData.addAll(data);
            msgAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateItemSuccess(int pos) {
        // Flips is_sel of the row at the index sent with the request: 1 becomes 0, and any other
        // value becomes 1.
        if (messageData.get(pos).getIs_sel() == 1) {
            messageData.get(pos).setIs_sel(0);
        } else {
            messageData.get(pos).setIs_sel(1);
        }
        msgAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteSuccess(int pos) {
        // remove both reads and clears the pending entry. A null result means no delete was
        // recorded for this index, so nothing is removed.
        String hostId = pendingDeletes.remove(pos);
        if (hostId == null) {
            return;
        }
        for (int i = 0; i < messageData.size(); i++) {
            // Rows are matched by host_id as a string, the same form stored when the delete was
            // requested. Matching by id rather than by index removes the correct row even if the
            // list was reordered in the meantime.
            if (hostId.equals("" + messageData.get(i).getHost_id())) {
                messageData.remove(i);
                break;
            }
        }
        msgAdapter.notifyDataSetChanged();
    }

    @Override
    public void moveSuccess() {
        isMove = false;
        // Detaching stops long-press dragging. The title text goes back to the sort label, so the
        // next press enters reorder mode again.
        helper.attachToRecyclerView(null);
        msgAdapter.setIsLeft(true);
        tvTitleRight.setText("排序");
    }

    @Override
    public void updateAutoSuccess() {
        isAutoChatReady = true;

        // Flips the stored USER_AUTO_SEND_MESSAGE value based on its current value rather than
        // reading the switch state.
        if (UserInfoUtil.getUserAutoSendMessage() == 1) {
            SPUtils.put(this, "USER_AUTO_SEND_MESSAGE", 0);
        } else {
            SPUtils.put(this, "USER_AUTO_SEND_MESSAGE", 1);
        }
    }

    @Override
    public void updateAutoFail() {
        //还原开关状态，此时不再触发请求
        switchAutoSendMsg.setChecked(!switchAutoSendMsg.isChecked());
        // Must run after the revert. If the flag were set first, the listener would treat the
        // revert as a new user change and send another request.
        isAutoChatReady = true;
    }

    /**
     * Delivered on the main thread and reloads the whole list, passing false instead of the true
     * used for the first load in initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMsgList(AddAutoSendMsgEvent event) {
        ((SettingAutoSendMsgPresenter) mPresenter).getMessageSettingList(this, false);
    }

}
