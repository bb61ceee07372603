/*
 * Shows the chat settings for one contact and carries out the actions chosen there. initView reads
 * the UserInfoBean passed in the intent and caches the contact's ids and names; initData uses that
 * bean, so it depends on initView having run first. initData seeds the notice and pin switches
 * from LitePal rows and then listens for user toggles: notice changes are written to LitePal, and
 * pin changes are posted as ChatTopEvent. The clear action shows a confirm dialog. On confirm, it
 * may notify the peer, clears the local conversation on a worker thread, and then returns to a
 * main-looper Handler that posts list refresh events.
 */
package com.normevia.app.simplechat.ui.chat;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.chat.ChatUtil;
import com.normevia.app.simplechat.ui.chat.db.ChatNoticeListDao;
import com.normevia.app.simplechat.ui.chat.event.ChatListRefreshEvent;
import com.normevia.app.simplechat.ui.chat.event.ChatMessageListRefreshEvent;
import com.normevia.app.simplechat.ui.chat.event.ChatSearchMsgEvent;
import com.normevia.app.simplechat.ui.home.dao.ChatTopDao;
import com.normevia.app.simplechat.ui.home.event.ChatTopEvent;
import com.normevia.app.simplechat.ui.publicui.ChatDoubleDeleteConfirmDialog;
import com.normevia.app.simplechat.ui.setting.ReportActivity;
import com.normevia.app.simplechat.ui.user.UserInfoActivity;
import com.normevia.app.simplechat.ui.user.bean.UserInfoBean;
import com.normevia.app.simplechat.util.KtUtils;
import com.normevia.app.simplechat.util.empty.EmptyUtils;
import com.normevia.app.simplechat.util.glide.GlideUtils;
import com.normevia.app.simplechat.view.imageview.RoundImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;

/**
 * 聊天设置
 */
public class ChatSettingActivity extends BaseActivity {

    /**
     * Each bound field is looked up by id in ChatSettingActivity_ViewBinding with
     * findRequiredView, so the layout must contain every one of these ids.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_to_top)
    TextView tvToTop;
    @BindView(R.id.switch_top)
    Switch switchTop;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.switch_notice)
    Switch switchNotice;
    @BindView(R.id.tv_search_content)
    TextView tvSearchContent;
    @BindView(R.id.tv_search_img)
    TextView tvSearchImg;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    /**
     * Set once in initView from the intent extra and read by nearly every later step, so a missing
     * extra fails as soon as initView dereferences it.
     */
    private UserInfoBean userInfoBean;
    /**
     * Message code that the worker thread sends when clearing finishes; the handler acts only on
     * this value.
     */
    private static final int HANDLER_DELETE = 0x01;
    // 接收人
    private int receiveId;
    /**
     * The nickname and remark name are cached for the peer delete-all message, where the remark
     * name is sent when it is not empty and the nickname otherwise.
     */
    private String receiveName;
    private String receiveRemarkName;
    // 环信id
    private String username;
    // 查询结果回填开关时为true，监听器此时不处理
    private boolean syncingSwitch;
    /**
     * Intent key for the Serializable UserInfoBean; a caller must supply it, because the screen
     * has no other source of the contact.
     */
    public static final String INTENT_USERINFO = "INTENT_USERINFO";

    @Override
    public int getLayout() {
        return R.layout.activity_chat_setting;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        tvTitle.setText("聊天设置");
        userInfoBean = (UserInfoBean) getIntent().getSerializableExtra(INTENT_USERINFO);
        GlideUtils.loadImg(this, userInfoBean.getAvatar(), ivHead);
        // The remark name wins over the nickname when it is non-empty; the same rule picks the
        // name in the clear dialog and the chat history intent.
        if (EmptyUtils.isNotEmpty(userInfoBean.getRemarks_name())) {
            tvNickName.setText(userInfoBean.getRemarks_name());
        } else {
            tvNickName.setText(userInfoBean.getNickname());
        }
        receiveId = userInfoBean.getMember_id();
        receiveName = userInfoBean.getNickname();
        receiveRemarkName = userInfoBean.getRemarks_name();
        username = userInfoBean.getHxusername();
    }

