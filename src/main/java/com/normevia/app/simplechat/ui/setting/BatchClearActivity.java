/*
 * Offers three kinds of bulk clearing: moments (type 1), local chat history (type 2) and friends
 * (type 3). A button sets type and asks the presenter for that type's options, which come back to
 * clearListResult and are shown as a list dialog. After confirmation, type 2 deletes messages from
 * local conversations on a worker thread, which reports back through handler message 3. The other
 * types call the presenter's batchClear with the option's cancel id, and clearSuccess posts a
 * matching refresh event.
 */
package com.normevia.app.simplechat.ui.setting;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.chat.ChatUtil;
import com.normevia.app.simplechat.ui.chat.event.ChatListRefreshEvent;
import com.normevia.app.simplechat.ui.friend.event.AddFriendSuccessEvent;
import com.normevia.app.simplechat.ui.moment.event.MomentCreateEvent;
import com.normevia.app.simplechat.ui.publicui.PublicRoundDialog;
import com.normevia.app.simplechat.ui.setting.bean.BatchClearListBean;
import com.normevia.app.simplechat.ui.setting.contract.BatchClearContract;
import com.normevia.app.simplechat.ui.setting.presenter.BatchClearPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * class:批量清除
 **/
public class BatchClearActivity extends BaseActivity implements BatchClearContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    /**
     * Shared by the request and all later callbacks, so the last button tapped decides which
     * branch clear and clearSuccess take.
     */
    private int type = 1;
    @Override
    public int getLayout() {
        return R.layout.activity_batch_clear;
    }

    @Override
    public void initPresenter() {
        mPresenter = new BatchClearPresenter();
    }

    @Override
    public void initView() {
        tvTitle.setText("批量清除");
    }

    @Override
    public void initData() {

    }


    @OnClick({R.id.tv_chat_moment, R.id.tv_clear_chat, R.id.tv_clear_friend})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_chat_moment:
                type = 1;
                ((BatchClearPresenter)mPresenter).getBatchClearList(this, type);
                break;
            case R.id.tv_clear_chat:
                type = 2;
                ((BatchClearPresenter)mPresenter).getBatchClearList(this, type);
                break;
            case R.id.tv_clear_friend:
                type = 3;
                ((BatchClearPresenter)mPresenter).getBatchClearList(this, type);
                break;
            default:
                break;
        }
    }


    @Override
    public void clearSuccess() {
        if (type == 1){
            EventBus.getDefault().post(new MomentCreateEvent());
        }
        if (type == 3){
            EventBus.getDefault().post(new AddFriendSuccessEvent());
        }
        showError("清除成功");
    }

    @Override
    public void clearListResult(List<BatchClearListBean> result) {
        try {
            List<String> datas =new ArrayList<>();
            for (BatchClearListBean bean :result){
                datas.add(bean.getName());
            }
            // Dialog rows are built in the same order as result, so position indexes straight back
            // into result.
            PublicRoundDialog pubDialog=new PublicRoundDialog(this, "提示", datas, (position,item) -> {
                clear(result.get(position));
            });
            pubDialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void clear(BatchClearListBean bean) {
        // Nothing is cleared until the user confirms, because the deletion cannot be undone.
        showConfirmDialog("提示", "删除后无法恢复，请慎重操作", "确定", () -> {
            if (type == 2){
                clearChat(bean);
            }else {
                ((BatchClearPresenter)mPresenter).batchClear(this, bean.getCancel_id());
            }
        });
    }

    /**
     * 清除聊天
     */
    private Thread thread;

    /**
     * Clearing runs off the main thread, and the loading indicator stays up until the handler's
     * message arrives.
     */
    private void clearChat(BatchClearListBean bean) {
        showLoading();
        thread = new Thread(() -> clearChatMsg(bean));
        thread.start();
    }

    private void clearChatMsg(BatchClearListBean bean) {
        List<EMConversation> conversations = ChatUtil.getInstance().loadConversationList();
        for (EMConversation conversation : conversations) {
            // A duration of 1 clears every message in each conversation. Any other value is a
            // number of days: messages from time 0 up to that many days ago are removed one by
            // one.
            if (bean.getDuration() == 1) {
                conversation.clearAllMessages();
            } else {
                // For a duration of 7 the cutoff is now minus 7 × 86,400,000 = 604,800,000 ms. The
                // 24L keeps the product in long arithmetic so large durations do not overflow int.
                List<EMMessage> messages = conversation.searchMsgFromDB(
                        0,
                        System.currentTimeMillis() - bean.getDuration() * 24L * 60 * 60 * 1000,
                        Integer.MAX_VALUE);
                for (EMMessage message : messages) {
                    conversation.removeMessage(message.getMsgId());
                }
            }
        }
        // the activity may have been destroyed while clearing
        Handler handler = this.handler;
        if (handler != null) {
            handler.sendEmptyMessage(3);
        }
    }


    /**
     * Created during construction on the main thread, so its messages run there and may touch
     * views.
     */
    private volatile Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The null check skips the UI work if the activity was destroyed after the message was
            // queued.
            if (msg.what == 3 && handler != null) {
                EventBus.getDefault().post(new ChatListRefreshEvent());
                hideLoading();
                showError("清除成功");
            }

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the reference is dropped; a running worker still finishes, but it finds handler
        // null and skips the callback.
        thread = null;
        if (handler != null) {
            // Pending message 3 is removed so the toast and loading changes never reach a
            // destroyed activity.
            handler.removeMessages(3);
            handler = null;
        }
    }

}
