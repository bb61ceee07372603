/*
 * Shows the image messages of one chat conversation grouped into month sections, and lets the user
 * pick several of them to forward, download or delete. initView finds the conversation from the
 * user passed under INTENT_USERINFO, and initData then builds the month buckets that back the
 * adapter. The title's right button switches selection mode on and off. Each action first rebuilds
 * selectList from the checked items, and refuses to run outside selection mode or with nothing
 * checked. Forwarding happens in two steps: the button opens the contact picker, and the chosen
 * contact comes back as a ChatShareUserEvent, which sends the saved selection and downloads
 * received images first.
 */
package com.normevia.app.simplechat.ui.chat;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.chat.ChatUtil;
import com.normevia.app.simplechat.ui.chat.event.ChatListRefreshEvent;
import com.normevia.app.simplechat.ui.chat.event.ChatMessageListRefreshEvent;
import com.normevia.app.simplechat.ui.chat.event.ChatShareUserEvent;
import com.normevia.app.simplechat.ui.setting.adapter.ChatSearchImgAdapter;
import com.normevia.app.simplechat.ui.setting.bean.ChatSearchImgBean;
import com.normevia.app.simplechat.ui.setting.bean.ChatSearchImgSubBean;
import com.normevia.app.simplechat.ui.user.bean.UserInfoBean;
import com.normevia.app.simplechat.util.date.DateUtil;
import com.normevia.app.simplechat.util.empty.EmptyUtils;
import com.normevia.app.simplechat.util.log.LogUtils;

import eason.linyuzai.download.ELoad;
import eason.linyuzai.download.recycle.TaskRecycler;
import eason.linyuzai.download.task.DownloadTask;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：视频及图片
 */
public class ChatSearchImgActivity extends BaseActivity {

    public static final String INTENT_USERINFO = "INTENT_USERINFO";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @BindView(R.id.rv_chat_img)
    RecyclerView rvChatImg;

    //data
    private UserInfoBean userInfoBean;
    /**
     * Conversation keyed by the other user's chat username; every search and removal on this
     * screen goes through it.
     */
    private EMConversation conversation;
    private ChatSearchImgAdapter searchImgAdapter;
    /**
     * Month buckets that the adapter draws; the checked state of their sub-items drives
     * getSelectList and clearCheckBox.
     */
    private List<ChatSearchImgBean> searchData;
    private ChatSearchImgBean searchImgBean;
    private List<EMMessage> searchList;
    private String lastTime = "";

    /**
     * True while the list is in selection mode; the adapter's tag mirrors it as 1 when on and 0
     * when off.
     */
    private boolean isSelect;
    /**
     * Snapshot of the checked messages taken by the latest action; selectUserResult reads it
     * later, so it must still hold what forwardImg saved when the picker returns.
     */
    private List<EMMessage> selectList;
    /**
     * Number of finished downloads in the current download batch, compared with the size of
     * selectList to tell when the batch is done.
     */
    private int downNum = 0;
    /**
     * Number of forward steps still open; endForwardTask reports the result only when this drops
     * to zero.
     */
    private int forwardPending = 0;
    /**
     * Set when any image of the current forward could not be sent, which switches the final
     * message to the partial-failure text.
     */
    private boolean forwardFailed;

    @Override
    public int getLayout() {
        return R.layout.activity_chat_search_img;
    }

    @Override
    public void initView() {
        tvTitle.setText("视频及图片");
        tvTitleRight.setText("选择");
        tvTitleRight.setTextColor(getResources().getColor(R.color.color_282F3E));
        userInfoBean = (UserInfoBean) getIntent().getSerializableExtra(INTENT_USERINFO);
        // The user bean must be in the intent; its chat username selects which conversation every
        // later query uses.
        conversation = EMClient.getInstance().chatManager().getConversation(userInfoBean.getHxusername());
        searchData = new ArrayList<>();
        selectList = new ArrayList<>();
        searchImgAdapter = new ChatSearchImgAdapter(searchData);
        rvChatImg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvChatImg.setAdapter(searchImgAdapter);
    }