    @Override
    public void initData() {
        // 查询提示通知设置
        LitePal.where("userName=?", userInfoBean.getHxusername()).findAsync(ChatNoticeListDao.class).listen(new FindMultiCallback<ChatNoticeListDao>() {
            @Override
            public void onFinish(List<ChatNoticeListDao> list) {
                // The notice switch is turned on only when at least one row exists for this
                // username; an empty or null result leaves the switch as the layout sets it.
                if (list != null && list.size() > 0) {
                    // 开始通知开关邦定
                    syncingSwitch = true;
                    switchNotice.setChecked(true);
                    // setChecked calls the listener synchronously, so the flag is cleared right
                    // away to let later user toggles persist again.
                    syncingSwitch = false;
                }
            }
        });
        switchNotice.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (syncingSwitch) {
                return;
            }
            if (isChecked) {
                // Each switch-on saves a new row; switching off deletes every row for the
                // username, so repeated saves are all removed together.
                ChatNoticeListDao dao = new ChatNoticeListDao(userInfoBean.getHxusername());
                dao.save();
            } else {
                LitePal.deleteAll(ChatNoticeListDao.class, "userName=?", userInfoBean.getHxusername());
            }
        });
        // 查询置顶设置
        LitePal.where("userId=?", userInfoBean.getMember_id() + "").findAsync(ChatTopDao.class).listen(new FindMultiCallback<ChatTopDao>() {
            @Override
            public void onFinish(List<ChatTopDao> list) {
                if (list != null && list.size() > 0) {
                    syncingSwitch = true;
                    switchTop.setChecked(true);
                    syncingSwitch = false;
                }
            }
        });
        switchTop.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!syncingSwitch) {
                // This screen writes no ChatTopDao itself; it only posts the member id and the new
                // state for a subscriber to apply.
                EventBus.getDefault().post(new ChatTopEvent(userInfoBean.getMember_id(), isChecked));
            }
        });
    }

    /**
     * One method serves six views, and the binding class attaches a debounced listener to each of
     * them.
     */
    @OnClick({R.id.iv_head, R.id.tv_chat_history, R.id.tv_search_content, R.id.tv_search_img, R.id.tv_report, R.id.tv_clear})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                // The profile and report screens receive only the member id, while the two search
                // screens receive the whole bean.
                startActivity(new Intent(this, UserInfoActivity.class).putExtra("INTENT_USER_ID", userInfoBean.getMember_id()));
                break;
            case R.id.tv_chat_history:
                startActivity(new Intent(this, ChatHistoryActivity.class).putExtra("INTENT_NICKNAME", EmptyUtils.isNotEmpty(userInfoBean.getRemarks_name()) ? userInfoBean.getRemarks_name() : userInfoBean.getNickname()).putExtra("INTENT_USER_ID", userInfoBean.getMember_id()));
                break;
            case R.id.tv_search_content:
                startActivity(new Intent(this, ChatSearchMsgActivity.class).putExtra("INTENT_USERINFO", userInfoBean));
                break;
            case R.id.tv_search_img:
                startActivity(new Intent(this, ChatSearchImgActivity.class).putExtra("INTENT_USERINFO", userInfoBean));
                break;
            case R.id.tv_report:
                startActivity(new Intent(this, ReportActivity.class).putExtra("INTENT_USER_ID", userInfoBean.getMember_id()));
                break;
            case R.id.tv_clear:
                clearMessage();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchSuccess(ChatSearchMsgEvent event) {
        // Closes the settings screen whenever a ChatSearchMsgEvent is delivered to it.
        finish();
    }

    /**
     * 清空
     */
    private void clearMessage() {
        // Builds the confirm text from the display name; for example, a remark name "Amy" gives
        // the content "同时为Amy清空？".
        showConfirmDoubleDialog("是否确定清除聊天记录？", "同时为" + (EmptyUtils.isEmpty(userInfoBean.getRemarks_name()) ? userInfoBean.getNickname() : userInfoBean.getRemarks_name()) + "清空？", null);
    }

    /**
     * 判断是否同时为对方删除
     */
    private void showConfirmDoubleDialog(String title, String content, String clickContent) {
        ChatDoubleDeleteConfirmDialog dialog = new ChatDoubleDeleteConfirmDialog(true, this, title, content, clickContent, null);
        // Runs after the user confirms; dialog.doubleDel reports whether the user also chose to
        // clear the messages for the other side.
        dialog.setListener(() -> {
            // 会员检查可能弹窗，须在主线程
            if (dialog.doubleDel && !KtUtils.INSTANCE.showVipStatus("清空好友聊天记录需要开通会员权限！", this)) {
                // When the two-sided clear needs a membership the user lacks, nothing is cleared,
                // not even the local messages; a local-only clear skips the check.
                return;
            }
            // Sending the peer message and clearing the conversation run off the main thread, and
            // the result comes back through the handler.
            new Thread(() -> {
            // The peer is notified before the local clear. The arguments are the username, an
            // action string, 1, the receiver id and the display name.
            if (dialog.doubleDel) {
                // 给对方发送删除全部消息消息
                ChatUtil.getInstance().sendDeleteMessageUserAll(username, "singleUserDeleteAll", 1, receiveId, EmptyUtils.isEmpty(receiveRemarkName) ? receiveName : receiveRemarkName, null);
            }
            // 清空聊天记录
            EMClient.getInstance().chatManager().getConversation(username).clearAllMessages();
            // UI feedback and the refresh posts must happen on the main thread, so the worker only
            // signals completion here.
            handler.sendEmptyMessage(HANDLER_DELETE);
        }).start();
        });
        dialog.show();
    }

    // 消息处理
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == HANDLER_DELETE) {
                // 发送刷新事件
                EventBus.getDefault().post(new ChatMessageListRefreshEvent());
                // 刷新消息列表
                EventBus.getDefault().post(new ChatListRefreshEvent());
                // The success text is shown through showError, the only feedback call used here.
                showError("清除成功");
                hideLoading();
            }
        }
    };
}
