/*
 * Lets the user compose one message and deliver it to a list of recipients through the presenter,
 * then shows each delivered item in a local message list. initData builds the recipient JSON from
 * three parallel comma-separated extras, or switches to resend mode when a GroupMessageListBean is
 * passed, and every send branch checks reSendBean to choose between sendGroupMessageNow and
 * reSendMessage. Images and voice notes are uploaded first; the upload callbacks then send the
 * returned URL, and sendSuccess draws the bubble from the stored imgPath, voicePath and
 * audio_time. Videos go through GroupSendViewModel, whose callback draws them with addVideoMsg.
 * Camera and voice permissions share one request code, so premisionTag records which request is
 * pending.
 */
package com.normevia.app.simplechat.ui.setting;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.chat.ChatUiHelper;
import com.normevia.app.simplechat.chat.adapter.ChatBottomMenuAdapter;
import com.normevia.app.simplechat.chat.bean.ChatMoreMenuBean;
import com.normevia.app.simplechat.chat.ui.ChatMessageListView;
import com.normevia.app.simplechat.chat.ui.RecordButton;
import com.normevia.app.simplechat.event.ImageEvent;
import com.normevia.app.simplechat.event.VideoEvent;
import com.normevia.app.simplechat.mvvm.GroupMessageSend;
import com.normevia.app.simplechat.ui.chat.ChatLocationActivity;
import com.normevia.app.simplechat.ui.chat.ChatQuickMsgAddActivity;
import com.normevia.app.simplechat.ui.chat.ChatQuickMsgManagerActivity;
import com.normevia.app.simplechat.ui.chat.adapter.ChatQuickMsgAdapter;
import com.normevia.app.simplechat.ui.chat.bean.ChatQuickMsgBean;
import com.normevia.app.simplechat.ui.chat.event.ChatQuickMsgRefreshEvent;
import com.normevia.app.simplechat.ui.publicui.CameraActivity;
import com.normevia.app.simplechat.ui.setting.bean.GroupMessageListBean;
import com.normevia.app.simplechat.ui.setting.contract.GroupMessageSendContract;
import com.normevia.app.simplechat.ui.setting.event.GroupMessageEvent;
import com.normevia.app.simplechat.ui.setting.presenter.GroupMessageSendPresenter;
import com.normevia.app.simplechat.util.AnimUtil;
import com.normevia.app.simplechat.util.UserInfoUtil;
import com.normevia.app.simplechat.util.log.LogUtils;
import com.normevia.app.simplechat.util.photo.PhotoUtil;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 编辑并发送群发内容的界面
 */