    @Override
    public void initData() {
        searchList = new ArrayList<>();
        // Loads up to the conversation's total message count of image messages, searching upward
        // from the current time, so the page can cover every stored image message.
        searchList.addAll(conversation.searchMsgFromDB(EMMessage.Type.IMAGE, System.currentTimeMillis(), conversation.getAllMsgCount(), null, EMConversation.EMSearchDirection.UP));
        // First pass: starts a new bucket whenever a message's month label differs from the label
        // of the message before it, and inserts it at index 0, so the buckets end up in the
        // reverse of the search order. For months A, A, B the result is [B, A].
        for (int i = 0; i < searchList.size(); i++) {
            EMMessage message = searchList.get(i);
            String currentTime = DateUtil.getMonthDate(message.getMsgTime());
            lastTime = currentTime;
            if (i == 0) {//第一条数据
                searchImgBean = new ChatSearchImgBean();
                searchImgBean.setDate(DateUtil.getMonthDate(message.getMsgTime()));
                searchImgBean.setMsgData(new ArrayList<>());
                searchData.add(0, searchImgBean);
            } else {
                String lastTime = DateUtil.getMonthDate(searchList.get(i - 1).getMsgTime());
                if (!currentTime.equals(lastTime)) {//不在一个月内
                    searchImgBean = new ChatSearchImgBean();
                    searchImgBean.setDate(DateUtil.getMonthDate(message.getMsgTime()));
                    searchImgBean.setMsgData(new ArrayList<>());
                    searchData.add(0, searchImgBean);
                }
            }
        }

        // Second pass: puts each message into every bucket that carries its month label; with
        // months A, A, B, bucket A gets two items and bucket B gets one.
        for (int i = 0; i < searchList.size(); i++) {
            for (int j = 0; j < searchData.size(); j++) {
                if (DateUtil.getMonthDate(searchList.get(i).getMsgTime()).equals(searchData.get(j).getDate())) {
                    searchData.get(j).getMsgData().add(new ChatSearchImgSubBean(searchList.get(i)));
                }
            }
        }
        searchImgAdapter.notifyDataSetChanged();
        searchImgAdapter.setOnSearchImgListener(new ChatSearchImgAdapter.OnSearchImgListener() {
            @Override
            public void imgOnClick(int headPos, int contentPos) {

            }
        });
    }

    @Override
    public void initPresenter() {

    }

