/*
 * Shows one chat conversation's messages in a RecyclerView inside a swipe-to-refresh layout, with
 * the adapter backed by the shared emMessageList. initEMConversation must run first: it looks up
 * the conversation, fills the list with the newest page and wires pull-to-refresh to loadMoreMsg,
 * which prepends older pages read from the local database. Later calls from the host either edit
 * the adapter directly (add, removeMessage, progressMessage) or rebuild the whole list through the
 * Handler (refresh, deleteMsg). deleteMsg removes older messages on a background thread and then
 * posts a rebuild message back to the Handler.
 */
package com.normevia.app.simplechat.chat.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseFragment;
import com.normevia.app.simplechat.chat.ChatUtil;
import com.normevia.app.simplechat.chat.adapter.ChatMessageAdapter;
import com.normevia.app.simplechat.chat.constant.ChatConstant;
import com.normevia.app.simplechat.chat.interfaces.OnChatMessageListener;
import com.normevia.app.simplechat.ui.group.bean.MembersBean;
import com.normevia.app.simplechat.ui.publicui.bean.HxUserInfoBean;
import com.normevia.app.simplechat.util.log.LogUtils;
import com.normevia.app.simplechat.util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChatMessageListView extends RelativeLayout {
    /**
     * Handler what codes. refresh() relies on a freshly obtained Message having what 0, which
     * routes it to HANDLER_MESSAGE_REFRESH_LIST.
     */
    private static final int HANDLER_MESSAGE_REFRESH_LIST = 0;
    private static final int HANDLER_SCROLL = 1;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rv_msg)
    RecyclerView rvMsg;

    private Context context;
    /**
     * Cleared once a database page comes back short or empty. While it is false, pull-to-refresh
     * only shows a toast and searchSuccess stops paging.
     */
    protected boolean haveMoreData = true;
    private EMConversation conversation;

    private ChatMessageAdapter messageAdapter;
    /**
     * Same list instance handed to the adapter in init, so clearing or filling it here changes
     * what the adapter shows once it is notified.
     */
    private List<EMMessage> emMessageList;
    private int chatType;
    private String userName;

    public ChatMessageListView(Context context) {
        super(context);
        init(context);
    }

    public ChatMessageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatMessageListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor runs this. Inflation and binding must come before rvMsg is touched,
     * because the bound fields are null until ButterKnife.bind runs.
     */
    private void init(Context context) {
        this.context = context;
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_chat_message_list, this);
        ButterKnife.bind(inflate);
        emMessageList = new ArrayList<>();
        messageAdapter = new ChatMessageAdapter(emMessageList);
        rvMsg.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rvMsg.setAdapter(messageAdapter);
        // When the list's bottom edge moves up (its height shrinks, for example when an on-screen
        // keyboard opens), scroll to the last item after layout so the newest message stays
        // visible.
        rvMsg.addOnLayoutChangeListener((v, left, top1, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (bottom < oldBottom) {
                rvMsg.post(() -> {
                    if (messageAdapter.getItemCount() > 0) {
                        rvMsg.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
                    }
                });
            }
        });
    }

    public void showLoading() {

    }

    public void updateMembers(Map<String, MembersBean> userInfoGroupMap) {
        messageAdapter.updateMembers(userInfoGroupMap);
    }

    /**
     * Must run before any method that reads conversation. With a null or empty userName, or with
     * no conversation under that key, it returns without touching the list.
     */
    public void initEMConversation(String userName, int chatType) {
        this.userName = userName;
        this.chatType = chatType;
        if (userName != null && !userName.isEmpty()) {
            //获取此会话的所有消息
            Log.d("msgsIdd", "initEMConversation:userName " + userName);
            Map<String, EMConversation> allConversations = EMClient.getInstance().chatManager().getAllConversations();
            Log.d("msgsIdd", "initEMConversation:size " + allConversations.size());
            // Conversations are looked up by userName alone here; chatType is used only for the
            // second lookup below.
            conversation = allConversations.get(userName);
            if (conversation == null) {
                return;
            }
            //当前消息不足20条时，从DB里加载更早的消息
            conversation.markAllMessagesAsRead();
            emMessageList.clear();
            final List<EMMessage> allMessages = conversation.getAllMessages();
            // This second message list only feeds the debug log of text bodies below; it is never
            // added to emMessageList.
            List<EMMessage> allMessages1 = EMClient.getInstance().chatManager()
                    .getConversation(userName, ChatUtil.getConversationType(chatType), true)
                    .getAllMessages();
            for (int i = 0; i < allMessages1.size(); i++) {
                if (allMessages1.get(i).getType() == EMMessage.Type.TXT) {
                    EMTextMessageBody txtBody = (EMTextMessageBody) allMessages1.get(i).getBody();
                    Log.d("msgsIdd", "msgsIdd:" + txtBody.getMessage());
                }
            }
            int messageNum = allMessages != null ? allMessages.size() : 0;
            // Tops up to one page only when memory holds fewer than a page and the database holds
            // more. Example: page size 20, 5 messages in memory and 50 in total asks for 15 older
            // ones before the oldest in-memory id. msgId stays null when memory is empty.
            if (messageNum < conversation.getAllMsgCount() && messageNum < ChatConstant.MESSAGE_PAGE_SIZE) {
                String msgId = null;
                if (allMessages != null && allMessages.size() > 0) {
                    msgId = allMessages.get(0).getMsgId();//这里其实就是获取当前聊天集合中最上去的消息，包括发出去的和接受的
                }
                // Older database rows go in first, so the final list reads oldest to newest once
                // the in-memory messages are appended after them.
                emMessageList.addAll(conversation.loadMoreMsgFromDB(msgId, ChatConstant.MESSAGE_PAGE_SIZE - messageNum));//20 - messageNum 加载更多消息的大小，也就是返回本次回调的消息数量
            }
            emMessageList.addAll(allMessages);
            LogUtils.getMethodName("initEMConversation");
            messageAdapter.notifyDataSetChanged();
            // Pull-to-refresh waits 500 ms, then keeps the spinner on while loadMoreMsg prepends
            // the next older page.
            swipeRefresh.setOnRefreshListener(() -> handler.postDelayed(() -> {
                swipeRefresh.setRefreshing(true);
                loadMoreMsg();
            }, 500));
            // Scrolls twice, now and again after 800 ms, so the list ends at the newest message
            // even if items lay out after this call.
            rvMsg.scrollToPosition(emMessageList.size() - 1);
            //延迟后再次滚动到底部
            rvMsg.postDelayed(new Runnable() {
                @Override
                public void run() {
                    rvMsg.scrollToPosition(emMessageList.size() - 1);
                }
            }, 800);
        }
    }

    /**
     * Pages backward from the oldest message the conversation holds in memory. A page shorter than
     * MESSAGE_PAGE_SIZE, or an empty one, marks the end of history. If loading throws, the spinner
     * stops and haveMoreData keeps its value. Every path turns the spinner off.
     */
    private void loadMoreMsg() {
        if (haveMoreData) {
            List<EMMessage> messages;
            try {
                messages = conversation.loadMoreMsgFromDB(conversation.getAllMessages().size() == 0 ? "" : conversation.getAllMessages().get(0).getMsgId(), ChatConstant.MESSAGE_PAGE_SIZE);
            } catch (Exception e1) {
                swipeRefresh.setRefreshing(false);
                return;
            }
            if (messages.size() > 0) {
                LogUtils.getMethodName("loadMoreMsg");
                // Inserted at index 0 so the older messages appear above the current ones.
                messageAdapter.addData(0, messages);
                if (messages.size() != ChatConstant.MESSAGE_PAGE_SIZE) {
                    haveMoreData = false;
                }
            } else {
                haveMoreData = false;
            }
        } else {
            ToastUtils.show("没有更多消息了");
        }
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Runs on a new thread and waits one second before reading. It loads every stored message
     * before startMsg and removes from the conversation each one whose time is strictly earlier.
     * It then posts what 1212, which rebuilds the list through refreshListUiBySendMsg. Calling
     * removeMessages first keeps at most one such rebuild pending.
     */
    public void deleteMsg(final BaseFragment baseFragment, final EMMessage startMsg) {
        Log.d("deleteMsg", "deleteMsg startMsg--> " + startMsg.getMsgTime());
        new Thread(() -> {
            try {
                Log.d("deleteMsg", "deleteMsg run--> ");
                Thread.sleep(1000);
                List<EMMessage> messages = conversation.loadMoreMsgFromDB(startMsg.getMsgId(), Integer.MAX_VALUE);
                if (messages != null && messages.size() > 0) {
                    for (int i = 0; i < messages.size(); i++) {
                        EMMessage message = messages.get(i);
                        if (startMsg.getMsgTime() > message.getMsgTime()) {
                            conversation.removeMessage(message.getMsgId());
                        }
                    }
                    handler.removeMessages(1212);
                    handler.sendEmptyMessage(1212);
                    LogUtils.getMethodName("deleteMsg");
                    // Removes the same message ids, taken from the first list, from the
                    // conversation fetched by userName and chat type. This happens only if that
                    // conversation also returns messages before startMsg.
                    EMConversation gpConversation =
                            EMClient.getInstance().chatManager()
                                    .getConversation(userName, ChatUtil.getConversationType(chatType), true);
                    final List<EMMessage> gpMessages = gpConversation.loadMoreMsgFromDB(startMsg.getMsgId(), Integer.MAX_VALUE);
                    if (gpMessages != null && gpMessages.size() > 0) {
                        for (int i = 0; i < messages.size(); i++) {
                            EMMessage message = messages.get(i);
                            if (startMsg.getMsgTime() > message.getMsgTime()) {
                                gpConversation.removeMessage(message.getMsgId());
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("deleteMsg", "deleteMsg catch--> " + e.getMessage());
            }
        }).start();
    }

    /**
     * Replaces the displayed list wholesale with the conversation's in-memory messages, marks them
     * read and jumps to the last item. conversation must already be set.
     */
    private void refreshListUiBySendMsg() {
        List<EMMessage> messages = conversation.getAllMessages();
        emMessageList.clear();
        emMessageList.addAll(messages);
        conversation.markAllMessagesAsRead();
        LogUtils.getMethodName("refreshListUiBySendMsg");
        messageAdapter.notifyDataSetChanged();
        rvMsg.scrollToPosition(messageAdapter.getItemCount() - 1);
    }

    /**
     * Codes 0 and 1212 both rebuild the list. Code 1 scrolls to the index carried in obj, which
     * searchSuccess boxes as an Integer.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == HANDLER_MESSAGE_REFRESH_LIST) {
                refreshListUiBySendMsg();
            } else if (msg.what == HANDLER_SCROLL){
                rvMsg.scrollToPosition((int) msg.obj);
            } else if (msg.what == 1212) {
                refreshListUiBySendMsg();
            }

        }
    };

    /**
     * Collapses bursts of calls. If a rebuild with what 0 is already queued, this call is dropped,
     * so only one rebuild runs for the burst.
     */
    public void refresh() {
        if (handler.hasMessages(HANDLER_MESSAGE_REFRESH_LIST)) {
            LogUtils.e("正在刷新列表，中断刷新");
            return;
        }
        Message msg = handler.obtainMessage();
        handler.sendMessage(msg);
        LogUtils.getMethodName("refresh");
    }

    /**
     * Matches by message id and removes only the first hit, through the adapter. Nothing happens
     * if the id is not shown.
     */
    public void removeMessage(EMMessage msg) {
        for (int i = 0; i < emMessageList.size(); i++) {
            if (emMessageList.get(i).getMsgId().equals(msg.getMsgId())) {
                messageAdapter.remove(i);
                return;
            }
        }
    }

    /**
     * Posted to rvMsg so it runs after pending layout. It appends the conversation's newest
     * in-memory message unless that message equals the last shown item. Failures inside the posted
     * block are only printed, while a failure in posting it falls back to a queued full refresh.
     */
    public void add() {
        try {
            rvMsg.post(() -> {
                try {
                    EMMessage emMessage = emMessageList.isEmpty() ? null : emMessageList.get(emMessageList.size() - 1);
                    EMMessage emMessage1 = conversation.getAllMessages().get(conversation.getAllMessages().size() - 1);
                    // The conversation's newest message is appended only when it differs from the
                    // last item already shown (or nothing is shown yet).
                    if (!emMessage1.equals(emMessage)) {
                        LogUtils.getMethodName("messageAdapter.addData(emMessage1)");
                        messageAdapter.addData(emMessage1);
                    }
                    LinearLayoutManager layoutManager = ((LinearLayoutManager) rvMsg.getLayoutManager());
                    int itemCount = messageAdapter.getItemCount();
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    // Number of items below the last visible one, counted after the append.
                    // Example: 30 items with last visible index 28 gives 1, so the list follows
                    // the new message; at index 25 it gives 4, and the user's position is kept.
                    int last = (itemCount  - 1) - lastVisibleItemPosition;
                    int scrollState = rvMsg.getScrollState();
                    LogUtils.d("SamChatList","totalNum:" + itemCount + " lastPos:" + lastVisibleItemPosition +"    changeSize:"+ last);
                    // Scrolls only when the list is idle, so an active drag or fling is not
                    // interrupted.
                    if (last <= 1 && scrollState == RecyclerView.SCROLL_STATE_IDLE){
                        rvMsg.scrollToPosition(messageAdapter.getItemCount() - 1);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            refresh();
        }
    }


    /**
     * Appends directly without the duplicate check add() makes, resets the file progress attribute
     * to a long 0, and scrolls to the new item.
     */
    public void add(EMMessage msg) {
        LogUtils.getMethodName("messageAdapter.addData");
        msg.setAttribute("EXTRA_CUSTOM_FILE_PROGRESS", 0l);
        messageAdapter.addData(msg);
        rvMsg.scrollToPosition(messageAdapter.getItemCount() - 1);
    }

    /**
     * Same as add(EMMessage), but also signals a full data change, so every row rebinds.
     */
    public void addNotif(EMMessage msg) {
        LogUtils.getMethodName("messageAdapter.addData");
        msg.setAttribute("EXTRA_CUSTOM_FILE_PROGRESS", 0l);
        messageAdapter.addData(msg);
        messageAdapter.notifyDataSetChanged();
        rvMsg.scrollToPosition(messageAdapter.getItemCount() - 1);
    }

    /**
     * Swaps in the updated message object at the first matching id. The "updataDownload" payload
     * lets the adapter rebind that row partially instead of fully.
     */
    public void progressMessage(EMMessage message) {
        for (int i = 0; i < messageAdapter.getData().size(); i++) {
            if (messageAdapter.getItem(i).getMsgId().equals(message.getMsgId())) {
                messageAdapter.getData().set(i, message);
                messageAdapter.notifyItemChanged(i, "updataDownload");
                break;
            }
        }
    }

    /**
     * On a hit, schedules a scroll to that index 300 ms later and returns true. Otherwise it loads
     * one more older page and recurses. It returns false when a page adds nothing or haveMoreData
     * is false. Each level adds a page, so recursion depth grows with how far back the message
     * lies.
     */
    public boolean searchSuccess(String msgId) {
        for (int i = 0; i < emMessageList.size(); i++) {
            if (emMessageList.get(i).getMsgId().equals(msgId)) {
                Message message = new Message();
                message.what = HANDLER_SCROLL;
                message.obj = i;
                handler.sendMessageDelayed(message,300);
                return true;
            }
        }

        if (haveMoreData) {
            int sizeBefore = messageAdapter.getData().size();
            loadMoreMsg();
            if (messageAdapter.getData().size() == sizeBefore) {
                return false;
            }
            return searchSuccess(msgId);
        } else {
            return false;
        }

    }

    public RecyclerView getRvMsg() {
        return rvMsg;
    }

    public SwipeRefreshLayout getSwipeRefresh() {
        return swipeRefresh;
    }

    public ChatMessageAdapter getMessageAdapter() {
        return messageAdapter;
    }

    /**
     * Returns the same list instance the adapter displays, so a caller that changes it must notify
     * the adapter.
     */
    public List<EMMessage> getEmMessageList() {
        return emMessageList;
    }

    /**
     * Delegates to the adapter, so the listener applies to every row the adapter binds.
     */
    public void setOnChatMessageListener(OnChatMessageListener onChatMessageListener) {
        messageAdapter.setOnChatMessageListener(onChatMessageListener);
    }

    public void setHxuserInfoBean(HxUserInfoBean hxuserInfoBean) {
        if (messageAdapter != null) {
            messageAdapter.setHxUserInfoBean(hxuserInfoBean);
        }
    }

    public void setIsSelectMore(boolean b) {
        messageAdapter.setIsSelectMore(b);
    }

    public void setCheckBoxList(List<Integer> list) {
        messageAdapter.setCheckBoxList(list);
    }
}