public class GroupMessageSendActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, ChatUiHelper.OnChatUiHelperListener,
        OnResultCallbackListener<LocalMedia>, GroupMessageSendContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.chat_msg_listview)
    ChatMessageListView chatMsgListview;
    @BindView(R.id.include_quick_msg)
    LinearLayout includeQuickMsg;
    @BindView(R.id.include_emoji)
    LinearLayout includeEmoji;
    @BindView(R.id.include_menu)
    LinearLayout includeMenu;
    @BindView(R.id.tv_send_nick_name)
    TextView tvSendNickName;
    @BindView(R.id.tv_send_num)
    TextView tvSendNum;
    @BindView(R.id.iv_emoji)
    ImageView ivEmoji;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_voice)
    RecordButton tvVoice;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    @BindView(R.id.ll_content)
    View ll_content;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.rl_quick_msg_add)
    RelativeLayout rlQuickMsgAdd;
    @BindView(R.id.rl_quick_msg_manager)
    RelativeLayout rlQuickMsgManager;
    @BindView(R.id.rv_quick_msg)
    RecyclerView rvQuickMsg;
    @BindView(R.id.home_emoji)
    LinearLayout homeEmoji;
    @BindView(R.id.rv_emoji_default)
    RecyclerView rvEmojiDefault;
    @BindView(R.id.iv_emoji_default)
    ImageView ivEmojiDefault;
    @BindView(R.id.iv_emoji_like)
    ImageView ivEmojiLike;
    @BindView(R.id.rv_emoji_like)
    RecyclerView rvEmojiLike;
    @BindView(R.id.ll_quick_msg_null)
    LinearLayout llQuickMsgNull;
    @BindView(R.id.iv_keyword)
    ImageView ivKeyword;

    private ChatUiHelper mUiHelper;
    private List<ChatMoreMenuBean> menuList;
    private ChatBottomMenuAdapter menuAdapter;
    /**
     * Comma-separated recipient ids from the intent; in fresh-send mode it is also passed as the
     * receiver id for images and videos.
     */
    private String ids;
    private String names;
    /**
     * Local path of the last picked, captured or video-cover image, kept so that sendSuccess and
     * imgLoadSuccess can use it after the upload returns.
     */
    private String imgPath;
    /**
     * Path and length of the last recorded voice note, stored before upload so that the voice
     * bubble can be built once the send succeeds.
     */
    private String voicePath;
    private List<ChatQuickMsgBean> quickMsgData;
    private ChatQuickMsgAdapter quickMsgAdapter;
    /**
     * JSON array of GroupMessageSend entries; it stays empty in resend mode or when the three
     * intent lists differ in length.
     */
    private String userListJson = "";
    private int audio_time;
    private String hxUsernames;
    /**
     * When non-null, the screen is in resend mode and every send goes through reSendMessage with
     * this bean's id instead of the recipient list.
     */
    private GroupMessageListBean reSendBean;  //重新发送界面传递过来的数据
    public static final String INTENT_IDS = "INTENT_IDS";
    public static final String INTENT_NAMES = "INTENT_NAMES";
    public static final String INTENT_HXUSERNAME = "INTENT_HXUSERNAME";
    public static final String INTENT_RESEND = "INTENT_RESEND";
    public static final String INTENT_COUNT = "INTENT_COUNT";
    private GroupSendViewModel viewModel;
    /**
     * Both permission requests use code 1002, so this tag is the only way openSuccess can tell
     * which request was granted; a later request overwrites an earlier one.
     */
    private int premisionTag = 0;  //0 不处理    1 定位地图   2语音权限 4 调用照相机


    @Override
    public void initPresenter() {
        mPresenter = new GroupMessageSendPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_group_message_send;
    }

    @Override
    public void initView() {
        tvTitle.setText("群发信息");

    }

    @Override
    public void initData() {
        // In fresh-send mode the ids, names and Huanxin user names must be non-null
        // comma-separated lists in the same order, because they are split and matched by index
        // below.
        ids = getIntent().getStringExtra(INTENT_IDS);
        hxUsernames = getIntent().getStringExtra(INTENT_HXUSERNAME);
        reSendBean = (GroupMessageListBean) getIntent().getSerializableExtra(INTENT_RESEND);
        names = getIntent().getStringExtra(INTENT_NAMES);
        if (reSendBean != null) {
            // In resend mode the count and the recipient line come from the stored record rather
            // than from the intent extras.
            tvSendNum.setText("您将发送给" + reSendBean.getMember_count() + "位朋友");
            tvSendNickName.setText(reSendBean.getChat_member_ids());
        } else {
            tvSendNum.setText("您将发送给" + getIntent().getIntExtra(INTENT_COUNT, 0) + "位朋友");
            tvSendNickName.setText(getIntent().getStringExtra(INTENT_NAMES));
            String[] hxs = hxUsernames.split(",");
            String[] idList = ids.split(",");
            String[] nickNames = names.split(",");
            List<GroupMessageSend> groupMessageSendList = new ArrayList<>();
            // Entries are paired only when all three lists have the same length. For example, ids
            // "7,8", names "A,B" and hx "h7,h8" give two entries (7,A,h7) and (8,B,h8); a length
            // mismatch leaves userListJson empty.
            if (hxs != null && idList != null && nickNames != null && hxs.length == idList.length && idList.length == nickNames.length) {
                for (int i = 0; i < hxs.length; i++) {
                    // Any position with an empty id, name or user name, as produced by "7,,9", is
                    // skipped rather than sent.
                    if (idList[i].equals("") || nickNames[i].equals("") || hxs[i].equals("")) {
                        continue;
                    }
                    groupMessageSendList.add(new GroupMessageSend(idList[i], nickNames[i], hxs[i]));
                }
                userListJson = new Gson().toJson(groupMessageSendList);
            }
        }

        initMenu();

        initChatUi();

        // The view model is created after the menu and chat UI are bound, and is registered so
        // that its loading state drives the base activity's UI.
        viewModel = new GroupSendViewModel();
        registerDefUIChange(viewModel);

        ((GroupMessageSendPresenter) mPresenter).getChatQuickMsgList(this);

    }

    @OnClick({R.id.rl_quick_msg_add, R.id.rl_quick_msg_manager, R.id.tv_send})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_quick_msg_add:
                final Intent addIntent = new Intent(this, ChatQuickMsgAddActivity.class);
                startActivity(addIntent);
                break;
            case R.id.rl_quick_msg_manager:
                final Intent managerIntent = new Intent(this, ChatQuickMsgManagerActivity.class);
                startActivity(managerIntent);
                break;
            case R.id.tv_send:
                // Type 1 marks a text message; the text is taken from the input at the moment of
                // the tap and sent to the server first, with the bubble added only in sendSuccess.
                if (reSendBean != null) {
                    ((GroupMessageSendPresenter) mPresenter).reSendMessage(this, reSendBean.getId(), 1, etContent.getText().toString(), audio_time);
                } else {
                    sendGroupMessage(1, etContent.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Local copy of a sent video as a custom message. The local-path attribute is filled with the
     * locally picked or recorded video path.
     */
    void addVideoMsg(String videoPath, String videoImg, String width, String height, String time) {
        // Unlike addMessageView, this bubble is a custom message whose attributes carry the
        // uploaded video and cover plus the size and duration from the view model callback.
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        EMCustomMessageBody body = new EMCustomMessageBody("EXTRA_CUSTOM_VIDEO");
        message.setAttribute("EXTRA_VIDEO_PATH", videoPath);
        message.setAttribute("EXTRA_IMAGE_PATH", videoImg);
        message.setAttribute("EXTRA_VIDEO_LOCAL_PATH", this.videoPath);
        message.setAttribute("EXTRA_VIDEO_WIDTH", width);
        message.setAttribute("EXTRA_VIDEO_HEIGHT", height);
        message.setAttribute("EXTRA_VIDEO_DURATION", time);
        message.addBody(body);
        message.setAttribute("EXTRA_SEND_USER_ID", UserInfoUtil.getUserId());
        // Marked as a sent and successful message because it is only drawn locally after the view
        // model has finished the send.
        message.setDirection(EMMessage.Direct.SEND);
        message.setStatus(EMMessage.Status.SUCCESS);
        chatMsgListview.add(message);
        // The GroupMessageEvent notifies other screens that a group send has completed, matching
        // what sendSuccess posts for other types.
        EventBus.getDefault().post(new GroupMessageEvent());
    }

    /**
     * Builds the bubble for a send the server has confirmed: type 1 text, 2 voice, 3 image; type 4
     * and any other value produce no message and return early.
     */
    private void addMessageView(int sendType, String content, String imgPath, String voicePath, int audio_length) {
        EMMessage message = null;
        if (sendType == 1) {
            message = EMMessage.createTxtSendMessage(content, "");
            // The input is cleared only after the server reports success, so a failed text send
            // keeps what the user typed. A quick reply leaves an unrelated draft in place.
            if (content.equals(etContent.getText().toString())) {
                etContent.setText("");
            }
        } else if (sendType == 3) {
            // The image message is built from the local file and then given a second body whose
            // remote URL is the uploaded address passed in as content.
            message = EMMessage.createImageSendMessage(Uri.parse(imgPath), false, "");
            EMImageMessageBody body = new EMImageMessageBody(Uri.parse(imgPath));
            body.setRemoteUrl(content);
            message.addBody(body);
        } else if (sendType == 2) {
            message = EMMessage.createVoiceSendMessage(Uri.parse(voicePath), audio_length, "");
        }
        if (message == null) {
            return;
        }
        message.setAttribute("EXTRA_SEND_USER_ID", UserInfoUtil.getUserId());
        message.setDirection(EMMessage.Direct.SEND);
        // Status is set directly to SUCCESS because the message is only added to the list here,
        // after the server already accepted the send.
        message.setStatus(EMMessage.Status.SUCCESS);
        chatMsgListview.add(message);
    }

    private void initMenu() {
        menuList = new ArrayList<>();
        List<ChatMoreMenuBean> defaultMenuData = new ArrayList<>();
        // The third argument is the tag read by onItemClick, so menu actions are matched by tag
        // rather than by position in the grid.
        defaultMenuData.add(new ChatMoreMenuBean(R.mipmap.ic_icon_chat_menu_photo, "照片", 0));
        defaultMenuData.add(new ChatMoreMenuBean(R.mipmap.ic_icon_chat_menu_camera, "拍摄", 1));
        defaultMenuData.add(new ChatMoreMenuBean(R.mipmap.ic_icon_chat_menu_quick_msg, "快捷回复", 5));
        menuList.addAll(defaultMenuData);
        menuAdapter = new ChatBottomMenuAdapter(R.layout.rv_item_chat_bottom_menu, menuList);
        // Four columns, so the three entries fill a single row.
        rvMenu.setLayoutManager(new GridLayoutManager(this, 4));
        rvMenu.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(this);
    }


    private void initChatUi() {
        quickMsgData = new ArrayList<>();
        quickMsgAdapter = new ChatQuickMsgAdapter(quickMsgData);
        rvQuickMsg.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvQuickMsg.setAdapter(quickMsgAdapter);
        mUiHelper = ChatUiHelper.with(this);
        // ChatUiHelper takes over switching between keyboard, emoji, menu, voice and quick-reply
        // panels, and reports back through this activity as its listener.
        mUiHelper.bindContentLayout(mainLayout)
                .bindttToSendButton(tvSend)
                .bindEditText(etContent)
                .bindEditContent(ll_content)
                .bindBottomLayout(bottomLayout)
                .bindEmojiLayout(includeEmoji)
                .bindAddLayout(includeMenu)
                .bindToAddButton(ivMore)
                .bindToEmojiButton(ivEmoji)
                .bindAudioBtn(tvVoice)
                .bindAudioIv(ivVoice)
                .bindQuickMsgView(includeQuickMsg)
                .bindEmojiData()
                .setOnChatUiHelperListener(this);
        // Touching the message list collapses every bottom panel and the keyboard and resets the
        // emoji icon; returning false lets the list still receive the touch and scroll.
        chatMsgListview.getRvMsg().setOnTouchListener((v, event) -> {
            mUiHelper.hideBottomLayout(false);
            mUiHelper.hideSoftInput();
            etContent.clearFocus();
            ivEmoji.setImageResource(R.mipmap.ic_icon_chat_emoji);
            return false;
        });

        //语音按下的权限判断
        registerVoicePermission();
        // Permission is requested again on each press of the voice button, and openSuccess marks
        // the button ready once RECORD_AUDIO is granted.
        tvVoice.setOnVoiceTouchListener(() -> {
            registerVoicePermission();
        });
        tvVoice.setOnFinishedRecordListener((voicePath, audio_time) -> {
            File soundFile = new File(voicePath);
            // The voice note is uploaded only when the recorded file exists; its path and duration
            // are stored first so fileLoadSuccess and addMessageView can use them.
            if (soundFile.exists()) {
                this.voicePath = voicePath;
                this.audio_time = audio_time;
                ((GroupMessageSendPresenter) mPresenter).upLoadFile(this, this.voicePath);
            }
        });

        quickMsgAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A tapped quick reply is sent as a text message straight away, without passing
            // through the input field.
            sendGroupMessage(1, quickMsgData.get(position).getMaincontent());
        });
    }

    private void registerVoicePermission() {
        premisionTag = 2;
        PermissionGen.with(GroupMessageSendActivity.this)
                .addRequestCode(1002)
                .permissions(
                        Manifest.permission.RECORD_AUDIO)
                .request();
    }

    /**
     * 权限跳转页面成功
     */
    @PermissionSuccess(requestCode = 1002)
    public void openSuccess() {
        // Tag 2 arms the record button and tag 4 opens the camera screen; tag 1 is handled here
        // but is not set anywhere in this class.
        if (premisionTag == 1) {
            LogUtils.d("地区权限申请成功，到位置界面");
            startActivity(new Intent(this, ChatLocationActivity.class));
        } else if (premisionTag == 2) {
            tvVoice.setIsReady(true);
        } else if (premisionTag == 4) {
            Intent intent = new Intent(this, CameraActivity.class);
            startActivity(intent);
            AnimUtil.overrideSlideUpOpenAnimation(this);
        }
    }


    /**
     * 照相之后的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCapture(ImageEvent event) {
        if (event == null) {
            return;
        }
        // The captured photo path is kept for the later bubble and image message, then uploaded;
        // imgLoadSuccess continues the send.
        imgPath = event.path;
        ((GroupMessageSendPresenter) mPresenter).upLoadImg(this, imgPath);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void sendEmoji(String emoji) {

    }

    @Override
    public void onResult(List<LocalMedia> result) {
        for (LocalMedia media : result) {
            // A mime group of 2 is handled as a video and sent through the view model; anything
            // else is treated as an image and uploaded.
            if (PictureMimeType.getMimeType(media.getMimeType()) == 2) {
                // The path is read from the first selected item, and the picker is opened for one
                // item in onItemClick.
                imgPath = PhotoUtil.getPath(result.get(0));
                videoPath = PhotoUtil.getPath(result.get(0));
                sendVideoGroupMessage();
            } else {
                imgPath = PhotoUtil.getPath(result.get(0));
                ((GroupMessageSendPresenter) mPresenter).upLoadImg(this, imgPath);
            }
        }

    }

    private String videoPath;

    /**
     * 录制视频之后的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideo(VideoEvent event) {
        if (event == null) {
            return;
        }
        videoPath = event.path;
        imgPath = event.imagePath;
        // A recorded video supplies both its file and a cover image, which the view model uses
        // when uploading and sending.
        sendVideoGroupMessage();
    }

    private void sendVideoGroupMessage(){
        if (reSendBean != null) {
            // In resend mode the record id replaces the recipient ids and no user name list is
            // passed; in both cases the callback draws the bubble via addVideoMsg.
            viewModel.loadVideoMsg(this, quickMsgData, imgPath, videoPath, "" + reSendBean.getId(), null, userListJson, (s, s1, s2, s3, s4) -> {
                addVideoMsg(s, s1, s2, s3, s4);
                return Unit.INSTANCE;
            });
        } else {
            viewModel.loadVideoMsg(this, quickMsgData, imgPath, videoPath, ids, hxUsernames, userListJson, (s, s1, s2, s3, s4) -> {
                addVideoMsg(s, s1, s2, s3, s4);
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ChatMoreMenuBean menuBean = menuList.get(position);
        switch (menuBean.getTag()) {
            case 0://选择照片
                // Opens the picker for all media types with a limit of one item; the selection
                // comes back through onResult.
                PhotoUtil.showPhoto(this, PictureMimeType.ofAll(), 1, false, false, null, this);
                break;
            case 1: //打开相机
                registerCameraPermission();
                break;
            case 5://快捷回复
                mUiHelper.showQuickMsgView();
                break;
        }
    }

    //注册照相的权限
    private void registerCameraPermission() {
        // Sets the pending tag before requesting so that openSuccess opens the camera when CAMERA
        // is granted.
        premisionTag = 4;
        PermissionGen.with(GroupMessageSendActivity.this)
                .addRequestCode(1002)
                .permissions(
                        Manifest.permission.CAMERA)
                .request();
    }

    @Override
    public void sendSuccess(int sendType, String content) {
        // Called after the server accepts a send; the bubble is built from the stored paths and
        // duration, so these must still match the item that was just sent.
        EventBus.getDefault().post(new GroupMessageEvent());
        addMessageView(sendType, content, imgPath, voicePath, audio_time);
    }

    @Override
    public void imgLoadSuccess(String imgUrl) {
        // Type 3 sends the uploaded image URL, in resend mode against the stored record id.
        if (reSendBean != null) {
            ((GroupMessageSendPresenter) mPresenter).reSendMessage(this, reSendBean.getId(), 3,
                    imgUrl, audio_time);
        } else {
            sendGroupMessage(3, imgUrl);
        }
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        message.setAttribute("EXTRA_CUSTOM_IMAGE", imgUrl);
        message.setAttribute("EXTRA_IMAGE_LOCAL_PATH", imgPath);
        // Width and height are read by decoding the local file; if decoding fails the dimension
        // attributes are left out, and the bitmap is recycled once its size is known.
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            message.setAttribute("EXTRA_IMAGE_WIDTH", width);
            message.setAttribute("EXTRA_IMAGE_HEIGHT", height);
            bitmap.recycle();
        }
        EMCustomMessageBody body = new EMCustomMessageBody("EXTRA_CUSTOM_IMAGE");
        message.addBody(body);
        if (reSendBean != null) {
            // Upload type 2 marks a resend, keyed by the record id; type 1 marks a fresh send,
            // keyed by the comma-separated recipient ids.
            message.setAttribute("EXTRA_UPLOAD_TYPE", 2);
            message.setAttribute("EXTRA_RECEIVE_USER_ID", "" + reSendBean.getId());
        } else {
            message.setAttribute("EXTRA_UPLOAD_TYPE", 1);
            message.setAttribute("EXTRA_RECEIVE_USER_ID", "" + ids);
        }
        // The custom image message is posted on the event bus for other subscribers and is not
        // added to this screen's list, which gets its bubble from sendSuccess.
        EventBus.getDefault().post(message);
    }

    //发送消息到后台
    private void sendGroupMessage(int messageType, String message) {
        ((GroupMessageSendPresenter) mPresenter).sendGroupMessageNow(this, userListJson, messageType, message, audio_time);
    }


    @Override
    public void videoLoadSuccess(String videoUrl) {
        // Type 4 sends the uploaded video URL.
        if (reSendBean != null) {
            ((GroupMessageSendPresenter) mPresenter).reSendMessage(this, reSendBean.getId(), 4,
                    videoUrl, audio_time);
        } else {
            sendGroupMessage(4, videoUrl);
        }
    }

    @Override
    public void fileLoadSuccess(String fileUrl) {
        // Voice notes come back here after upload and are sent as type 2, with audio_time carrying
        // the recorded length.
        if (reSendBean != null) {
            ((GroupMessageSendPresenter) mPresenter).reSendMessage(this, reSendBean.getId(), 2,
                    fileUrl, audio_time);
        } else {
            sendGroupMessage(2, fileUrl);
        }
    }

    @Override
    public void qucikMsgResult(List<ChatQuickMsgBean> msgResults) {
        try {
            // The list is refilled in place because the adapter was built on this same list
            // instance.
            quickMsgData.clear();
            quickMsgData.addAll(msgResults);
            quickMsgAdapter.notifyDataSetChanged();
            // The empty placeholder is shown only when the server returns no quick replies.
            if (quickMsgData.size() > 0) {
                llQuickMsgNull.setVisibility(View.GONE);
            } else {
                llQuickMsgNull.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 快捷回复列表的变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshQuickMsg(ChatQuickMsgRefreshEvent event) {
        // Tags 0 and 3 reload the whole list from the server; tag 1 removes one entry locally by
        // position, which must lie inside the current list; other tags are ignored.
        if (event.getTag() == 0 || event.getTag() == 3) {
            ((GroupMessageSendPresenter) mPresenter).getChatQuickMsgList(this);
        } else if (event.getTag() == 1) {
            quickMsgData.remove(event.getPos());
            quickMsgAdapter.notifyDataSetChanged();
        }

    }

}