    @OnClick({R.id.tv_title_right, R.id.rl_forward, R.id.rl_down, R.id.rl_delete})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right:
                // Leaving selection mode also unchecks every item, so the next selection starts
                // empty; entering it only changes the adapter tag.
                if (isSelect) {
                    tvTitleRight.setText("选择");
                    searchImgAdapter.setTag(0);
                    clearCheckBox();
                } else {
                    tvTitleRight.setText("取消");
                    searchImgAdapter.setTag(1);
                }
                isSelect = !isSelect;
                break;
            case R.id.rl_forward://转发
                forwardImg();
                break;
            case R.id.rl_down://下载
                downLoadImg();
                break;
            case R.id.rl_delete://删除
                deleteImg();
                break;
            default:
                break;
        }
    }

    //转发
    private void forwardImg() {
        if (!isSelect) {
            showError("请选择要操作的图片");
            return;
        }
        // Rebuilds the snapshot from the current checks and keeps it after returning, because the
        // forward itself runs later in selectUserResult.
        selectList.clear();
        selectList.addAll(getSelectList());
        if (selectList.size() <= 0) {
            showError("请选择要操作的图片");
            return;
        }
        // Tag 2 is the value selectUserResult checks on the returned ChatShareUserEvent, which
        // ties the picker's answer to this image forward.
        startActivity(new Intent(this, ChatShareUserActivity.class)
                .putExtra("INTENT_FROM_TAG", 2));
    }

    //下载
    private void downLoadImg() {
        if (!isSelect) {
            showError("请选择要操作的图片");
            return;
        }
        selectList.clear();
        selectList.addAll(getSelectList());
        if (selectList.size() <= 0) {
            showError("请选择要操作的图片");
            return;
        }
        // One download task starts for each selected image, and each one finishes on its own, so
        // downNum tracks progress instead of the loop.
        showLoading();
        downNum = 0;
        for (EMMessage emMessage : selectList) {
            String remoteUrl = ((EMImageMessageBody) emMessage.getBody()).getRemoteUrl();

            //下载
            ELoad.Builder downloadTaskBuilder = new ELoad.Builder(this)
                    .addDownloadTaskListener(new DownloadTask.DownloadTaskListener() {
                        @Override
                        public void onDownloadTaskPrepare(DownloadTask task, Observable<ResponseBody> observable) {

                        }

                        @Override
                        public void onDownloadTaskStart(DownloadTask task) {

                        }

                        @Override
                        public void onDownloadTaskPause(DownloadTask task) {

                        }

                        @Override
                        public void onDownloadTaskResume(DownloadTask task) {

                        }

                        @Override
                        public void onDownloadTaskCancel(DownloadTask task) {

                        }

                        @Override
                        public void onDownloadTaskReset(DownloadTask task) {

                        }

                        @Override
                        public void onDownloadTaskError(DownloadTask task, Throwable e) {
                            // An error hides the loading view but does not add to downNum, so the
                            // batch never reaches the reset below and selection mode stays on.
                            LogUtils.d("下载错误:" + e.getMessage());
                            hideLoading();
                        }

                        @Override
                        public void onDownloadTaskComplete(DownloadTask task) {
                            // The saved path is built from the task entity's folder and file name,
                            // and it is only logged here.
                            String filePath = task.getEntity().getFilePath() + "/" + task.getEntity().getFileName();
                            LogUtils.d("下载完成：" + filePath);
                            downNum++;
                            // When the number of completed tasks reaches the size of the
                            // selection, the screen leaves selection mode; the reset goes through
                            // runOnUiThread because it touches views.
                            if (downNum >= selectList.size()) {
                                hideLoading();
                                runOnUiThread(() -> {
                                    showError("下载完成");
                                    tvTitleRight.setText("选择");
                                    searchImgAdapter.setTag(0);
                                    clearCheckBox();
                                    // isSelect was true when the batch began, because downLoadImg
                                    // needs it, so the toggle switches it off.
                                    isSelect = !isSelect;
                                });
                            }
                        }

                        @Override
                        public void onDownloadTaskRecycle(DownloadTask task, TaskRecycler taskRecycler) {

                        }
                    });
            DownloadTask downloadTask = downloadTaskBuilder.build().url(remoteUrl).create();
            downloadTask.start();
        }
    }

    //删除
    private void deleteImg() {
        if (!isSelect) {
            showError("请选择要操作的图片");
            return;
        }
        selectList.clear();
        selectList.addAll(getSelectList());
        if (selectList.size() <= 0) {
            showError("请选择要操作的图片");
            return;
        }
        // Removes each selected message from the conversation by id, then posts a refresh so the
        // chat screen drops those messages too.
        for (EMMessage emMessage : selectList) {
            conversation.removeMessage(emMessage.getMsgId());
        }
        //刷新聊天界面
        EventBus.getDefault().post(new ChatMessageListRefreshEvent());
        // Drops the checked sub-items from every bucket through an iterator, which allows removal
        // during the walk; a bucket left with no items stays in searchData.
        for (ChatSearchImgBean chatSearchImgBean : searchData) {
            Iterator<ChatSearchImgSubBean> subIterator = chatSearchImgBean.getMsgData().iterator();
            while (subIterator.hasNext()) {
                ChatSearchImgSubBean subBean = subIterator.next();
                if (subBean.isSelect()) {//选中
                    subIterator.remove();
                }
            }
        }
        searchImgAdapter.notifyDataSetChanged();
        tvTitleRight.setText("选择");
        searchImgAdapter.setTag(0);
        clearCheckBox();
        isSelect = false;
    }

    //清空选中状态
    private void clearCheckBox() {
        // Unchecks every item in every bucket; callers pair it with setTag(0) so the adapter
        // leaves selection mode at the same time.
        for (int i = 0; i < searchData.size(); i++) {
            for (int j = 0; j < searchData.get(i).getMsgData().size(); j++) {
                searchData.get(i).getMsgData().get(j).setSelect(false);
            }
        }
    }

    //获取选中的图片
    private List<EMMessage> getSelectList() {
        // Collects the checked messages bucket by bucket, in the adapter's display order; an empty
        // result makes every action stop with a prompt.
        List<EMMessage> selectList = new ArrayList<>();
        for (int i = 0; i < searchData.size(); i++) {
            for (int j = 0; j < searchData.get(i).getMsgData().size(); j++) {
                if (searchData.get(i).getMsgData().get(j).isSelect()) {
                    selectList.add(searchData.get(i).getMsgData().get(j).getMessage());
                }
            }
        }
        return selectList;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectUserResult(ChatShareUserEvent event) {
        // Runs on the main thread for the contact chosen in the share picker; events with any
        // other tag are ignored.
        if (event.getTag() == 2) {//转发图片
            showLoading();
            // Starts at 1, not 0, as a guard: downloads started in the loop may end before the
            // loop does, and the extra count keeps endForwardTask from reporting until the final
            // call below releases it. For example, one own image and two received images give 1 +
            // 2 = 3; the final call brings it to 2, and the two download endings bring it to 0.
            forwardPending = 1;
            forwardFailed = false;
            for (EMMessage selectMsg : selectList) {
                //如果是自己发送的图片，本地文件存在时直接发送
                if (selectMsg.direct() == EMMessage.Direct.SEND) {
                    EMImageMessageBody eImgBody = (EMImageMessageBody) selectMsg.getBody();
                    File file = new File(eImgBody.getLocalUri().getPath());
                    // If an image this user sent has no local file any more, that image is
                    // skipped with no download, and the forward is reported as not fully sent.
                    if (file.exists()) {
                        // An own image with a local file is sent right away and adds nothing to
                        // forwardPending. The contact's remark name is used as the display name
                        // when one is set, and the nickname otherwise; downloaded images below use
                        // the same choice.
                        ChatUtil.getInstance().sendImgMessage(ChatSearchImgActivity.this,
                                eImgBody.getLocalUri().getPath(),
                                event.getBean().getHxusername(), 1,
                                event.getBean().getMember_id(),
                                EmptyUtils.isEmpty(event.getBean().getRemarks_name()) ?
                                        event.getBean().getNickname() : event.getBean().getRemarks_name(), null);
                    } else {
                        forwardFailed = true;
                    }
                } else {//别人发的图片先下载再转发
                    String remoteUrl = ((EMImageMessageBody) selectMsg.getBody()).getRemoteUrl();//下载路径
                    // Each received image adds one open step, which endForwardTask closes from
                    // that download's complete or error callback.
                    forwardPending++;
                    //下载
                    ELoad.Builder downloadTaskBuilder = new ELoad.Builder(this)
                            .addDownloadTaskListener(new DownloadTask.DownloadTaskListener() {
                                @Override
                                public void onDownloadTaskPrepare(DownloadTask task, Observable<ResponseBody> observable) {

                                }

                                @Override
                                public void onDownloadTaskStart(DownloadTask task) {

                                }

                                @Override
                                public void onDownloadTaskPause(DownloadTask task) {

                                }

                                @Override
                                public void onDownloadTaskResume(DownloadTask task) {

                                }

                                @Override
                                public void onDownloadTaskCancel(DownloadTask task) {

                                }

                                @Override
                                public void onDownloadTaskReset(DownloadTask task) {

                                }

                                @Override
                                public void onDownloadTaskError(DownloadTask task, Throwable e) {
                                    LogUtils.d("下载错误:" + e.getMessage());
                                    // A failed download marks the forward as partly failed and
                                    // closes its step.
                                    endForwardTask(false);
                                }

                                @Override
                                public void onDownloadTaskComplete(DownloadTask task) {
                                    String filePath = task.getEntity().getFilePath() + "/" + task.getEntity().getFileName();
                                    LogUtils.d("下载完成：" + filePath);

                                    ChatUtil.getInstance().sendImgMessage(ChatSearchImgActivity.this,
                                            filePath,
                                            event.getBean().getHxusername(), 1,
                                            event.getBean().getMember_id(),
                                            EmptyUtils.isEmpty(event.getBean().getRemarks_name()) ?
                                                    event.getBean().getNickname() : event.getBean().getRemarks_name(), null);
                                    // The step is closed as successful once the downloaded file
                                    // has been handed to sendImgMessage.
                                    endForwardTask(true);
                                }

                                @Override
                                public void onDownloadTaskRecycle(DownloadTask task, TaskRecycler taskRecycler) {

                                }
                            });
                    DownloadTask downloadTask = downloadTaskBuilder.build().url(remoteUrl).create();
                    downloadTask.start();//开始下载
                }
            }
            // Images from the other side are sent later, one per completion callback, so the
            // result is reported once the last pending download has ended.
            endForwardTask(true);
        }
    }

    //转发结束时统计结果
    private void endForwardTask(boolean ok) {
        // All counter changes go through runOnUiThread, so the final call from selectUserResult
        // and the download callbacks update forwardPending and forwardFailed on the same thread.
        runOnUiThread(() -> {
            if (!ok) {
                forwardFailed = true;
            }
            forwardPending--;
            // Steps are still open; only the last one to close shows the outcome, posts a chat
            // list refresh and leaves selection mode.
            if (forwardPending > 0) {
                return;
            }
            hideLoading();
            showError(forwardFailed ? "部分图片发送失败" : "发送成功");
            EventBus.getDefault().post(new ChatListRefreshEvent());
            tvTitleRight.setText("选择");
            searchImgAdapter.setTag(0);
            clearCheckBox();
            isSelect = false;
        });
    }
}
