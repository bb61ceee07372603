/*
 * Runs one chat screen, either a one-to-one chat or a group chat, on top of a chat SDK
 * conversation (EMClient/EMConversation). initData reads the HxUserInfoBean argument, opens the
 * conversation and registers the message, group-change and broadcast listeners; onResume then
 * reloads group or user details each time the screen comes back. Text, voice, pickers, camera,
 * EventBus events and dialogs all end in ChatUtil send calls that share messageStatusCallback,
 * after which chatMsgListview is told to add or refresh. Before sending, most paths check the mute
 * state held in AvShowPayViewModel, the group blacklist flag, and whether the peer has the delete
 * flag. Long-press menus, multi-select mode, pinned messages and image viewing all index
 * chatMsgListview's message list by adapter position.
 */
package com.normevia.app.simplechat.ui.chat;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.downloader.PRDownloader;
import com.downloader.Status;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easecallkit.EaseCallKit;
import com.hyphenate.easecallkit.base.EaseCallType;
import com.hyphenate.easecallkit.base.EaseCallUserInfo;
import com.hyphenate.easecallkit.livedatas.EaseLiveDataBus;
import com.hyphenate.easecallkit.utils.EaseCompat;
import com.hyphenate.easecallkit.utils.EaseFileUtils;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.VersionUtils;
import com.normevia.app.simplechat.MyApplication;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.base.BaseFragment;
import com.normevia.app.simplechat.bean.UpLoadImgBean;
import com.normevia.app.simplechat.chat.ChatUi;
import com.normevia.app.simplechat.chat.ChatUiHelper;
import com.normevia.app.simplechat.chat.ChatUtil;
import com.normevia.app.simplechat.chat.adapter.ChatBottomMenuAdapter;
import com.normevia.app.simplechat.chat.bean.ChatMoreMenuBean;
import com.normevia.app.simplechat.chat.interfaces.OnChatMessageListener;
import com.normevia.app.simplechat.chat.ui.ChatMessageListView;
import com.normevia.app.simplechat.chat.ui.RecordButton;
import com.normevia.app.simplechat.event.ChatFileSendEvent;
import com.normevia.app.simplechat.event.ForwardEvent;
import com.normevia.app.simplechat.event.ImageEvent;
import com.normevia.app.simplechat.event.VideoEvent;
import com.normevia.app.simplechat.event.VideoMessageEvent;
import com.normevia.app.simplechat.model.GroupModel;
import com.normevia.app.simplechat.model.PublicModel;
import com.normevia.app.simplechat.model.UserModel;
import com.normevia.app.simplechat.mvvm.AvDurationInfo;
import com.normevia.app.simplechat.mvvm.ChatForwardMsgEvent;
import com.normevia.app.simplechat.mvvm.HostMainActivity;
import com.normevia.app.simplechat.mvvm.ImageClickBean;
import com.normevia.app.simplechat.mvvm.TopMessageInfo;
import com.normevia.app.simplechat.mvvm.av.AvShowPayViewModel;
import com.normevia.app.simplechat.mvvm.dialog.AvTipDialog;
import com.normevia.app.simplechat.mvvm.dialog.FileResendTipDialog;
import com.normevia.app.simplechat.mvvm.dialog.ForwardTipDialog;
import com.normevia.app.simplechat.mvvm.dialog.TopMessageDialog;
import com.normevia.app.simplechat.mvvm.fileselector.FileClickEvent;
import com.normevia.app.simplechat.mvvm.fileselector.FileSelectorActivity;
import com.normevia.app.simplechat.ui.chat.adapter.ChatQuickMsgAdapter;
import com.normevia.app.simplechat.ui.chat.av.VideoCallActivity;
import com.normevia.app.simplechat.ui.chat.bean.ChatBottomAssistantMenuBean;
import com.normevia.app.simplechat.ui.chat.bean.ChatCustomNoticeBean;
import com.normevia.app.simplechat.ui.chat.bean.ChatInfoAdapterBean;
import com.normevia.app.simplechat.ui.chat.bean.ChatQuickMsgBean;
import com.normevia.app.simplechat.ui.chat.bean.GroupSearchBean;
import com.normevia.app.simplechat.ui.chat.contract.ChatContract;
import com.normevia.app.simplechat.ui.chat.dialog.ChatShareUserDialog;
import com.normevia.app.simplechat.ui.chat.event.ChatCollectEvent;
import com.normevia.app.simplechat.ui.chat.event.ChatEmojiLikeEvent;
import com.normevia.app.simplechat.ui.chat.event.ChatFriendDeleteEvent;
import com.normevia.app.simplechat.ui.chat.event.ChatLocationEvent;
import com.normevia.app.simplechat.ui.chat.event.ChatMessageListRefreshEvent;
import com.normevia.app.simplechat.ui.chat.event.ChatQuickMsgRefreshEvent;
import com.normevia.app.simplechat.ui.chat.event.ChatSearchMsgEvent;
import com.normevia.app.simplechat.ui.chat.event.ChatShareUserEvent;
import com.normevia.app.simplechat.ui.chat.presenter.ChatPresenter;
import com.normevia.app.simplechat.ui.friend.event.AddFriendEvent;
import com.normevia.app.simplechat.ui.group.LiveData.InfoBeanLiveData;
import com.normevia.app.simplechat.ui.group.bean.GroupInfoBean;
import com.normevia.app.simplechat.ui.group.bean.MembersBean;
import com.normevia.app.simplechat.ui.group.contract.GroupInfoContract;
import com.normevia.app.simplechat.ui.home.AddFriendActivity;
import com.normevia.app.simplechat.ui.home.HXGroupMessageListener;
import com.normevia.app.simplechat.ui.home.HXGroupMessageRefreshInterface;
import com.normevia.app.simplechat.ui.home.event.ChatRefEvent;
import com.normevia.app.simplechat.ui.mine.MineUserInfoActivity;
import com.normevia.app.simplechat.ui.publicui.CameraActivity;
import com.normevia.app.simplechat.ui.publicui.CaptureResultActivity;
import com.normevia.app.simplechat.ui.publicui.ChatDoubleDeleteConfirmDialog;
import com.normevia.app.simplechat.ui.publicui.PublicConfirmDialog;
import com.normevia.app.simplechat.ui.publicui.PublicRoundDialog;
import com.normevia.app.simplechat.ui.publicui.VideoPalyActivity;
import com.normevia.app.simplechat.ui.publicui.WebViewActivity;
import com.normevia.app.simplechat.ui.publicui.bean.HxUserInfoBean;
import com.normevia.app.simplechat.ui.publicui.interfaces.OnPublicMenuOnClickListener;
import com.normevia.app.simplechat.ui.setting.FeedBackActivity;
import com.normevia.app.simplechat.ui.user.UserInfoActivity;
import com.normevia.app.simplechat.ui.user.bean.GroupAndUserData;
import com.normevia.app.simplechat.ui.user.bean.UserInfoBean;
import com.normevia.app.simplechat.ui.user.event.UserRemarkEvent;
import com.normevia.app.simplechat.util.AnimUtil;
import com.normevia.app.simplechat.util.KtUtils;
import com.normevia.app.simplechat.util.MediaFileUtil;
import com.normevia.app.simplechat.util.TextHttpUtil;
import com.normevia.app.simplechat.util.UserInfoUtil;
import com.normevia.app.simplechat.util.app.AppHelper;
import com.normevia.app.simplechat.util.badge.BadgeUtil;
import com.normevia.app.simplechat.util.down.DownLoadUtil;
import com.normevia.app.simplechat.util.empty.EmptyUtils;
import com.normevia.app.simplechat.util.file.FileUtils;
import com.normevia.app.simplechat.util.log.LogUtils;
import com.normevia.app.simplechat.util.photo.PhotoUtil;
import com.normevia.app.simplechat.util.qrcode.QRCodeParseUtils;
import com.normevia.app.simplechat.util.sp.SPUtils;
import com.normevia.app.simplechat.util.toast.ToastUtils;
import com.normevia.app.simplechat.view.autogridview.PhotoLoader;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lorvinix.base.BaseVMActivity;
import com.zengyu.popupwindowlist.PopupWindowList;

import indi.liyi.viewer.ImageViewer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.litepal.LitePal;

/**
 * 会话Fragment
 */
public class ChatFragment extends BaseFragment<ChatPresenter> implements BaseQuickAdapter.OnItemClickListener, OnResultCallbackListener<LocalMedia>,
        EMMessageListener, ChatContract.View, ChatUiHelper.OnChatUiHelperListener, OnChatMessageListener, GroupInfoContract.View, HXGroupMessageRefreshInterface {
    /**
     * Request code for the system document picker opened by selectAllFile; onActivityResult passes
     * a RESULT_OK reply with this code to onActivityResultForLocalFiles and ignores every other
     * code.
     */
    protected static final int REQUEST_CODE_SELECT_FILE = 12;
    private static final int HANDLER_MESSAGE_REFRESH_LIST = 0;
    private Function0<Unit> onDismiss;

    /**
     * ButterKnife sets the bound view fields below when the layout is bound; before that they are
     * null, so nothing that touches them may run earlier.
     */
    @BindView(R.id.include_emoji)
    LinearLayout includeEmoji;
    @BindView(R.id.include_menu)
    LinearLayout includeMenu;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.chat_msg_listview)
    ChatMessageListView chatMsgListview;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.home_emoji)
    LinearLayout homeEmoji;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_emoji_default)
    ImageView ivEmojiDefault;

    @BindView(R.id.iv_emoji)
    ImageView ivEmoji;
    @BindView(R.id.rv_emoji_default)
    RecyclerView rvEmojiDefault;
    @BindView(R.id.rv_emoji_like)
    RecyclerView rvEmojiLike;
    @BindView(R.id.iv_emoji_like)
    ImageView ivEmojiLike;
    @BindView(R.id.tv_voice)
    RecordButton tvVoice;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    @BindView(R.id.iv_to_custom_service)
    ImageView ivToCustomService;
    /**
     * These two views form a two-step remove for the pinned banner. tv_check_remove is the first
     * step and is shown to an admin or owner when exactly one message is pinned; tapping it marks
     * that entry checked and swaps it for textView_remove, which sends the actual delete.
     */
    @BindView(R.id.textView_remove)
    TextView textView_remove;
    @BindView(R.id.tv_check_remove)
    TextView tv_check_remove;

    /**
     * Banner for the group's pinned messages. initListTop hides it when tops is empty and
     * otherwise shows the first entry as "sender:text"; tapping it opens TopMessageDialog.
     */
    @BindView(R.id.top_message)
    View top_message;
    @BindView(R.id.top_title)
    View top_title;
    @BindView(R.id.tv_nick_name)
    TextView tv_nick_name;
    @BindView(R.id.rv_quick_msg)
    RecyclerView rvQuickMsg;
    @BindView(R.id.rl_quick_msg_manager)
    RelativeLayout rlQuickMsgManager;
    @BindView(R.id.rl_quick_msg_add)
    RelativeLayout rlQuickMsgAdd;
    @BindView(R.id.include_quick_msg)
    LinearLayout includeQuickMsg;
    @BindView(R.id.ll_custom_service)
    LinearLayout llCustomService;
    @BindView(R.id.rl_menu_custom_service)
    RelativeLayout rlMenuCustomService;
    @BindView(R.id.tv_assistant_menu_one)
    TextView tvAssistantMenuOne;
    @BindView(R.id.tv_assistant_menu_two)
    TextView tvAssistantMenuTwo;
    @BindView(R.id.ll_quick_msg_null)
    LinearLayout llQuickMsgNull;
    /**
     * Full-screen gallery shared by onImageOnClick, onImageCustomOnClick and referenceImage; each
     * call replaces its data and opens it at a computed index.
     */
    @BindView(R.id.imageViewer)
    ImageViewer imageViewer;
    @BindView(R.id.iv_keyword)
    ImageView ivKeyword;
    /**
     * Visible while a quoted message is pending in refMessage; the tv_send branch hides it again
     * after sending.
     */
    @BindView(R.id.tv_reference)
    TextView tvReference;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    /**
     * Shows the SDK's total unread count across all conversations, not only this one. setMsgNum
     * keeps it current, and tapping it closes the activity, just like the back button.
     */
    @BindView(R.id.tv_noread_num)
    TextView tvNoreadNum;
    @BindView(R.id.tv_online_state)
    TextView tvOnlineState;

    //选中多选设置
    @BindView(R.id.ll_select_more_bottom)
    LinearLayout llSelectMoreBottom;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.rl_forward)
    RelativeLayout rlForward;
    @BindView(R.id.rl_down)
    RelativeLayout rlDown;
    @BindView(R.id.rl_delete)
    RelativeLayout rlDelete;
    @BindView(R.id.ll_content)
    View ll_content;

    /**
     * Filled by chatBottomAssistantMenuResult; only the names of the first two entries are read,
     * to label the two assistant menu buttons.
     */
    private List<ChatBottomAssistantMenuBean> bottomAsistantMentList;
    /**
     * True while multi-select mode is on. It makes taps on list items toggle selection, and it
     * makes onMsgLongClick return without showing a menu.
     */
    private boolean isSecectMore;
    /**
     * Adapter positions of the selected messages, kept in tap order. They index
     * chatMsgListview.getEmMessageList(), so they refer to the list as it stood when tapped. The
     * "转发" long-press action replaces this list with a new one that holds a single position.
     */
    private List<Integer> selectMoreList;
    private ChatUiHelper mUiHelper;
    protected boolean hidden;

    private PopupWindowList popupWindowList;
    /**
     * Group record cached by reStatus and onUserHeadClick. setCheckRemoveVisiable reads its admin
     * and owner flags, so it must be set before pinned messages are shown.
     */
    private GroupInfoBean groupInfoBean;
    /**
     * The peer's hx username or the group's hx id, taken from hxUserInfoBean. It serves as the
     * conversation id, as the target of every send, and as the filter for incoming messages in
     * onMessageReceived.
     */
    private String username;
    /**
     * chatType comes from the arguments, defaults to 1, and takes the group paths when it is 2.
     * premisionTag records which request with code 1002 is in flight, so that openSuccess knows
     * what to start: 1 opens location, 2 readies the record button, 3 dials callPhone, 4 opens the
     * camera.
     */
    private int chatType, receiveId, premisionTag;
    /**
     * Each send passes receiveRemarkName when it is non-empty and receiveName otherwise;
     * remarkUpdateSuccess replaces the remark when the user edits it.
     */
    private String receiveName, receiveHead, callPhone, receiveRemarkName;
    /**
     * Rebuilt by initMenu. onItemClick switches on each entry's tag, not on its position.
     */
    private List<ChatMoreMenuBean> menuList;
    private List<ChatQuickMsgBean> quickMsgData;
    private ChatBottomMenuAdapter menuAdapter;
    private ChatQuickMsgAdapter quickMsgAdapter;
    private EMConversation conversation;
    /**
     * Wraps either a UserInfoBean for a one-to-one chat or a GroupInfoBean for a group. It stays
     * null until the first user or group load returns; isDelete, isService, isAssistant and
     * getMember_id treat null as false or 0.
     */
    private ChatInfoAdapterBean userInfoBean;
    /**
     * 接收群成员@选择及清除群消息的广播
     */
    private GroupUserBroadcastReceiver mGroupUserBroadcastReceiver;

    /**
     * True when forwarding started from a single long-press item, so selectUserResult forwards
     * only the message at forwardPos. The "更多" multi-select path sets it false, so the whole
     * selection is forwarded instead.
     */
    private boolean isItemForward = false;
    /**
     * Pinned messages of the group, replaced as a whole by each server response through
     * initListTop. The banner shows index 0, and hasReadyTop matches against this list by message
     * id.
     */
    private List<TopMessageInfo> tops = new ArrayList<>();
    /**
     * Set by isGroupBlack. When true in a group chat, sending, menu actions, settings and
     * forwarding are refused with a toast.
     */
    private boolean isBlack = false;
    /**
     * Set from the boolean that viewModel.isGroupMember reports. When true, settings and
     * forwarding show "不是群成员无法操作" and stop, and the value is passed on to the view model's mute
     * checks.
     */
    private boolean isExitGroup = false;
    private int forwardPos;

    private HxUserInfoBean hxUserInfoBean;
    private HXGroupMessageListener hxGroupMessageListener;

    /**
     * The message chosen with "引用". refMessageUserName is filled later, when the hx user lookup
     * returns, so it keeps its previous value until then. Both are passed with the next text send,
     * and refMessage is cleared after it.
     */
    EMMessage refMessage;
    String refMessageUserName;

    /**
     * Built through the application-wide AndroidViewModelFactory with create(), which returns a
     * fresh instance not stored in this fragment's ViewModelStore. It holds the mute state
     * LiveData and title, the call-duration LiveData and a countdown timer; any nonzero mute state
     * blocks sending.
     */
    AvShowPayViewModel viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(MyApplication.instance)
            .create(AvShowPayViewModel.class);

    long time = 0L;
    private String delMsgId = "";

    @Override
    public void initPresenter() {
        mPresenter = new ChatPresenter();
    }

    /**
     * Sets up the parts that do not depend on the chat partner. It also reads the hxUserInfoBean
     * argument, which initData and almost every handler dereference, so this must run before
     * initData.
     */
    @Override
    public void initView() {
        selectMoreList = new ArrayList<>();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        hxUserInfoBean = (HxUserInfoBean) getArguments().getSerializable("INTENT_HX_USER_INFO");
        imageViewer.imageLoader(new PhotoLoader());
        //初始化群组监听广播
        mGroupUserBroadcastReceiver = new GroupUserBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.chat.group.user.broadcast");
        intentFilter.addAction("com.chat.group.deleteMsg.broadcast");
        // From API 33 the receiver is registered with RECEIVER_NOT_EXPORTED, so broadcasts from
        // other apps do not reach it; older versions have no such flag and use the two-argument
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(mGroupUserBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(mGroupUserBroadcastReceiver, intentFilter);
        }

        // Mute states 1 to 5 replace the input text with the view model's mute title and disable
        // the box. Any other value, including 0, clears the text and re-enables the box, so a
        // half-typed draft is erased whenever the state goes back to normal.
        viewModel.getMuteState().observe(getViewLifecycleOwner(), integer -> {
            if (integer == 1
                    || integer == 2
                    || integer == 3
                    || integer == 4
                    || integer == 5) {
                etContent.setText(viewModel.getMuteTile());
                etContent.setEnabled(false);
            } else {
                etContent.setText("");
                etContent.setEnabled(true);
            }
        });
    }

    /**
     * Reloads group or user details on every resume, so title, menu and mute state reflect changes
     * made in settings screens. groupInfo, groupRefresh and groupDestroyed also call it directly.
     * For a group, the InfoBeanLiveData cache is tried first and reStatus rebuilds the header; on
     * a cache miss the LitePal row is loaded asynchronously, and that path sets only userInfoBean
     * and the mute state.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (chatType == 2) {
            // For groups, member_id of the passed bean is used as the group id here and in
            // getGroupInfo, while loadTopMessage keys on the hx username instead.
            String groupId = String.valueOf(hxUserInfoBean.getMember_id());
            checkInBlack();
            GroupInfoBean bean = InfoBeanLiveData.getGroupInfoBean(groupId);
            if (bean != null) {
                userInfoBean = new ChatInfoAdapterBean(bean);
                reStatus(bean);
                // The callback's boolean is stored as isExitGroup; the member data is passed with
                // it to muteExtracted, which updates the mute state observed in initView.
                viewModel.isGroupMember(userInfoBean.groupInfoBean, (aBoolean, member) -> {
                    isExitGroup = aBoolean;
                    viewModel.muteExtracted(bean, member, isExitGroup);
                    return Unit.INSTANCE;
                });
            } else {
                // LitePal's findFirstAsync runs the query off the main thread and hands the first
                // matching row, or null, to listen; the null case leaves userInfoBean unchanged.
                LitePal.where("group_id=?", groupId)
                        .findFirstAsync(GroupInfoBean.class)
                        .listen(groupInfoBean -> {
                            if (groupInfoBean != null) {
                                userInfoBean = new ChatInfoAdapterBean(groupInfoBean);
                                viewModel.isGroupMember(userInfoBean.groupInfoBean, (aBoolean, member) -> {
                                    isExitGroup = aBoolean;
                                    viewModel.muteExtracted(groupInfoBean, member, isExitGroup);
                                    return Unit.INSTANCE;
                                });
                            }
                        });
            }
        } else if (chatType == 1) {
            mPresenter.getUserInfo(getActivity(), receiveId, 0, false);
            initMenu();
        }
        loadDuration();
    }

    /**
     * Posts its work to tvTitle, so it runs on the UI thread even when called from a callback. The
     * title is the group name plus a member count: getMember_total when a members list is loaded,
     * getMembersCount otherwise. For example, a group "Team" with 12 members shows "Team(12)". It
     * also stores the bean, reloads pinned messages and rebuilds the bottom menu with the owner
     * flag.
     */
    private void reStatus(GroupInfoBean groupInfoBean) {
        if (groupInfoBean == null) return;
        tvTitle.post(() -> {
            userInfoBean = new ChatInfoAdapterBean(groupInfoBean);
            this.groupInfoBean = groupInfoBean;
            loadTopMessage();
            if (groupInfoBean.getMembers() != null) {
                tvTitle.setText(userInfoBean.groupInfoBean.getGroup_name() + "(" + groupInfoBean.getMember_total() + ")");
                Map<String, MembersBean> mName = new HashMap<>();
                for (MembersBean my : groupInfoBean.getMembers()) {
                    mName.put(my.getMember().getHxusername(), my);
                }
                ivTitleRight.setVisibility(View.VISIBLE);
                ivTitleRight.setImageResource(R.mipmap.ic_icon_title_more);
                initMenu();

            } else {
                tvTitle.setText(userInfoBean.groupInfoBean.getGroup_name() + "(" + groupInfoBean.getMembersCount() + ")");
                initMenu();
            }
        });
    }

    /**
     * Member ids, as strings, mentioned with @ in the current draft. The group-user broadcast and
     * head long-press (addAitEditText) add to it; the tv_send branch sends it as a JSON array and
     * clears it.
     */
    List<String> atMembers = new ArrayList<>();

    /**
     * Does the setup that depends on the chat partner inside one try block, so any exception shows
     * an error and closes the activity. The order matters: the conversation must exist before the
     * listeners and send paths use it, and initChatUi must create quickMsgAdapter before its click
     * listener is set further down.
     */
    @Override
    public void initData() {
        try {
            // A missing argument falls back to 1, the one-to-one path.
            chatType = getArguments().getInt("CHAT_MESSAGE_TYPE", 1);
            // Only one-to-one chats whose bean has both a nickname and an avatar register call-kit
            // user info, keyed by the peer's hx username; the remark name is preferred as the
            // display name when it is set.
            if (chatType == 1 && hxUserInfoBean != null && hxUserInfoBean.getNickname() != null && hxUserInfoBean.getAvatar() != null) {
                EaseCallUserInfo callUserInfo = new EaseCallUserInfo();
                if (EmptyUtils.isEmpty(hxUserInfoBean.getRemarks_name())) {
                    callUserInfo.setNickName(hxUserInfoBean.getNickname());
                } else {
                    callUserInfo.setNickName(hxUserInfoBean.getRemarks_name());
                }
                callUserInfo.setHeadImage(hxUserInfoBean.getAvatar());
                // When the call kit has no config, nothing is registered and nothing is posted on
                // the "updateUserInfo" bus channel.
                if (EaseCallKit.getInstance().getCallKitConfig() != null) {
                    EaseCallKit.getInstance().getCallKitConfig().setUserInfo(hxUserInfoBean.getHxusername(), callUserInfo);
                    EaseLiveDataBus.get().with("updateUserInfo").postValue(callUserInfo);
                }
            }
            // If the argument was missing, hxUserInfoBean is null here and this throws into the
            // catch below. getConversation is called with true, so the SDK creates the
            // conversation if it does not exist yet, and its messages are marked read before the
            // badge is recomputed.
            username = hxUserInfoBean.getHxusername();

            receiveId = hxUserInfoBean.getMember_id();
            receiveName = hxUserInfoBean.getNickname();
            receiveRemarkName = hxUserInfoBean.getRemarks_name();
            receiveHead = hxUserInfoBean.getAvatar();

            //会话
            conversation = EMClient.getInstance().chatManager().getConversation(username,
                    ChatUtil.getConversationType(chatType), true);
            //会话设置为已读
            conversation.markAllMessagesAsRead();
            ivTitleRight.setVisibility(View.VISIBLE);
            tvTitleRight.setVisibility(View.VISIBLE);
            //获取未读消息数并进行设置
            int unread = EMClient.getInstance().chatManager().getUnreadMessageCount();
            // The launcher badge uses the SDK's global unread count, read after this conversation
            // was marked read; a count of 0 resets the badge.
            if (unread > 0) {
                BadgeUtil.setBadgeCount(getActivity(), unread, R.mipmap.ic_launcher);
            } else {
                BadgeUtil.resetBadgeCount(getActivity(), R.mipmap.ic_launcher);
            }

            // Must come before quickMsgAdapter.setOnItemClickListener below, because initChatUi is
            // where quickMsgAdapter and quickMsgData are created.
            initChatUi();
            //注册一个消息监听
            EMClient.getInstance().chatManager().addMessageListener(this);
            //添加群变化监听
            hxGroupMessageListener = new HXGroupMessageListener();
            // The listener keeps a back reference so it can call this fragment's
            // HXGroupMessageRefreshInterface methods; onDestroy removes it from the group manager.
            hxGroupMessageListener.messageFragment = this;
            EMClient.getInstance().groupManager().addGroupChangeListener(hxGroupMessageListener);
            //初始化数据
            if (chatType == 1) {
                // userInfoResult(data, type) refreshes the header for any type other than 1 and
                // opens a profile screen for 1; this load passes 0, while head taps pass 1.
                mPresenter.getUserInfo(getActivity(), receiveId, 0, false);
                if (EmptyUtils.isEmpty(hxUserInfoBean.getRemarks_name())) {
                    tvTitle.setText(hxUserInfoBean.getNickname());
                } else {
                    tvTitle.setText(hxUserInfoBean.getRemarks_name());
                }
            } else {
                checkInBlack();
                // Group chats first ask whether the user is blacklisted, with the answer arriving
                // in isGroupBlack, then fetch group details; groupInfo saves the result and
                // re-runs onResume.
                mPresenter.getGroupInfo(getActivity(), String.valueOf(receiveId));
            }
            // The list view reports taps, long presses and special message clicks back to this
            // fragment's OnChatMessageListener methods.
            chatMsgListview.setOnChatMessageListener(this);
            chatMsgListview.setHxuserInfoBean(hxUserInfoBean);
            chatMsgListview.initEMConversation(username, chatType);
            mPresenter.getChatQuickMsgList(getActivity());

            //快捷回复内容
            quickMsgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Quick replies go through the same checks as typed text except the mute
                    // check. If the peer has the delete flag and is not a service account,
                    // insertDeleteMessage is called on the conversation instead of a send; in a
                    // blacklisted group a toast is shown.
                    if (isDelete() && !isService()) {
                        ChatUtil.getInstance().insertDeleteMessage(conversation, username, receiveId,
                                EmptyUtils.isEmpty(receiveRemarkName) ? receiveName : receiveRemarkName,
                                messageStatusCallback);
                        chatMsgListview.add();
                    } else {
                        //文本消息或图片消息
                        if (chatType == 2 && isBlack) {
                            showBlackTip();
                        } else {
                            // A reply that has images downloads each one and sends it as an image
                            // message; a reply without images sends its maincontent as text.
                            if (quickMsgData.get(position).getReply_images_arr() != null && quickMsgData.get(position).getReply_images_arr().size() > 0) {
                                showLoading();
                                // A one-element array lets the download callbacks share a counter.
                                // Successes and failures both count, and the loading indicator
                                // hides once the count reaches the number of images; for example,
                                // with 3 images and 1 failed download it hides on the third
                                // callback.
                                int[] num = {0};
                                List<ChatQuickMsgBean.ReplyImagesArrBean> list = quickMsgData.get(position).getReply_images_arr();
                                for (ChatQuickMsgBean.ReplyImagesArrBean replyImagesArrBean : list) {
                                    DownLoadUtil.downLoadImg(replyImagesArrBean.getImgurl(), new DownLoadUtil.OnDownLoadListener() {
                                        @Override
                                        public void success(String localPath) {
                                            ChatUtil.getInstance().sendImgMessage(getActivity(), localPath, username, chatType,
                                                    receiveId, EmptyUtils.isEmpty(receiveRemarkName) ? receiveName : receiveRemarkName, messageStatusCallback);
                                            chatMsgListview.add();
                                            num[0]++;
                                            if (num[0] >= list.size()) {
                                                hideLoading();
                                            }
                                        }

                                        @Override
                                        public void fail() {
                                            num[0]++;
                                            if (num[0] >= list.size()) {
                                                hideLoading();
                                            }
                                        }
                                    });
                                }
                            } else {
                                ChatUtil.getInstance().sendTxtMessage(quickMsgData.get(position).getMaincontent(), username, chatType,
                                        receiveId, EmptyUtils.isEmpty(receiveRemarkName) ? receiveName : receiveRemarkName, messageStatusCallback);
                                chatMsgListview.add();
                            }

                        }
                    }
                }
            });
            // Requesting audio permission during setup lets openSuccess mark the record button
            // ready before the first recording attempt.
            registerVoicePermission();
            //设置提示消息数量
            setMsgNum();
        } catch (Exception e) {
            // Any exception during setup ends here, including a missing argument. The activity is
            // closed unless it is already finishing, because no send path can work without a
            // conversation.
            e.printStackTrace();
            LogUtils.e(e.getMessage());
            showError("用户数据异常，请登录后重试！");
            if (requireActivity() != null && !requireActivity().isFinishing()) {
                requireActivity().finish();
            }
        }
        // Runs outside the try block, so the call-duration observer is attached even when setup
        // failed.
        setInitAv();
    }

    private void showBlackTip() {
        ToastUtils.show("黑名单当前无法操作");
    }

    /**
     * Only groups are checked; the server answer arrives asynchronously in isGroupBlack.
     */
    private void checkInBlack() {
        if (chatType == 2) {
            String groupId = String.valueOf(hxUserInfoBean.getMember_id());
            mPresenter.getIsGroupBlack(getActivity(), groupId);
        }
    }

    @Override
    public void isGroupBlack(String result) {
        // Only the exact string "true" sets the flag; any other value clears it.
        isBlack = result.equals("true");
    }

    /**
     * 监听广播
     */
    class GroupUserBroadcastReceiver extends BroadcastReceiver {
        /**
         * Registered in initView for two actions and unregistered in onDestroy. The user action
         * appends the chosen name to the input and records the id; the delete action sends a
         * "groupAll" delete command to the current conversation. Exceptions, for example when the
         * views are already gone, are logged and swallowed.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if ("com.chat.group.user.broadcast".equals(intent.getAction())) {
                    String name = intent.getStringExtra("name");
                    int id = intent.getIntExtra("id", 0);
                    Log.d("abg", "onReceive() -- name " + name);
                    Log.d("abg", "onReceive() -- id " + id);
                    String s = etContent.getText().toString();
                    // Unlike addAitEditText, no "@" is added here; the "name" extra is appended
                    // exactly as sent, followed by a space.
                    s += intent.getStringExtra("name") + " ";
                    atMembers.add(id + "");
                    etContent.setText(s);
                    // Moving the cursor to the end lets typing continue after the inserted name.
                    etContent.setSelection(s.length());
                } else if ("com.chat.group.deleteMsg.broadcast".equals(intent.getAction())) {
                    ChatUtil.getInstance().sendDeleteMessageAll(username, "groupAll", chatType,
                            receiveId, EmptyUtils.isEmpty(receiveRemarkName) ? receiveName : receiveRemarkName, messageStatusCallback);
                }
            } catch (Exception e) {
                Log.d("abg", "etContent() -- e: " + e.getMessage());
            }
        }
    }

    /**
     * Groups only. The hx username is used as the group key, and the returned list replaces tops
     * through initListTop. Errors go only to the base observer, so the banner keeps its previous
     * content.
     */
    private void loadTopMessage() {
        if (chatType == 2) {
            String groupId = String.valueOf(hxUserInfoBean.getHxusername());
            GroupModel.searchGroupTopMsg(getActivity(), groupId, new BaseObserver<List<TopMessageInfo>>() {
                @Override
                protected void onSuccess(List<TopMessageInfo> data) {
                    initListTop(data);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });
        }
    }

    /**
     * Replaces tops with the server list. An empty list hides the banner; otherwise the banner
     * shows entry 0 as "sender:text" and the remove controls are reset.
     */
    private void initListTop(List<TopMessageInfo> data) {
        tops = data;
        if (data.size() < 1) {
            top_message.setVisibility(View.GONE);
        } else {
            top_message.setVisibility(View.VISIBLE);
            setCheckRemoveVisiable(data);
            TopMessageInfo info = data.get(0);
            String title = info.getSendUserName() + ":" + info.getText();
            tv_nick_name.setText(title);
        }
    }

    /**
     * The first-step remove appears only when exactly one message is pinned and groupInfoBean
     * reports admin or owner; with two or more pinned it stays hidden and removal goes through the
     * dialog. textView_remove is hidden on every call, so the two-step remove starts over.
     * groupInfoBean must be non-null, and reStatus sets it before loading pinned messages.
     */
    private void setCheckRemoveVisiable(List<TopMessageInfo> data) {
        if (data.size() == 1) {
            if (groupInfoBean.isAdmin() || groupInfoBean.isOwner()) {
                tv_check_remove.setVisibility(View.VISIBLE);
            } else
                tv_check_remove.setVisibility(View.GONE);
        } else {
            tv_check_remove.setVisibility(View.GONE);
        }
        textView_remove.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_back, R.id.tv_title_right,
            R.id.tv_send, R.id.iv_to_custom_service, R.id.rl_menu_custom_service, R.id.tv_assistant_menu_one,
            R.id.tv_assistant_menu_two, R.id.rl_quick_msg_manager, R.id.rl_quick_msg_add,
            R.id.tv_noread_num, R.id.tv_cancel, R.id.rl_collect, R.id.rl_forward,
            R.id.rl_down, R.id.rl_delete, R.id.textView_remove, R.id.tv_check_remove, R.id.top_message})
    public void viewOnClick(View v) {
        // ButterKnife routes every bound click id to this single switch; ids not listed in
        // @OnClick never reach it.
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            // The checks run in order: group blacklist, then group non-member, then missing
            // userInfoBean. Assistant accounts open their profile. Other one-to-one chats open
            // ChatSettingActivity with the user bean; groups open ChatGroupSettingActivity for
            // result with request code 1, keyed by group id.
            case R.id.tv_title_right:
                if (chatType == 2 && isBlack) {
                    showBlackTip();
                } else if (chatType == 2 && isExitGroup) {
                    ToastUtils.show("不是群成员无法操作");
                } else {
                    if (userInfoBean == null) {
                        showError("未查询到用户信息，请稍后重试");
                        return;
                    }
                    if (userInfoBean.isAssistant()) {
                        startActivity(new Intent(getActivity(), UserInfoActivity.class).putExtra("INTENT_USER_ID", getMember_id()));
                        return;
                    }
                    if (chatType == 1) {
                        startActivity(new Intent(getActivity(), ChatSettingActivity.class).putExtra("INTENT_USERINFO", userInfoBean.userInfoBean));
                    } else if (chatType == 2) {
                        Intent intent = new Intent(getActivity(), ChatGroupSettingActivity.class);
                        intent.putExtra(ChatGroupSettingActivity.GroupInfoBeanKeyGroupID, userInfoBean.groupInfoBean.getGroup_id());
                        startActivityForResult(intent, 1);
                    }
                }
                break;
            case R.id.tv_send:
                // getValue() is unboxed to int, and any nonzero mute state blocks the typed send
                // before the other checks run.
                if ((int) viewModel.getMuteState().getValue() != 0) {
                    ToastUtils.show("当前状态不能发送消息");
                    return;
                }
                if (chatType == 2 && isBlack) {
                    showBlackTip();
                } else {
                    // When the peer has the delete flag, a notice is inserted and the input
                    // cleared, but refMessage and the quote bar are left as they are.
                    if (isDelete() && !isService()) {
                        ChatUtil.getInstance().insertDeleteMessage(conversation, username, receiveId,
                                EmptyUtils.isEmpty(receiveRemarkName) ? receiveName : receiveRemarkName,
                                messageStatusCallback);
                        chatMsgListview.add();
                        etContent.setText("");
                    } else {
                        // With @ mentions pending, the text is sent together with a JSON array of
                        // member ids and the list is cleared; otherwise plain text is sent. Both
                        // variants carry refMessage and refMessageUserName, so a pending quote
                        // goes with either.
                        if (atMembers != null && atMembers.size() > 0) {
                            JSONArray jsonArray = new JSONArray(atMembers);
                            ChatUtil.getInstance().sendTxtMessageAt(etContent.getText().toString(),
                                    refMessage, refMessageUserName, username, chatType,
                                    receiveId, EmptyUtils.isEmpty(receiveRemarkName) ? receiveName : receiveRemarkName, jsonArray, messageStatusCallback);
                            atMembers.clear();
                        } else {
                            ChatUtil.getInstance().sendTxtMessage(etContent.getText().toString(),
                                    refMessage, refMessageUserName, username, chatType,
                                    receiveId, EmptyUtils.isEmpty(receiveRemarkName) ? receiveName : receiveRemarkName, messageStatusCallback);
                        }
                        // After either send the input, the quote bar and refMessage are reset.
                        // refMessageUserName is not reset; the next "引用" overwrites it.
                        etContent.setText("");
                        tvReference.setVisibility(View.GONE);
                        refMessage = null;
                        chatMsgListview.add();
                    }
                }
                break;
            case R.id.iv_to_custom_service:
                llCustomService.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_menu_custom_service:
                llCustomService.setVisibility(View.GONE);
                break;
            case R.id.tv_assistant_menu_one:
                try {
                    // Asks the presenter for the assistant's "menu" message with type 1; a thrown
                    // exception only shows a retry hint.
                    mPresenter.getChatAssistantMessage(getActivity(), "menu",
                            1);
                } catch (Exception e) {
                    e.printStackTrace();
                    showError("暂未获取到菜单消息，请稍后重试");
                }
                break;
            case R.id.tv_assistant_menu_two:
                try {
                    startActivity(new Intent(getActivity(), FeedBackActivity.class));
                } catch (Exception e) {
                    e.printStackTrace();
                    showError("暂未获取到菜单消息，请稍后重试");
                }
                break;
            case R.id.rl_quick_msg_manager:
                startActivity(new Intent(getActivity(), ChatQuickMsgManagerActivity.class));
                break;
            case R.id.rl_quick_msg_add:
                startActivity(new Intent(getActivity(), ChatQuickMsgAddActivity.class));
                break;
            case R.id.tv_noread_num:
                getActivity().finish();
                break;
            case R.id.tv_cancel:
                setIsSelectMore(false);
                break;
            case R.id.rl_collect:
                try {
                    collectBySelect();
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rl_delete:
                // Message ids are read by position while the list still matches the selection; the
                // single refresh after the loop keeps those positions valid throughout. Only the
                // local conversation copies are removed.
                if (selectMoreList != null && selectMoreList.size() > 0) {
                    for (int i = 0; i < selectMoreList.size(); i++) {
                        conversation.removeMessage(chatMsgListview.getEmMessageList().get(selectMoreList.get(i)).getMsgId());
                    }
                    chatMsgListview.refresh();
                    setIsSelectMore(false);
                } else {
                    showTips("提示", "请选择要删除的消息", null);
                }
                break;
            case R.id.rl_down:
                downLoadBySelect();
                break;
            case R.id.rl_forward:
                // Forwarding has the same group checks as the settings button, then opens the
                // choice between forwarding one by one and merged forwarding.
                if (chatType == 2 && isBlack) {
                    showBlackTip();
                } else if (chatType == 2 && isExitGroup) {
                    ToastUtils.show("不是群成员无法操作");
                } else {
                    forWardBySelect();
                }
                break;
            case R.id.textView_remove:
                // textView_remove deletes pinned entry 0 on the server, while tv_check_remove only
                // marks it checked and swaps the two controls.
                if (tops.size() > 0) groupDeleteTopMsg(tops.get(0));
                break;
            case R.id.tv_check_remove:
                if (tops.size() > 0) groupDeleteCheckTopMsg(tops.get(0));
                tv_check_remove.setVisibility(View.GONE);
                textView_remove.setVisibility(View.VISIBLE);
                break;
            case R.id.top_message:
                showTopDialog();
                break;
        }
    }

    /**
     * Marks info checked and, if the pinned-message dialog has been created, unchecks every other
     * item in its list, writing each entry back by index. Matching uses TopMessageInfo.equals.
     */
    private void groupDeleteCheckTopMsg(TopMessageInfo info) {
        info.setChecked(true);
        if (topMessageDialog != null) {
            for (int i = 0; i < topMessageDialog.viewModel.getItems().size(); i++) {
                TopMessageInfo info1 = topMessageDialog.viewModel.getItems().get(i);
                if (info.equals(info1)) {
                    topMessageDialog.viewModel.getItems().set(i, info);
                } else {
                    info1.setChecked(false);
                    topMessageDialog.viewModel.getItems().set(i, info1);
                }
            }
        }
    }

    /**
     * Only group owners and admins get a request; for anyone else nothing happens. The server
     * reply is the updated pinned list, which initListTop applies at once, so the banner and tops
     * stay in step.
     */
    private void groupDeleteTopMsg(TopMessageInfo it) {
        if (chatType == 2) {
            GroupInfoBean info = userInfoBean.groupInfoBean;
            if (info.isOwner() || info.isAdmin()) {
                GroupModel.delGroupTopMsg(getActivity(), info.getHx_groupid(), it.getId(), new BaseDialogObserver<List<TopMessageInfo>>(getActivity(), true) {
                    @Override
                    protected void onSuccess(List<TopMessageInfo> data) {
                        ToastUtils.show("Success");
                        initListTop(data);
                    }
                });
            }
        }
    }

    private void setMsgNum() {
        // runOnUiThread is used because this also runs at the end of onMessageReceived. A total
        // unread count of 7 shows "7"; a count of 0 hides the counter. An open pinned-message
        // dialog gets the same number.
        getActivity().runOnUiThread(() -> {
            int un = EMClient.getInstance().chatManager().getUnreadMessageCount();
            if (un > 0) {
                tvNoreadNum.setText("" + un);
                tvNoreadNum.setVisibility(View.VISIBLE);
            } else {
                tvNoreadNum.setVisibility(View.GONE);
            }
            if (topMessageDialog != null)
                topMessageDialog.setNum(un);
        });
    }


    /**
     * 收藏
     */
    private void collectBySelect() throws HyphenateException {
        // With exactly one selection, a custom message other than EXTRA_CUSTOM_IMAGE is refused
        // with a hint. Text, image and custom-image messages are then collected: text goes
        // straight to addChatCollect, images go through downLoadChatImg. For example, selecting
        // two texts and a voice message collects the two texts. A single voice message passes the
        // first check and only hits the empty-list hint.
        if (selectMoreList != null && selectMoreList.size() > 0) {
            if (selectMoreList.size() == 1) {
                EMMessage emMessage = chatMsgListview.getEmMessageList().get(selectMoreList.get(0));
                if (emMessage.getType() == EMMessage.Type.IMAGE || emMessage.getType() == EMMessage.Type.TXT) {

                } else if (emMessage.getType() == EMMessage.Type.CUSTOM) {
                    EMCustomMessageBody customMessageBody = (EMCustomMessageBody) emMessage.getBody();
                    if (!customMessageBody.event().equals("EXTRA_CUSTOM_IMAGE")) {
                        showTips("提示", "只能收藏图片及文本", null);
                        return;
                    }
                }
            }
            List<EMMessage> list = new ArrayList<>();
            for (int i = 0; i < selectMoreList.size(); i++) {
                EMMessage emMessage = chatMsgListview.getEmMessageList().get(selectMoreList.get(i));
                if (emMessage.getType() == EMMessage.Type.TXT) {
                    list.add(chatMsgListview.getEmMessageList().get(selectMoreList.get(i)));
                }
                if (emMessage.getType() == EMMessage.Type.CUSTOM && ((EMCustomMessageBody) emMessage.getBody()).event().equals("EXTRA_CUSTOM_IMAGE")) {
                    list.add(chatMsgListview.getEmMessageList().get(selectMoreList.get(i)));
                }
                if (emMessage.getType() == EMMessage.Type.IMAGE) {
                    list.add(chatMsgListview.getEmMessageList().get(selectMoreList.get(i)));
                }
            }
            if (list.size() <= 0) {
                showTips("提示", "只能收藏图片及文本", null);
            }
            for (EMMessage emMessage : list) {
                int userId = 0;
                // The collector id is the current user for sent messages and the
                // EXTRA_SEND_USER_ID attribute for received ones; if that attribute is missing,
                // getIntAttribute throws HyphenateException, which ends the whole method at the
                // click handler.
                if (emMessage.direct() == EMMessage.Direct.SEND) {
                    userId = UserInfoUtil.getUserId();
                } else {
                    userId = emMessage.getIntAttribute("EXTRA_SEND_USER_ID");
                }
                if (emMessage.getType() == EMMessage.Type.TXT) {
                    String content = ((EMTextMessageBody) emMessage.getBody()).getMessage();
                    mPresenter.addChatCollect(getActivity(), content, null, userId);
                }
                if (emMessage.getType() == EMMessage.Type.CUSTOM && ((EMCustomMessageBody) emMessage.getBody()).event().equals("EXTRA_CUSTOM_IMAGE")) {
                    downLoadChatImg(emMessage, userId);
                }
                if (emMessage.getType() == EMMessage.Type.IMAGE) {
                    downLoadChatImg(emMessage, userId);
                }
            }
        } else {
            showTips("提示", "请选择要收藏的消息", null);
        }
    }

    private void downLoadBySelect() {
        // A single selection must be a custom image or video. With several selected, every message
        // is passed to DownLoadUtil, but sum counts only custom image, video and loading-video
        // messages, and the spinner closes when successes equal sum. For example, two images and
        // one text give sum 2, so it closes after two successes.
        if (selectMoreList != null && selectMoreList.size() > 0) {
            if (selectMoreList.size() == 1) {
                EMMessage emMessage = chatMsgListview.getEmMessageList().get(selectMoreList.get(0));
                if (emMessage.getType() != EMMessage.Type.CUSTOM) {
                    showTips("提示", "只能下载图片和视频哦", null);
                    return;
                } else {
                    EMCustomMessageBody customMessageBody = (EMCustomMessageBody) emMessage.getBody();
                    if (!customMessageBody.event().equals("EXTRA_CUSTOM_IMAGE") && !customMessageBody.event().equals("EXTRA_CUSTOM_VIDEO")) {
                        showTips("提示", "只能下载图片和视频哦", null);
                        return;
                    }
                }
            }
            List<EMMessage> list = new ArrayList<>();
            int sum = 0;
            for (int i = 0; i < selectMoreList.size(); i++) {
                list.add(chatMsgListview.getEmMessageList().get(selectMoreList.get(i)));
                EMMessageBody messageBody = chatMsgListview.getEmMessageList().get(selectMoreList.get(i)).getBody();
                if (messageBody instanceof EMCustomMessageBody) {
                    EMCustomMessageBody customMessageBody = (EMCustomMessageBody) messageBody;
                    if (customMessageBody.event().equals("EXTRA_CUSTOM_IMAGE") || customMessageBody.event().equals("EXTRA_CUSTOM_VIDEO") || customMessageBody.event().equals("EXTRA_CUSTOM_LOAD_VIDEO")) {
                        sum++;
                    }
                }
            }
            int[] num = {0};
            int finalSum = sum;
            showLoading();
            DownLoadUtil.downLoadImg(list, new DownLoadUtil.OnDownLoadListener() {
                @Override
                public void success(String localPath) {
                    getActivity().runOnUiThread(() -> {
                        num[0]++;
                        if (num[0] == finalSum) {
                            hideLoading();
                            showError("下载成功");
                            setIsSelectMore(false);
                        }
                    });
                }

                @Override
                public void fail() {

                }
            });
        } else {
            showTips("提示", "请选择要删除的消息", null);
        }
    }

    private void forWardBySelect() {
        try {
            // Any exception while opening the forward dialog also leaves multi-select mode, so the
            // selection bar does not stay open.
            if (selectMoreList != null && selectMoreList.size() > 0) {
                showForwardDialog(selectMoreList);
            } else {
                showTips("提示", "请选择要转发的消息", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            setIsSelectMore(false);
        }
    }

    /**
     * 转发
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectUserResult(ChatShareUserEvent bean) {
        // Receives the contact picked for forwarding. shareUser subscribes to the same event type
        // and handles tag 0, so both methods run for every ChatShareUserEvent and each acts only
        // on its own tag. The delete-flag check refers to the current chat's peer, not to the
        // forward target.
        if (isDelete() && !isService()) {
            ChatUtil.getInstance().insertDeleteMessage(conversation, username, receiveId,
                    EmptyUtils.isEmpty(receiveRemarkName) ? receiveName : receiveRemarkName,
                    messageStatusCallback);
            chatMsgListview.add();
        } else {
            if (bean.getTag() == 4) {
                // An item forward sends only the message at forwardPos; otherwise every selected
                // position is resolved. Either way the target is treated as a one-to-one chat
                // (type 1), named by remark when one is set.
                if (isItemForward) {
                    List<EMMessage> list = new ArrayList<>();
                    list.add(chatMsgListview.getEmMessageList().get(forwardPos));
                    ChatUtil.getInstance().forWardBySelect(getActivity(), list, bean.getBean().getHxusername()
                            , 1, bean.getBean().getMember_id(),
                            EmptyUtils.isNotEmpty(bean.getBean().getRemarks_name()) ? bean.getBean().getRemarks_name()
                                    : bean.getBean().getNickname(), messageStatusCallback);
                } else {
                    List<EMMessage> list = new ArrayList<>();
                    for (int i = 0; i < selectMoreList.size(); i++) {
                        list.add(chatMsgListview.getEmMessageList().get(selectMoreList.get(i)));
                    }
                    ChatUtil.getInstance().forWardBySelect(getActivity(), list, bean.getBean().getHxusername()
                            , 1, bean.getBean().getMember_id(),
                            EmptyUtils.isNotEmpty(bean.getBean().getRemarks_name()) ? bean.getBean().getRemarks_name()
                                    : bean.getBean().getNickname(), messageStatusCallback);
                }
                // The success text appears as soon as the forward call returns, before
                // messageStatusCallback reports the outcome.
                showError("发送成功");
                setIsSelectMore(false);
            }
        }
    }

    /**
     * 多选/单选模式切换
     */
    private void setIsSelectMore(boolean isMore) {
        // Leaving multi-select clears the selection and gives the now-empty list to the adapter,
        // so all checkboxes clear; entering swaps the back and more icons for the cancel text and
        // shows the bottom action bar. Entering goes through chatMsgListview, while leaving talks
        // to the adapter directly.
        if (!isMore) {
            tvCancel.setVisibility(View.GONE);
            ivBack.setVisibility(View.VISIBLE);
            ivTitleRight.setVisibility(View.VISIBLE);
            isSecectMore = false;
            chatMsgListview.getMessageAdapter().setIsSelectMore(false);
            selectMoreList.clear();
            chatMsgListview.getMessageAdapter().setCheckBoxList(selectMoreList);
            llSelectMoreBottom.setVisibility(View.GONE);
        } else {
            isSecectMore = true;
            chatMsgListview.setIsSelectMore(true);
            tvCancel.setVisibility(View.VISIBLE);
            ivBack.setVisibility(View.GONE);
            ivTitleRight.setVisibility(View.GONE);
            llSelectMoreBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化对话框菜单数据
     */
    private void initMenu() {
        // The items come from ChatUi.initMenu, with the owner flag taken from the group bean when
        // it is known and false otherwise. A new adapter and 4-column grid are built on every
        // call, and onResume and reStatus call this repeatedly; click handling stays with this
        // fragment's onItemClick.
        menuList = new ArrayList<>();
        if (userInfoBean != null) {
            if (userInfoBean.groupInfoBean != null) {
                menuList.addAll(ChatUi.getInstance().initMenu(true, userInfoBean.groupInfoBean.isOwner(), chatType == 2));
            } else {
                menuList.addAll(ChatUi.getInstance().initMenu(true, false, chatType == 2));
            }
        } else {
            menuList.addAll(ChatUi.getInstance().initMenu(true, false, chatType == 2));
        }
        menuAdapter = new ChatBottomMenuAdapter(R.layout.rv_item_chat_bottom_menu, menuList);
        rvMenu.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvMenu.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(this);
    }

    /**
     * 配置聊天界面
     */
    private void initChatUi() {
        // Assistant conversations (is_assistant 1) show the customer-service bar. The quick-reply
        // adapter is built on the quickMsgData list itself, which is why qucikMsgResult edits that
        // list in place instead of replacing it.
        if (hxUserInfoBean.getIs_assistant() == 1) {
            llCustomService.setVisibility(View.VISIBLE);
            ivToCustomService.setVisibility(View.VISIBLE);
            bottomAsistantMentList = new ArrayList<>();
        }
        quickMsgData = new ArrayList<>();
        quickMsgAdapter = new ChatQuickMsgAdapter(quickMsgData);
        rvQuickMsg.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvQuickMsg.setAdapter(quickMsgAdapter);

        // ChatUiHelper switches between the keyboard, emoji, menu, quick-reply and voice panels
        // inside these bound views, and calls this fragment back through sendEmoji and the @
        // listener.
        mUiHelper = ChatUiHelper.with(getActivity());
        mUiHelper.bindContentLayout(mainLayout) //设置与键盘同高的"键盘视图"、"更多视图"容器
                .bindttToSendButton(tvSend) //发送按钮
                .bindEditText(etContent) //聊天输入框
                .bindEditContent(ll_content) //输入框父布局
                .bindBottomLayout(bottomLayout) //最底部布局
                .bindEmojiLayout(includeEmoji) //表情选择布局
                .bindAddLayout(includeMenu) //菜单选择布局
                .bindToAddButton(ivMore) //更多按钮
                .bindToEmojiButton(ivEmoji) //表情切换按钮
                .bindAudioBtn(tvVoice) // 语音录制按键
                .bindAudioIv(ivVoice) // 语音录制切换按钮
                .bindQuickMsgView(includeQuickMsg)
                .bindEmojiData()
                .setOnChatUiHelperListener(this)
                .setOnChatAtListener(onChatAtListener);

        // Touching the message list collapses every panel and the keyboard; returning false lets
        // the list still scroll and deliver item clicks.
        chatMsgListview.getRvMsg().setOnTouchListener((View v, MotionEvent event2) -> {
            mUiHelper.hideBottomLayout(false);
            mUiHelper.hideSoftInput();
            etContent.clearFocus();
            ivEmoji.setImageResource(R.mipmap.ic_icon_chat_emoji);
            return false;
        });

        //录音监听
        tvVoice.setOnFinishedRecordListener((audioPath, time) -> {
            // A recording is sent only if it passes the mute and blacklist checks and its file
            // exists. The recorded duration is passed through as the voice length.
            if ((int) viewModel.getMuteState().getValue() != 0) {
                ToastUtils.show("当前状态不能发送消息");
                return;
            }
            if (chatType == 2 && isBlack) {
                showBlackTip();
            } else {
                File file = new File(audioPath);
                if (file.exists()) {
                    if (isDelete() && !isService()) {
                        ChatUtil.getInstance().insertDeleteMessage(conversation, username, receiveId,
                                EmptyUtils.isEmpty(receiveRemarkName) ? receiveName : receiveRemarkName,
                                messageStatusCallback);
                        chatMsgListview.add();
                    } else {
                        ChatUtil.getInstance().sendVoiceMessage(file.getPath(), time, username, chatType,
                                receiveId, EmptyUtils.isEmpty(receiveRemarkName) ? receiveName : receiveRemarkName, messageStatusCallback);
                        chatMsgListview.add();
                    }
                }
            }
        });
        // Each touch on the voice button re-requests audio permission, so openSuccess can set the
        // button ready.
        tvVoice.setOnVoiceTouchListener(() -> {
            registerVoicePermission();
        });
        //设置聊天布局监听点击
        chatMsgListview.getMessageAdapter().setOnItemClickListener((adapter, view, position) -> {
            // Taps toggle selection only in multi-select mode. If the position is already selected
            // it is removed by index, not by value; for example, with [3, 5] selected, tapping 5
            // finds index 1 and leaves [3].
            if (!isSecectMore) return;
            boolean b = true;
            int num = 0;
            for (int i = 0; i < selectMoreList.size(); i++) {
                if (selectMoreList.get(i) == position) {
                    num = i;
                    b = false;
                    break;
                }
            }
            if (b) {
                selectMoreList.add(position);
            } else {
                selectMoreList.remove(num);
            }
            LogUtils.d(new Gson().toJson(selectMoreList) + "    size:" + chatMsgListview.getEmMessageList().size());
            chatMsgListview.getMessageAdapter().setCheckBoxList(selectMoreList);
        });
    }

    /**
     * Groups only. It opens ChatGroupAtActivity for the current group; the cached member list
     * built here is only written to the log. userInfoBean.groupInfoBean must already be loaded, or
     * reading the group id throws.
     */
    private ChatUiHelper.OnChatAtListener onChatAtListener = new ChatUiHelper.OnChatAtListener() {
        @Override
        public void onChatAt(String name) {
            if (chatType != 2) return;
            String groupId = String.valueOf(hxUserInfoBean.getMember_id());
            GroupInfoBean bean = InfoBeanLiveData.getGroupInfoBean(groupId);
            Log.d("onTextChanged", "onTextChanged()onChatAt: " + groupId);
            List<MembersBean> members = new ArrayList<>();
            if (bean != null && bean.getMembers() != null) {
                members.addAll(bean.getMembers());
            }
            for (int x = 0; x < members.size(); x++) {
                Log.d("onTextChanged", "onTextChanged()onChatAtListener: " + members.get(x).getMember_id());
            }
            Intent intent = new Intent(getActivity(), ChatGroupAtActivity.class);
            intent.putExtra(ChatGroupSettingActivity.GroupInfoBeanKeyGroupID, userInfoBean.groupInfoBean.getGroup_id());
            startActivity(intent);
        }
    };

    /**
     * 注册音频权限
     */
    private void registerVoicePermission() {
        // The tag must be set before the request because every request here shares code 1002, and
        // openSuccess tells them apart only by premisionTag.
        premisionTag = 2;
        PermissionGen.with(this)
                .addRequestCode(1002)
                .permissions(Manifest.permission.RECORD_AUDIO)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the result to PermissionGen, which calls the @PermissionSuccess or @PermissionFail
        // method for request code 1002.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Shared by nearly every send in this screen. Success hides loading and refreshes the list; an
     * error shows a toast, hides loading and runs handleBlack, which calls add before the refresh
     * below. Each progress step also triggers a refresh.
     */
    protected EMCallBack messageStatusCallback = new EMCallBack() {
        @Override
        public void onSuccess() {
            LogUtils.d("发送成功");
            hideLoading();
            chatMsgListview.refresh();
        }

        @Override
        public void onError(int code, String error) {
            ToastUtils.show("发送失败！");
            LogUtils.d("SamSend", "发送失败：" + code + "   msg:" + error);
            hideLoading();
            handleBlack(code);
            // Rebuilt from the conversation, so a clip's placeholder whose upload failed goes.
            chatMsgListview.refresh();
        }

        @Override
        public void onProgress(int progress, String status) {
            LogUtils.d("SamSend", "发送中：" + progress + "   msg:" + status);
            chatMsgListview.refresh();
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(ForwardEvent event) {
        if (event.errorCode == 0) {
            chatMsgListview.refresh();
        } else {
            handleBlack(event.errorCode);
        }
    }

    /**
     * For code 210, a custom EXTRA_CUSTOM_BLACK message carrying sender and receiver ids and names
     * is stored with insertMessage, which adds it to the local conversation without sending. Every
     * code then ends with a list add.
     */
    private void handleBlack(int code) {
        if (code == 210) {
            //如果被拉黑 则插入一条Message
            EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
            message.addBody(new EMCustomMessageBody("EXTRA_CUSTOM_BLACK"));
            message.setTo(username);
            message.setAttribute("EXTRA_SEND_USER_ID", UserInfoUtil.getUserId());
            message.setAttribute("EXTRA_SEND_USER_NICKNAME", UserInfoUtil.getUserNickName());
            //目标
            message.setAttribute("EXTRA_RECEIVE_USER_ID", receiveId);
            message.setAttribute("EXTRA_RECEIVE_USER_NICKNAME", receiveName);
            conversation.insertMessage(message);

        }
        chatMsgListview.add();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (chatType == 2 && isBlack) {
            showBlackTip();
        } else {
            // The menu tag chooses the action: 0 media picker, 1 camera permission, 2 location
            // permission, 3 collection screen, 4 share-contact picker, 5 quick replies, 6 clear
            // group history, 7 voice or video call, 8 file selector. Results return through
            // onResult, EventBus events or openSuccess.
            switch (menuList.get(position).getTag()) {
                case 0:
                    // Passing this as the listener makes picked media arrive in onResult.
                    PhotoUtil.showPhoto4Gif(getActivity(), PictureMimeType.ofAll(), 2, false, false, true, null, this);
                    break;
                case 1:
                    premisionTag = 4;
                    PermissionGen.with(this)
                            .addRequestCode(1002)
                            .permissions(Manifest.permission.CAMERA)
                            .request();
                    break;
                case 2:
                    premisionTag = 1;
                    registerLocationPermission();
                    break;
                case 3:
                    startActivity(new Intent(getActivity(), ChatCollectActivity.class).putExtra("INTENT_HEAD", receiveHead)
                            .putExtra("INTENT_NICKNAME", receiveName));
                    break;
                case 4:
                    startActivity(new Intent(getActivity(), ChatShareUserActivity.class).putExtra("INTENT_NICK_NAME", receiveName)
                            .putExtra("INTENT_FROM_TAG", 0));
                    break;
                case 5:
                    mUiHelper.showQuickMsgView();
                    break;
                case 6:
                    // If showVipStatus returns false, nothing further happens. Otherwise, after
                    // confirmation, a "groupAll" delete command is sent to the conversation.
                    if (!KtUtils.INSTANCE.showVipStatus("一键清屏需要开通会员权限！", requireActivity()))
                        return;
                    showConfirmDialog("提示", "清除群组聊天记录，同时也将清除本群成员的聊天记录，无法恢复慎重使用此功能",
                            null, new PublicConfirmDialog.OnPublicConfirmClickListener() {
                                @Override
                                public void publicConfirm() {
                                    ChatUtil.getInstance().sendDeleteMessageAll(username, "groupAll", chatType,
                                            receiveId, EmptyUtils.isEmpty(receiveRemarkName) ? receiveName : receiveRemarkName, messageStatusCallback);
                                }
                            });
                    break;
                case 7:
                    showAvSelectDialog();
                    break;
                case 8:
                    selectFileFromLocal();
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to the file picker is handled; any other request code or result
        // is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT_FILE) {
                onActivityResultForLocalFiles(data);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendFileEvent(ChatFileSendEvent event) {
        EMMessage msg = event.msg;
        // The event type chooses the action: 0 appends the message to the conversation and shows
        // it at once, 1 updates its progress, 2 and -11 rebuild the list, and -1 runs handleBlack
        // with the error code before rebuilding. Any other type does nothing.
        switch (event.type) {
            case 0:
                conversation.appendMessage(msg);
                chatMsgListview.addNotif(msg);
                break;
            case 1:
                chatMsgListview.progressMessage(msg);
                break;
            case 2:
            case -11:
                chatMsgListview.refresh();
                break;
            case -1:
                handleBlack(event.errorCode);
                chatMsgListview.refresh();
                break;
        }

    }

    /**
     * If the URI cannot be turned into a readable local path, the URI permission is saved and a
     * failure toast is shown; otherwise the path is sent. Exceptions are swallowed, so a bad URI
     * fails silently.
     */
    protected void onActivityResultForLocalFiles(Intent data) {
        if (data != null) {
            Uri uri = data.getData();
            if (uri != null) {
                try {
                    String filePath = FileUtils.getImageAbsolutePathCxt(requireActivity(), uri);
                    if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
                        EaseFileUtils.saveUriPermission(MyApplication.getContext(), uri, data);
                        ToastUtils.show("文件获取失败！");
                    } else {
                        sendFile(filePath);
                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }
        }
    }

    private void sendFile(String filePath) {
        // Sends through ChatUtil.sendFile2OssMessageEvent, which takes no messageStatusCallback.
        // The same mute check as other sends runs first.
        if ((int) viewModel.getMuteState().getValue() != 0) {
            ToastUtils.show("当前状态不能发送消息");
            return;
        }
        ChatUtil.getInstance().sendFile2OssMessageEvent(MyApplication.getContext(), conversation.conversationId(),
                filePath, username, chatType, receiveId, EmptyUtils.isEmpty(receiveRemarkName) ? receiveName : receiveRemarkName);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileSelect(FileClickEvent event) {
        if (event == null) return;
        // Type 1 opens the system picker, type 2 the collection screen, and type 3 sends each
        // given path in turn on one new background thread.
        if (event.getType() == 1) {
            selectAllFile();
        } else if (event.getType() == 2) {
            startActivity(new Intent(getActivity(), ChatCollectActivity.class).putExtra("INTENT_HEAD", receiveHead)
                    .putExtra("INTENT_NICKNAME", receiveName));
        } else if (event.getType() == 3) {
            new Thread(() -> {
                for (String item : event.getPaths()) {
                    sendFile(item);
                }
            }).start();
        }
    }

    protected void selectFileFromLocal() {
        startActivity(new Intent(requireActivity(), FileSelectorActivity.class));
    }

    private void selectAllFile() {
        Intent intent = new Intent();
        // ACTION_OPEN_DOCUMENT is used when the app targets Q or runs on API 24 or later,
        // ACTION_GET_CONTENT below 24. Any openable MIME type is accepted.
        if (VersionUtils.isTargetQ(getActivity())) {
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        } else {
            if (Build.VERSION.SDK_INT < 24) {
                intent.setAction(Intent.ACTION_GET_CONTENT);
            } else {
                intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
            }
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        startActivityForResult(intent, REQUEST_CODE_SELECT_FILE);
    }

    /**
     * 注册位置权限
     */
    private void registerLocationPermission() {
        // The caller sets premisionTag to 1 first, so a grant opens the location screen.
        PermissionGen.with(this)
                .addRequestCode(1002)
                .permissions(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE)
                .request();
    }

    @PermissionFail(requestCode = 1002)
    public void openFail() {
        // Any denial of a code-1002 request ends here, whichever feature asked.
        ToastUtils.show("权限获取失败,请先设置权限");
    }

    @PermissionSuccess(requestCode = 1002)
    public void openSuccess() {
        // premisionTag holds the value set by the most recent request, so the grant acts for
        // whichever feature asked last.
        if (premisionTag == 1) {
            LogUtils.d("地区权限申请成功，到位置界面");
            startActivity(new Intent(getActivity(), ChatLocationActivity.class));
        } else if (premisionTag == 2) {
            tvVoice.setIsReady(true);
        } else if (premisionTag == 3) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + callPhone));
            startActivity(intent);
        } else if (premisionTag == 4) {
            startActivity(new Intent(getActivity(), CameraActivity.class));
            AnimUtil.overrideSlideUpOpenAnimation(getActivity());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCapture(ImageEvent event) {
        // The null check comes before the mute check here, unlike onVideo. The image branch does
        // not call add; the list updates through messageStatusCallback.
        if (event == null) return;
        if ((int) viewModel.getMuteState().getValue() != 0) {
            ToastUtils.show("当前状态不能发送消息");
            return;
        }
        LogUtils.i("path:" + event.path);
        if (isDelete() && !isService()) {
            ChatUtil.getInstance().insertDeleteMessage(conversation, username, receiveId,
                    EmptyUtils.isEmpty(receiveRemarkName) ? receiveName : receiveRemarkName,
                    messageStatusCallback);
            chatMsgListview.add();
        } else
            ChatUtil.getInstance().sendImgMessage(getActivity(), event.path, username, chatType, receiveId,
                    EmptyUtils.isEmpty(receiveRemarkName) ? receiveName : receiveRemarkName, messageStatusCallback);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideo(VideoEvent event) {
        // Loading appears only after a 500 ms delay, so a fast start shows no flash.
        // sendLoadVideoMessage hands back a placeholder message through messageBack, which is
        // shown at once, and messageStatusCallback later hides loading.
        if ((int) viewModel.getMuteState().getValue() != 0) {
            ToastUtils.show("当前状态不能发送消息");
            return;
        }
        if (event == null) return;
        LogUtils.i("path:" + event.path);
        if (isDelete() && !isService()) {
            ChatUtil.getInstance().insertDeleteMessage(conversation, username, receiveId,
                    EmptyUtils.isEmpty(receiveRemarkName) ? receiveName : receiveRemarkName,
                    messageStatusCallback);
            chatMsgListview.add();
        } else {
            chatMsgListview.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showLoading();
                }
            }, 500);
            ChatUtil.getInstance().sendLoadVideoMessage(getActivity(), messageBack -> {
                chatMsgListview.add(messageBack);
            }, event.path, event.imagePath, username, chatType, receiveId,
                    EmptyUtils.isEmpty(receiveRemarkName) ? receiveName : receiveRemarkName, messageStatusCallback);
        }
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        if ((int) viewModel.getMuteState().getValue() != 0) {
            ToastUtils.show("当前状态不能发送消息");
            return;
        }
        // Media whose getMimeType value is 2 go to the video branch with a thumbnail from
        // getVideoThumb; all others are sent as images. If the peer has the delete flag, the first
        // item inserts a notice and returns, so the remaining items are not sent.
        for (LocalMedia media : result) {
            if (PictureMimeType.getMimeType(media.getMimeType()) == 2) {
                if (isDelete() && !isService()) {
                    ChatUtil.getInstance().insertDeleteMessage(conversation, username, receiveId,
                            EmptyUtils.isEmpty(receiveRemarkName) ? receiveName : receiveRemarkName,
                            messageStatusCallback);
                    chatMsgListview.add();
                    return;
                }
                String path = PhotoUtil.getPath(media);
                ChatUtil.getInstance().sendLoadVideoMessage(getActivity(), messageBack -> {
                    chatMsgListview.add(messageBack);
                }, path, ChatFragment.getVideoThumb(path, getActivity()), username, chatType, receiveId,
                        EmptyUtils.isEmpty(receiveRemarkName) ? receiveName : receiveRemarkName, messageStatusCallback);
            } else {
                if (isDelete() && !isService()) {
                    ChatUtil.getInstance().insertDeleteMessage(conversation, username, receiveId,
                            EmptyUtils.isEmpty(receiveRemarkName) ? receiveName : receiveRemarkName,
                            messageStatusCallback);
                    chatMsgListview.add();
                    return;
                }

                ChatUtil.getInstance().sendImgMessage(getActivity(), PhotoUtil.getPath(media), username, chatType,
                        receiveId, EmptyUtils.isEmpty(receiveRemarkName) ? receiveName : receiveRemarkName, messageStatusCallback);
            }
            chatMsgListview.add();
        }
    }

    /**
     * 获取视频缩略图并保存
     */
    public static String getVideoThumb(String videoUrl, Activity activity) {
        // A path that names an existing file is used directly; anything else is parsed as a URI
        // and resolved to a path. getFrameAtTime() with no argument picks a representative frame,
        // which CameraActivity.saveBitmap writes under IMAGE_PATH, and the saved path is returned.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        File file = new File(videoUrl);
        if (file.exists()) {
            videoUrl = file.getPath();
        } else {
            videoUrl = FileUtils.getImageAbsolutePath(activity, Uri.parse(videoUrl));
        }
        retriever.setDataSource(videoUrl);
        return CameraActivity.saveBitmap(retriever.getFrameAtTime(), CameraActivity.IMAGE_PATH, null);
    }

    @Override
    public void onMessageReceived(List<EMMessage> list) {
        // The SDK calls this for messages of every conversation. The @-list scan only logs, and a
        // missing em_at_list attribute ends up in the catch.
        for (EMMessage message : list) {
            //获取用户ID
            try {
                int currentUserId = UserInfoUtil.getUserId();
                Log.d(TAG, "onMessageReceived() currentUserId:" + currentUserId);
                JSONArray atListToJSONArray = message.getJSONArrayAttribute("em_at_list");
                Log.d(TAG, "onMessageReceived() atJson:" + atListToJSONArray);
                //获取@的ID
                for (int i = 0; i < atListToJSONArray.length(); i++) {
                    String atId = String.valueOf(atListToJSONArray.get(i));
                    if (("" + currentUserId).equals(atId)) {
                        //有@
                        Log.d(TAG, "onMessageReceived() atId:" + atId);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String from;
            // For group and chat-room messages the conversation is named by the target, for
            // one-to-one messages by the sender. A message belongs to this screen if from, to or
            // conversationId equals username.
            if (message.getChatType() == EMMessage.ChatType.GroupChat || message.getChatType() == EMMessage.ChatType.ChatRoom) {
                from = message.getTo();
            } else {
                from = message.getFrom();
            }
            LogUtils.d("from:" + from);
            LogUtils.d("username:" + username);
            if (from.equals(username) || message.getTo().equals(username) || message.conversationId().equals(username)) {
                getExtMsg(message);
                conversation.markMessageAsRead(message.getMsgId());
                chatMsgListview.add();

                // The launcher badge is updated only while the app is in the foreground; the
                // unread counter in the title is refreshed after every batch, including messages
                // from other chats.
                if (!AppHelper.isBackground(getActivity())) {
                    conversation.markMessageAsRead(message.getMsgId());
                    int unread = EMClient.getInstance().chatManager().getUnreadMessageCount();
                    if (unread > 0) {
                        BadgeUtil.setBadgeCount(getActivity(), unread, R.mipmap.ic_launcher);
                    } else {
                        BadgeUtil.resetBadgeCount(getActivity(), R.mipmap.ic_launcher);
                    }
                }
            }
        }
        setMsgNum();
    }

    private void getExtMsg(EMMessage message) {
        try {
            // getStringAttribute without a default throws when the attribute is missing, so
            // ordinary messages end in the catch. Only an "adminMessage" that carries both sender
            // attributes triggers a reload of the pinned list.
            String type = message.getStringAttribute("show_type");
            if (type.equals("adminMessage")) {
                String userName = message.getStringAttribute("send_user_name");
                String senderId = message.getStringAttribute("send_user_id");
                if (userName != null && senderId != null) {
                    loadTopMessage();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {
        Log.d("rrMSG", "onCmdMessageReceived 收到已读回执消息");
        // Command messages go through the same path as normal ones, including the username filter.
        onMessageReceived(list);
    }

    @Override
    public void onMessageRead(List<EMMessage> list) {
        // Read receipts, deliveries and changes only trigger a refresh. Recalls also update the
        // unread counter, since a recalled unread message changes it.
        chatMsgListview.refresh();
    }

    @Override
    public void onMessageDelivered(List<EMMessage> list) {
        Log.d("rrMSG", "onMessageDelivered 收到已读回执消息");
        chatMsgListview.refresh();
    }

    @Override
    public void onMessageRecalled(List<EMMessage> list) {
        Log.d("rrMSG", "onMessageRecalled 收到已读回执消息");
        chatMsgListview.refresh();
        setMsgNum();
    }

    @Override
    public void onMessageChanged(EMMessage emMessage, Object o) {
        chatMsgListview.refresh();
        Log.d("rrMSG", "onMessageChanged 收到已读回执消息");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The SDK listeners and the receiver are removed in one try block, so if one removal
        // throws, the later ones are skipped. The countdown timer is cancelled and cleared whether
        // or not that block succeeded.
        try {
            if (EMClient.getInstance() != null && EMClient.getInstance().chatManager() != null) {
                EMClient.getInstance().chatManager().removeMessageListener(this);
                if (hxGroupMessageListener != null) {
                    EMClient.getInstance().groupManager().removeGroupChangeListener(hxGroupMessageListener);
                }
                if (mGroupUserBroadcastReceiver != null) {
                    getActivity().unregisterReceiver(mGroupUserBroadcastReceiver);
                }
            }
        } catch (Exception e) {
        }
        if (viewModel.getCountDownTimer() != null) {
            viewModel.getCountDownTimer().cancel();
            viewModel.setCountDownTimer(null);
        }
        deleteUploadMsg();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchSuccess(ChatSearchMsgEvent bean) {
        // Scrolls to the message found by the search screen, matched by message id.
        chatMsgListview.searchSuccess(bean.getMessage().getMsgId());
    }

    /**
     * Sticky delivery means a ChatRefEvent posted before this fragment registered still arrives on
     * registration. The event is not removed here, so later registrations receive it too.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void chatRefEvent(ChatRefEvent bean) {
        chatMsgListview.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chatRefresh(ChatMessageListRefreshEvent bean) {
        chatMsgListview.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendLocation(ChatLocationEvent bean) {
        // Location sends follow the same mute and delete-flag checks as text.
        if ((int) viewModel.getMuteState().getValue() != 0) {
            ToastUtils.show("当前状态不能发送消息");
            return;
        }
        if (isDelete() && !isService()) {
            ChatUtil.getInstance().insertDeleteMessage(conversation, username, receiveId,
                    EmptyUtils.isEmpty(receiveRemarkName) ? receiveName : receiveRemarkName,
                    messageStatusCallback);
            chatMsgListview.add();
        } else {
            ChatUtil.getInstance().sendLocationMessage(bean.getBean(), username, chatType, receiveId,
                    EmptyUtils.isEmpty(receiveRemarkName) ? receiveName : receiveRemarkName, messageStatusCallback);
            chatMsgListview.add();
        }
    }

    @Override
    public void onError(String error) {
        // "Y" sets the dissolved title and mute state 4, "F" the frozen title and state 5; both
        // are states the input observer treats as muted. Any other non-null error shows an empty
        // toast. In every non-null case the activity then closes.
        if (error != null) {
            String s = "";
            if (error.equals("Y"))
                s = "群已经被解散，正在退出...";

            else if (error.equals("F"))
                s = "群已经被冻结，正在退出...";

            if (error.equals("Y")) {
                viewModel.setMuteTile("群已经被解散");
                viewModel.getMuteState().setValue(4);
            } else if (error.equals("F")) {
                viewModel.setMuteTile("群已经被冻结");
                viewModel.getMuteState().setValue(5);
            }
            ToastUtils.show(s);
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void userInfoResult(UserInfoBean data, int type) {
        // Type 1 opens a profile: a buddy without the delete flag opens UserInfoActivity,
        // otherwise AddFriendActivity. Every other type refreshes the header, userInfoBean and,
        // for VIP users, the online time.
        if (type == 1) {
            if (data.getIs_buddy() == 1) {
                if (data.getIs_del() == 1) {
                    startActivity(new Intent(getActivity(), AddFriendActivity.class).putExtra("INTENT_USER_ID", data.getMember_id()));
                } else {
                    startActivity(new Intent(getActivity(), UserInfoActivity.class).putExtra("INTENT_USER_ID", data.getMember_id()));
                }
            } else {
                startActivity(new Intent(getActivity(), AddFriendActivity.class).putExtra("INTENT_USER_ID", data.getMember_id()));
            }
        } else {
            userInfoBean = new ChatInfoAdapterBean(data);
            if (EmptyUtils.isEmpty(data.getRemarks_name())) {
                tvTitle.setText(data.getNickname());
            } else {
                tvTitle.setText(data.getRemarks_name());
            }
            if (UserInfoUtil.getUserIsVip() && EmptyUtils.isNotEmpty(data.getOnline_time())) {
                tvOnlineState.setText(data.getOnline_time());
                tvOnlineState.setVisibility(View.VISIBLE);
            }
            if (userInfoBean.isAssistant()) {
                ivTitleRight.setImageResource(R.mipmap.ic_chat_title_assistant);
                llCustomService.setVisibility(View.VISIBLE);
                ivToCustomService.setVisibility(View.VISIBLE);
                mPresenter.getChatBottomAssistantMenu(getActivity());
                // The welcome message to the customer-service account is sent at most once per 12
                // hours (12 × 3,600,000 ms). For example, if the stored time is 9:00, the next
                // send is allowed from 21:00. The time is stored before the send request, so a
                // failed send still waits out the interval.
                long time = (long) SPUtils.get(getActivity(), "CHAT_CUSTOM_ASSISTANT_TIME", 0L);
                if (System.currentTimeMillis() - time >= 12 * 3600000) {
                    SPUtils.put(getActivity(), "CHAT_CUSTOM_ASSISTANT_TIME", System.currentTimeMillis());
                    mPresenter.sendCustomServiceMsg(getActivity());
                }
            } else {
                ivTitleRight.setImageResource(R.mipmap.ic_icon_title_more);
            }
        }
    }

    @Override
    public void groupInfo(GroupInfoBean data) {
        // The fresh group is put into the memory cache and saved with LitePal before onResume
        // runs, so onResume takes the cache-hit path and rebuilds the header with reStatus.
        try {
            InfoBeanLiveData.update(data);
            Log.i("groupChat", "groupInfo: " + data);
            data.save();
            onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void collectSuccess() {
        showError("收藏成功");
    }

    @Override
    public void upLoadImgSuccess(UpLoadImgBean data, int id) {
        // Last step of collecting an image: the uploaded URL is added to the collection, credited
        // to the sender id carried through from downLoadChatImg.
        mPresenter.addChatCollect(getActivity(), null, data.getUrl(), id);
    }

    @Override
    public void qucikMsgResult(List<ChatQuickMsgBean> data) {
        // The list is changed in place because the adapter was built on this same list; an empty
        // result shows the empty placeholder.
        try {
            quickMsgData.clear();
            quickMsgData.addAll(data);
            quickMsgAdapter.notifyDataSetChanged();
            if (quickMsgData.size() > 0) {
                llQuickMsgNull.setVisibility(View.GONE);
            } else {
                llQuickMsgNull.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendCustomServiceSuccess() {
        LogUtils.d("官方客服号消息发送成功");
    }

    @Override
    public void chatBottomAssistantMenuResult(List<ChatBottomAssistantMenuBean> data) {
        // Reads the first two entries, so a shorter list throws into the catch; with a single
        // entry only the first label is set.
        try {
            bottomAsistantMentList = data;
            tvAssistantMenuOne.setText(data.get(0).getName());
            tvAssistantMenuTwo.setText(data.get(1).getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getAssistantMsgSuccess() {
        LogUtils.d("官方消息获取成功");
    }

    @Override
    public void userInfoResult(UserInfoBean data) {
        // Your own id opens your own profile. Buddies open UserInfoActivity, and anyone else opens
        // AddFriendActivity with INTENT_TYPE 2.
        if (data.getMember_id() == UserInfoUtil.getUserId()) {
            startActivity(new Intent(getActivity(), MineUserInfoActivity.class));
            return;
        }
        if (data.getIs_buddy() == 1) {
            startActivity(new Intent(getActivity(), UserInfoActivity.class).putExtra("INTENT_USER_ID", data.getMember_id()));
        } else {
            startActivity(new Intent(getActivity(), AddFriendActivity.class).putExtra("INTENT_USER_ID", data.getMember_id())
                    .putExtra("INTENT_TYPE", 2));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshQuickMsg(ChatQuickMsgRefreshEvent bean) {
        // Tags 0 and 3 reload from the server; tag 1 removes the entry at getPos locally. Any
        // other tag is ignored.
        if (bean.getTag() == 0 || bean.getTag() == 3) {
            mPresenter.getChatQuickMsgList(getActivity());
        } else if (bean.getTag() == 1) {
            quickMsgData.remove(bean.getPos());
            quickMsgAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareUser(ChatShareUserEvent bean) {
        // The mute check runs before the tag check, so it also shows for forward events (tag 4)
        // that selectUserResult handles.
        if ((int) viewModel.getMuteState().getValue() != 0) {
            ToastUtils.show("当前状态不能发送消息");
            return;
        }
        if (bean.getTag() == 0) {
            LogUtils.d("分享名片");
            if (isDelete() && !isService()) {
                ChatUtil.getInstance().insertDeleteMessage(conversation, username, receiveId,
                        EmptyUtils.isEmpty(receiveRemarkName) ? receiveName : receiveRemarkName,
                        messageStatusCallback);
                chatMsgListview.add();
            } else {
                // The dialog previews the card for the user or group bean. Its callback sends the
                // chosen contact as a share message together with the tag the dialog returns.
                if (chatType == 1) {
                    new ChatShareUserDialog(getActivity(), userInfoBean.userInfoBean, bean.getBean(), (bean1, tag) -> {
                        ChatUtil.getInstance().sendShareUserMessage(bean1.getNickname(), bean1.getMember_id(), bean1.getAvatar(), bean1.getChatnumber(), tag,
                                username, chatType, receiveId, EmptyUtils.isEmpty(receiveRemarkName) ? receiveName : receiveRemarkName, messageStatusCallback);
                        chatMsgListview.add();
                    }).show();
                } else {
                    new ChatShareUserDialog(getActivity(), userInfoBean.groupInfoBean, bean.getBean(), (bean1, tag) -> {
                        ChatUtil.getInstance().sendShareUserMessage(bean1.getNickname(), bean1.getMember_id(), bean1.getAvatar(), bean1.getChatnumber(), tag,
                                username, chatType, receiveId, EmptyUtils.isEmpty(receiveRemarkName) ? receiveName : receiveRemarkName, messageStatusCallback);
                        chatMsgListview.add();
                    }).show();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateEmojiLike(ChatEmojiLikeEvent bean) {
        // Reloads the liked-emoji panel after the liked set changes elsewhere.
        mUiHelper.updateEmojiLike();
    }

    @Override
    public void sendEmoji(String emojiPath) {
        if ((int) viewModel.getMuteState().getValue() != 0) {
            ToastUtils.show("当前状态不能发送消息");
            return;
        }
        if (isDelete() && !isService()) {
            ChatUtil.getInstance().insertDeleteMessage(conversation, username, receiveId,
                    EmptyUtils.isEmpty(receiveRemarkName) ? receiveName : receiveRemarkName,
                    messageStatusCallback);
            chatMsgListview.add();
        } else {
            ChatUtil.getInstance().sendImgMessage(getActivity(), emojiPath, username,
                    chatType, receiveId, EmptyUtils.isEmpty(receiveRemarkName) ? receiveName : receiveRemarkName, messageStatusCallback);
            chatMsgListview.add();
        }
    }

    @Override
    public void onMsgLongClick(EMMessage em, View view, int pos) {
        // No menu in multi-select mode. The menu holds plain strings, and the click switch below
        // matches on the same strings, so a label changed in one place must be changed in the
        // other.
        if (isSecectMore) return;
        List<String> data = new ArrayList<>();
        // For sent messages: copy for text; collect for text, image and custom image; forward;
        // recall; pin or unpin for the group owner; delete. Pin or unpin depends on whether the
        // message id is already in tops.
        if (em.direct() == EMMessage.Direct.SEND) {
            if (em.getType() == EMMessage.Type.TXT) {
                data.add("复制");
            }
            if (em.getType() == EMMessage.Type.TXT || em.getType() == EMMessage.Type.IMAGE) {
                data.add("收藏");
            }
            if (em.getType() == EMMessage.Type.CUSTOM) {
                EMCustomMessageBody body = (EMCustomMessageBody) em.getBody();
                if (body.event().equals("EXTRA_CUSTOM_IMAGE"))
                    data.add("收藏");
            }
            data.add("转发");
            data.add("撤回");
            if (chatType == 2 && userInfoBean.groupInfoBean != null && userInfoBean.groupInfoBean.isOwner()) {
                if (hasReadyTop(em)) {
                    data.add("移除置顶");
                } else {
                    data.add("置顶");
                }
            }
            data.add("删除");
        } else {
            data.add("转发");
            if (em.getType() == EMMessage.Type.TXT) {
                data.add("复制");
            }
            if (chatType == 2 && userInfoBean.groupInfoBean.hasAdminAuthority()) {
                data.add("管理员撤回");
                if (hasReadyTop(em)) {
                    data.add("移除置顶");
                } else {
                    data.add("置顶");
                }
            }

            if (em.getType() == EMMessage.Type.TXT || em.getType() == EMMessage.Type.IMAGE) {
                data.add("收藏");
            }
            if (em.getType() == EMMessage.Type.CUSTOM) {
                EMCustomMessageBody body = (EMCustomMessageBody) em.getBody();
                if (body.event().equals("EXTRA_CUSTOM_IMAGE"))
                    data.add("收藏");
            }
            data.add("删除");
        }
        // Every message gets quote and more. Images, custom images and videos also get download.
        data.add("引用");
        if (em.getType() == EMMessage.Type.IMAGE) {
            data.add("下载");
        }
        if (em.getType() == EMMessage.Type.CUSTOM) {
            EMCustomMessageBody body = (EMCustomMessageBody) em.getBody();
            if (body.event().equals("EXTRA_CUSTOM_IMAGE") || body.event().equals("EXTRA_CUSTOM_VIDEO") || body.event().equals("EXTRA_CUSTOM_LOAD_VIDEO")) {
                data.add("下载");
            }
        }
        data.add("更多");
        popupWindowList = new PopupWindowList(view.getContext());
        popupWindowList.setAnchorView(view);
        popupWindowList.setItemData(data);
        popupWindowList.setModal(false);
        popupWindowList.setOnItemClickListener((parent, view12, position, id) -> {
            switch (data.get(position)) {
                case "复制":
                    AppHelper.copy(getActivity(), ((EMTextMessageBody) em.getBody()).getMessage());
                    showError("复制成功");
                    break;
                case "收藏":
                    try {
                        int userId = 0;
                        // Text is collected straight away; images and custom images are downloaded
                        // and uploaded first. A missing EXTRA_SEND_USER_ID on a received message
                        // throws and is only printed.
                        if (em.direct() == EMMessage.Direct.SEND) {
                            userId = UserInfoUtil.getUserId();
                        } else {
                            userId = em.getIntAttribute("EXTRA_SEND_USER_ID");
                        }
                        if (em.getType() == EMMessage.Type.TXT) {
                            String content = ((EMTextMessageBody) em.getBody()).getMessage();
                            mPresenter.addChatCollect(getActivity(), content, null, userId);
                        } else if (em.getType() == EMMessage.Type.IMAGE) {
                            downLoadChatImg(em, userId);
                        } else if (em.getType() == EMMessage.Type.CUSTOM && ((EMCustomMessageBody) em.getBody()).event().equals("EXTRA_CUSTOM_IMAGE")) {
                            downLoadChatImg(em, userId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "转发":
                    // Replaces selectMoreList with a new one-position list and forwards it item by
                    // item; forwardMsg then leaves multi-select, which clears this new list.
                    forwardPos = pos;
                    isItemForward = true;
                    selectMoreList = new ArrayList<>();
                    selectMoreList.add(forwardPos);
                    forwardMsg(selectMoreList, "EXTRA_FORWARD_BY_ITEM");
                    break;
                case "撤回":
                    // Recalling someone else's message in a group (sender differs from your own hx
                    // id) requires VIP; without it the popup closes and nothing is recalled.
                    if (chatType == 2 && !em.getFrom().equals(UserInfoUtil.getUserXHId())) {//群内撤回他人消息需要会员
                        if (!KtUtils.INSTANCE.showVipStatus("群主撤回群员信息需要开通会员权限！", requireActivity())) {
                            popupWindowList.hide();
                            return;
                        }
                    }
                    try {
                        // recallMessage throws on failure, which skips the recall notice and shows
                        // "撤回消息失败". On success, a recall notice is also sent to the conversation.
                        EMClient.getInstance().chatManager().recallMessage(em);
                        ChatUtil.getInstance().sendRecallMessage(username, chatType, receiveId,
                                EmptyUtils.isEmpty(receiveRemarkName) ? receiveName : receiveRemarkName,
                                messageStatusCallback);
                        chatMsgListview.add();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d(TAG, "onMsgLongClick() err:" + e.getMessage());
                        showError("撤回消息失败");
                    }
                    break;
                case "管理员撤回":
                    // Sends a "groupRecall" command naming the message id; receivers handle it in
                    // onGroupDeleteMsg.
                    ChatUtil.getInstance().sendDeleteMessage(username, "groupRecall", em.getMsgId(), chatType,
                            receiveId, EmptyUtils.isEmpty(receiveRemarkName) ? receiveName : receiveRemarkName,
                            messageStatusCallback);
                    break;
                case "下载":
                    List<EMMessage> list = new ArrayList<>();
                    list.add(em);
                    showLoading();
                    // Downloads only this message and reports success or failure on the UI thread.
                    DownLoadUtil.downLoadImg(list, new DownLoadUtil.OnDownLoadListener() {
                        @Override
                        public void success(String localPath) {
                            getActivity().runOnUiThread(() -> {
                                hideLoading();
                                showError("下载成功");
                            });
                        }

                        @Override
                        public void fail() {
                            getActivity().runOnUiThread(() -> {
                                hideLoading();
                                showError("下载失败");
                            });
                        }
                    });
                    break;
                case "置顶":
                    addTopMsg(em);
                    break;
                case "移除置顶":
                    TopMessageInfo topDel = null;
                    // Uses the last pinned entry whose message id matches; if none matches,
                    // nothing is sent.
                    for (TopMessageInfo info : tops) {
                        if (info.getMsgId().equals(em.getMsgId())) {
                            topDel = info;
                        }
                    }
                    if (topDel != null) {
                        groupDeleteTopMsg(topDel);
                    }
                    break;
                case "引用":
                    // The quote bar appears at once, while the sender's nickname arrives later
                    // from the hx user lookup.
                    refMessage = em;
                    PublicModel.getUserInfoByHx(getContext(), refMessage.getFrom()
                            , new BaseObserver<HxUserInfoBean>() {
                                @Override
                                protected void onSuccess(HxUserInfoBean userData) {
                                    refMessageUserName = userData.getNickname();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                }
                            });
                    tvReference.setVisibility(View.VISIBLE);
                    break;
                case "更多":
                    isItemForward = false;
                    setIsSelectMore(true);
                    break;
                case "删除":
                    // The option to also delete for the other side is offered only in one-to-one
                    // chats; the prompt names the peer by remark, or by nickname when no remark is
                    // set.
                    boolean showDouble = chatType == 1;
                    showConfirmDoubleDialog(showDouble, "您确定删除此消息？",
                            "同时为" + (EmptyUtils.isEmpty(hxUserInfoBean.getRemarks_name())
                                    ? hxUserInfoBean.getNickname() : hxUserInfoBean.getRemarks_name())
                                    + "删除？", null, em);
                    break;
            }
            Log.d("reCallMsgByGroup", "reCallMsgByGroup() isShowing:" + popupWindowList.isShowing());
            popupWindowList.hide();
        });
        popupWindowList.show();
    }

    private boolean hasReadyTop(EMMessage emMessage) {
        // Matches by message id only.
        if (tops == null || tops.isEmpty()) return false;
        for (TopMessageInfo info : tops) {
            if (info.getMsgId().equals(emMessage.getMsgId())) {
                return true;
            }
        }
        return false;
    }

    private void addTopMsg(EMMessage em) {
        // Looks up the sender, saves that record locally under the current user id, builds a short
        // preview text for the message type, posts it as JSON and applies the returned pinned
        // list. For example, a custom EXTRA_CUSTOM_SHARE message previews as "[个人名片]", and an
        // unmatched type stays "[未知消息]".
        PublicModel.getUserInfoByHx(getContext(), em.getFrom()
                , new BaseObserver<HxUserInfoBean>() {

                    @Override
                    protected void onSuccess(HxUserInfoBean dataHX) {

                        dataHX.setHxusername(em.getFrom());
                        dataHX.setMyUserId(UserInfoUtil.getUserId());
                        dataHX.save();
                        String text = "[未知消息]";
                        TopMessageInfo topMessageInfo = new TopMessageInfo();
                        topMessageInfo.setMsgId(em.getMsgId());
                        if (em.getType() == EMMessage.Type.TXT) {
                            EMTextMessageBody body = (EMTextMessageBody) em.getBody();
                            text = body.getMessage();
                        } else if (em.getType() == EMMessage.Type.VOICE) {
                            text = "[语音消息]";
                        } else if (em.getType() == EMMessage.Type.IMAGE) {
                            text = "[图片]";
                        } else if (em.getType() == EMMessage.Type.LOCATION) {
                            text = "[位置]";
                        } else if (em.getType() == EMMessage.Type.CUSTOM) {
                            EMCustomMessageBody body = (EMCustomMessageBody) em.getBody();
                            if (body.event().equals("EXTRA_CUSTOM_SHARE")) {
                                text = "[个人名片]";
                            } else if (body.event().equals("EXTRA_CUSTOM_MERGE")) {
                                text = "[聊天记录]";
                            } else if (body.event().equals("assistant")) {
                                text = "[官方消息]";
                            } else if (body.event().equals("notice")) {
                                try {
                                    // The notice preview is the notice_title parsed from the
                                    // notice_data JSON; a parse failure leaves an empty preview
                                    // instead of aborting the pin.
                                    String title = em.getStringAttribute("notice_data");
                                    text = new Gson().fromJson(title, ChatCustomNoticeBean.class).getNotice_title();
                                } catch (Exception e) {
                                    text = "";
                                    e.printStackTrace();
                                }
                            } else if (body.event().equals("EXTRA_CUSTOM_IMAGE")) {
                                text = "[图片]";
                            } else if (body.event().equals("EXTRA_CUSTOM_VIDEO") || body.event().equals("EXTRA_CUSTOM_LOAD_VIDEO")) {
                                text = "[视频]";
                            } else if (body.event().equals("EXTRA_CUSTOM_DELETE_ALL")) {
                                text = "[群消息]";
                            }
                        }
                        topMessageInfo.setText(text);
                        topMessageInfo.setContentType(em.getType());
                        topMessageInfo.setSendUserId(em.getFrom());
                        topMessageInfo.setSendUserName(dataHX.getNickname());
                        //设置群ID
                        topMessageInfo.setGroupHxId(em.getTo());
                        //提交
                        RequestBody partFile = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), topMessageInfo.toJson());
                        GroupModel.addGroupTopMsg(getActivity(), partFile, new BaseObserver<List<TopMessageInfo>>() {
                            @Override
                            protected void onSuccess(List<TopMessageInfo> data) {
                                ToastUtils.show("Success");
                                initListTop(data);
                            }
                        });
                    }
                });
    }

    private Function0<Unit> itemByItem;
    private Function0<Unit> merge;
    private ForwardTipDialog forwardDialog;

    private void showForwardDialog(List<Integer> list) {
        // Both handlers are rebuilt on each call so they capture the current list, then close the
        // dialog after forwarding.
        itemByItem = () -> {
            forwardMsg(list, "EXTRA_FORWARD_BY_ITEM");
            forwardDialog.dismiss();
            return Unit.INSTANCE;
        };
        merge = () -> {
            forwardMsg(list, "EXTRA_CUSTOM_MERGE");
            forwardDialog.dismiss();
            return Unit.INSTANCE;
        };
        // The dialog is created once and reused; only its two handlers change between uses.
        if (forwardDialog == null) {
            forwardDialog = new ForwardTipDialog((BaseVMActivity) getActivity());
        }
        forwardDialog.setOnClickForwardByItem(itemByItem);
        forwardDialog.setOnClickForwardByMerge(merge);
        forwardDialog.show();
    }

    private void forwardMsg(List<Integer> list, String eventstr) {
        // Positions are turned into messages before setIsSelectMore(false), because that call
        // clears selectMoreList, which may be the same object as list. The messages travel as a
        // sticky ChatForwardMsgEvent, and eventstr tells the share screen whether to send item by
        // item or merged.
        List<EMMessage> emMessageList = new ArrayList<>();
        for (int x = 0; x < list.size(); x++) {
            emMessageList.add(chatMsgListview.getEmMessageList().get(list.get(x)));
        }

        Intent intent = new Intent(getActivity(), HostMainActivity.class);
        intent.putExtra("ID_HOST", R.id.shareMultipleFragment);
        intent.putExtra("ID_HOST_MODEL", eventstr);

        ChatForwardMsgEvent event = new ChatForwardMsgEvent();
        event.setListMsg(emMessageList);
        EventBus.getDefault().postSticky(event);

        setIsSelectMore(false);
        startActivity(intent);
    }

    private void showReSendDialog(String localPath, EMMessage emMessage) {
        if (fileResendTipDialog == null) {
            fileResendTipDialog = new FileResendTipDialog((BaseVMActivity) getActivity());
        }
        // Confirming removes the failed message from the SDK conversation and from the list, then
        // uploads the local file again as a new message.
        fileResendTipDialog.setOnClickSureItem(() -> {
            EMClient.getInstance().chatManager().getConversation(emMessage.conversationId()).removeMessage(emMessage.getMsgId());
            chatMsgListview.removeMessage(emMessage);
            sendFile(localPath);
            return Unit.INSTANCE;
        });
        fileResendTipDialog.show();
    }

    private FileResendTipDialog fileResendTipDialog;
    private AvTipDialog avSelectDialog;

    private void showAvSelectDialog() {
        // The first tap before duration data has loaded only starts the load and returns; a later
        // tap, after the observer fills avDurationInfo, shows the dialog.
        if (avDurationInfo == null) {
            loadDuration();
            return;
        }
        if (avSelectDialog == null) {
            avSelectDialog = new AvTipDialog((BaseVMActivity) getActivity());
        }
        avSelectDialog.setOnClickVoiceByItem(() -> {
            // When voice or video time has run out, a toast is shown and the pay screen opens.
            // Otherwise a single call starts with your own hx id, this chat's username and your
            // nickname.
            if (!avDurationInfo.getHaveVoiceDuration()) {
                ToastUtils.show("语音通话用量不足，请充值！");
                jumAvShowPay();
            } else {
                String otherUserID = UserInfoUtil.getUserXHId();
                EaseCallKit.getInstance().startSingleCall(EaseCallType.SINGLE_VOICE_CALL, otherUserID,
                        username, UserInfoUtil.getUserNickName(), null, VideoCallActivity.class);
            }
            return Unit.INSTANCE;
        });
        avSelectDialog.setOnClickVideoByMerge(() -> {
            if (!avDurationInfo.getHaveVideoDuration()) {
                ToastUtils.show("视频通话用量不足，请充值！");
                jumAvShowPay();
            } else {
                String otherUserID = UserInfoUtil.getUserXHId();
                EaseCallKit.getInstance().startSingleCall(EaseCallType.SINGLE_VIDEO_CALL, otherUserID,
                        username, UserInfoUtil.getUserNickName(), null, VideoCallActivity.class);
            }
            return Unit.INSTANCE;
        });
        avSelectDialog.show();
    }

    private TopMessageDialog topMessageDialog;

    private void showTopDialog() {
        // Created once. Cancelling unchecks every item and restores the banner's remove controls.
        // Each show pushes the current group bean and unread count, then replaces the dialog's
        // items with tops.
        if (topMessageDialog == null) {
            topMessageDialog = new TopMessageDialog((BaseVMActivity) getActivity(),
                    (view, item) -> clickViewItem(view, item), view -> clickView(view));
            topMessageDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    for (int i = 0; i < topMessageDialog.viewModel.getItems().size(); i++) {
                        TopMessageInfo info1 = topMessageDialog.viewModel.getItems().get(i);
                        info1.setChecked(false);
                        topMessageDialog.viewModel.getItems().set(i, info1);
                    }
                    setCheckRemoveVisiable(tops);
                }
            });
        }
        topMessageDialog.setGroupInfoBean(userInfoBean.groupInfoBean);
        int unread = EMClient.getInstance().chatManager().getUnreadMessageCount();
        topMessageDialog.setNum(unread);
        topMessageDialog.show();
        topMessageDialog.viewModel.getItems().clear();
        topMessageDialog.viewModel.getItems().addAll(tops);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing here keeps the dialog from outliving the fragment's view.
        if (topMessageDialog != null) topMessageDialog.dismiss();
        deleteUploadMsg();
    }

    private Boolean clickViewItem(View view, TopMessageInfo item) {
        // Buttons inside the pinned dialog reuse the banner's ids: remove deletes, check marks the
        // item, and a tap on the name or the top button jumps to the message.
        switch (view.getId()) {
            case R.id.textView_remove:
                groupDeleteTopMsg(item);
                break;
            case R.id.tv_check_remove:
                if (tops.size() > 0) groupDeleteCheckTopMsg(item);
                break;
            case R.id.tv_nick_name:
            case R.id.tv_to_top:
                searchMessage(item);
                break;
        }
        return true;
    }

    private Boolean clickView(View v) {
        // Header buttons of the pinned dialog. Back closes the activity; settings applies the same
        // blacklist and membership checks as the title button.
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                deleteUploadMsg();
                break;
            case R.id.iv_title_right:
                if (chatType == 2) {
                    if (isBlack) {
                        ToastUtils.show("您是该群黑名单，无法查看详情！");
                    } else if (isExitGroup) {
                        ToastUtils.show("不是群成员无法操作");
                    } else {
                        Intent intent = new Intent(getActivity(), ChatGroupSettingActivity.class);
                        intent.putExtra(ChatGroupSettingActivity.GroupInfoBeanKeyGroupID, userInfoBean.groupInfoBean.getGroup_id());
                        startActivityForResult(intent, 1);
                    }
                }
                break;
        }
        return true;
    }

    private void searchMessage(TopMessageInfo item) {
        // When the message is not in the loaded list, a toast says it does not exist.
        boolean success = chatMsgListview.searchSuccess(item.getMsgId());
        if (!success) {
            ToastUtils.show("此消息不存在！");
        }
    }

    private void addAitEditText(HxUserInfoBean item) {
        // Appends "@name " and records the id; for example, "hi" plus a member named Ann becomes
        // "hi@Ann " with the cursor at the end.
        String orgName = etContent.getText() + "@" + item.getNickname() + " ";
        int member_id = item.getMember_id();
        atMembers.add(member_id + "");
        etContent.setText(orgName);
        etContent.setSelection(orgName.length());
    }

    private void showConfirmDoubleDialog(boolean isSingle, String title, String content,
                                         String cancelTxt, EMMessage recallEm) {
        ChatDoubleDeleteConfirmDialog deleteConfirmDialog = new ChatDoubleDeleteConfirmDialog(isSingle,
                getActivity(), title, content, cancelTxt, null);
        deleteConfirmDialog.setListener(() -> {
            // 会员检查可能弹窗，须在主线程
            if (isSingle && deleteConfirmDialog.doubleDel
                    && !KtUtils.INSTANCE.showVipStatus("双向删除需要开通会员权限！", requireActivity()))
                return;
            // The deletion runs on a new thread. A double delete sends a "singleDelete" command
            // for the message id; otherwise only the local copy is removed.
            new Thread(() -> {
            if (isSingle) {
                if (deleteConfirmDialog.doubleDel) {
                    ChatUtil.getInstance().sendDeleteMessage(username, "singleDelete", recallEm.getMsgId(),
                            chatType, receiveId, EmptyUtils.isEmpty(receiveRemarkName) ? receiveName : receiveRemarkName,
                            messageStatusCallback);
                } else {
                    conversation.removeMessage(recallEm.getMsgId());
                    chatMsgListview.refresh();
                }
            } else {
                conversation.removeMessage(recallEm.getMsgId());
                chatMsgListview.refresh();
            }
        }).start();
        });
        deleteConfirmDialog.show();
    }

    @Override
    public void onHeadLongClick(HxUserInfoBean membersBean, int pos) {
        // Long-pressing a sender's avatar mentions that person.
        addAitEditText(membersBean);
    }

    @Override
    public void onReferenceClick(EMMessage emMessage, int pos) {
        // The quote bubble's referenceType attribute chooses the action: "chat_image" opens the
        // gallery, "chat_video" plays referenceBODYvideo. Any other value does nothing.
        String referenceType = emMessage.getStringAttribute("referenceType", "");
        if ("chat_image".equals(referenceType)) {
            referenceImage(emMessage);
        } else if ("chat_video".equals(referenceType)) {
            String path = emMessage.getStringAttribute("referenceBODYvideo", "");
            Intent intent = new Intent(getActivity(), VideoPalyActivity.class);
            intent.putExtra("url", path);
            startActivity(intent);
            EventBus.getDefault().postSticky(new VideoMessageEvent(emMessage));
        }
    }

    private void referenceImage(EMMessage em) {
        try {
            // The conversation is fetched again, then every custom message older than now is
            // searched; the search is limited to CUSTOM, so each body is a custom body.
            conversation = EMClient.getInstance().chatManager().getConversation(username,
                    ChatUtil.getConversationType(chatType), true);
            List<EMMessage> contentNotifyMessageList = new ArrayList<>();
            contentNotifyMessageList.addAll(conversation.searchMsgFromDB(
                    EMMessage.Type.CUSTOM, System.currentTimeMillis(), conversation.getAllMsgCount(), null,
                    EMConversation.EMSearchDirection.UP));

            List<String> mImagePath = new ArrayList<>();
            for (EMMessage item : contentNotifyMessageList) {
                EMCustomMessageBody body = (EMCustomMessageBody) item.getBody();
                if (body.event().equals("EXTRA_CUSTOM_IMAGE")) {
                    String path = item.getStringAttribute("EXTRA_IMAGE_PATH");
                    mImagePath.add(path);
                }
            }

            // getMessage(id, true) loads the quoted message. The gallery opens at the last index
            // whose path equals its EXTRA_IMAGE_PATH, or at 0 when none matches.
            String referenceId = em.getStringAttribute("referenceId");
            EMMessage emMessage = conversation.getMessage(referenceId, true);
            String refsPath = emMessage.getStringAttribute("EXTRA_IMAGE_PATH", "");
            int pos = 0;
            for (int x = 0; x < mImagePath.size(); x++) {
                String item = mImagePath.get(x);
                if (item.equals(refsPath)) {
                    pos = x;
                }
            }

            //从引用图片所在位置开始预览
            imageViewer.overlayStatusBar(true)
                    .imageData(mImagePath)
                    .setOnItemLongPressListener((position, view) -> {
                        String urlPath = mImagePath.get(position);
                        saveImgToPhoto(view, urlPath);
                        return false;
                    }).watch(pos);
        } catch (Exception e) {
            Log.d("referenceImage", "referenceImage() -》 e:" + e.getMessage());
        }
    }

    @Override
    public void onGroupDeleteMsg(EMMessage em, int pos) {
        LogUtils.getMethodName("onGroupDeleteMsg");
        // Command messages carry a delelteType attribute. "groupAll" is handed to the list view;
        // "groupRecall" and "singleDelete" remove the message named by delMsgId if it is in the
        // list; "singleUserDeleteAll" removes every listed message from the conversation.
        String type = em.getStringAttribute("delelteType", "");
        if (!TextUtils.isEmpty(type)) {
            if ("groupAll".equals(type)) {
                chatMsgListview.deleteMsg(this, em);
            } else if ("groupRecall".equals(type) || "singleDelete".equals(type)) {
                String delMsgId = em.getStringAttribute("delMsgId", "");
                if (!TextUtils.isEmpty(delMsgId)) {
                    for (int x = 0; x < chatMsgListview.getEmMessageList().size(); x++) {
                        EMMessage item = chatMsgListview.getEmMessageList().get(x);
                        if (delMsgId.equals(item.getMsgId())) {
                            conversation.removeMessage(delMsgId);
                            chatMsgListview.refresh();
                        }
                    }
                }
            } else if ("singleUserDeleteAll".equals(type)) {
                for (int x = 0; x < chatMsgListview.getEmMessageList().size(); x++) {
                    conversation.removeMessage(chatMsgListview.getEmMessageList().get(x).getMsgId());
                }
                chatMsgListview.refresh();
            }
        }
    }

    @Override
    public void onUserHeadClick(int msgUserId, boolean isMyUser) {
        // In one-to-one chats, another user's head asks for info with type 1, so userInfoResult
        // opens a profile. In groups, user and group are fetched together and the group is cached
        // and saved before choosing a screen.
        if (chatType == 1) {
            if (isMyUser) {
                //跳转到我的名片
                startActivity(new Intent(getActivity(), MineUserInfoActivity.class));
            } else {
                mPresenter.getUserInfo(getActivity(), msgUserId, 1, true);
            }
        } else {
            if (isMyUser) {
                //跳转到我的名片
                startActivity(new Intent(getActivity(), MineUserInfoActivity.class));
                return;
            }
            groupInfoBean = userInfoBean.groupInfoBean;
            UserModel.getUserAndGroupInfo(getContext(), msgUserId, groupInfoBean.getGroup_id(),
                    new BaseDialogObserver<GroupAndUserData>(getContext()) {
                        @Override
                        protected void onSuccess(GroupAndUserData data) {
                            GroupInfoBean info = data.getGroup();
                            InfoBeanLiveData.update(info);
                            Log.i("groupChat", "groupInfo: " + data);
                            info.save();
                            groupInfoBean = info;
                            // Friends without the delete flag open their profile. Others open
                            // AddFriendActivity, flagged as protected when the group's protection
                            // switch is 1 and neither the viewer nor the target is owner or admin;
                            // for example, an ordinary member tapping another ordinary member in
                            // such a group gets the flag.
                            if (data.getUser().getIs_buddy() == 1 && data.getUser().getIs_del() == 0) {
                                startActivity(new Intent(getActivity(), UserInfoActivity.class)
                                        .putExtra("INTENT_USER_ID", msgUserId));
                            } else {
                                boolean isProtect = false;
                                Intent intent = new Intent(getActivity(), AddFriendActivity.class);
                                intent.putExtra("INTENT_USER_ID", msgUserId);
                                intent.putExtra("INTENT_TYPE", 2);
                                if (!isUserAdminOwner(msgUserId, groupInfoBean)
                                        && !groupInfoBean.isOwner() && !groupInfoBean.isAdmin() && groupInfoBean.getProtectedswitch() == 1) {
                                    isProtect = true;
                                }
                                if (isProtect) {
                                    intent.putExtra("PROTECT_GROUP_MEMBER", isProtect);
                                }
                                startActivity(intent);
                            }
                        }
                    });
        }
    }

    /**
     * 判断用户是否为当前群的管理员或群主
     */
    private boolean isUserAdminOwner(int msgUserId, GroupInfoBean groupInfoBean) {
        // Owner and admin are marked by the string "Y". getMembers must be loaded, and the
        // target's id has to match a member entry.
        for (MembersBean item : groupInfoBean.getMembers()) {
            if (item.getIs_admin().equals("Y") && item.getMember_id() == msgUserId) {
                return true;
            }
            if (item.getIs_owner().equals("Y") && item.getMember_id() == msgUserId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onImageOnClick(EMMessage emMessage, View view) {
        // Builds a gallery from every IMAGE message older than now. Sent images use their local
        // file while it exists and the remote URL otherwise; received images always use the remote
        // URL.
        try {
            List<EMMessage> contentNotifyMessageList = new ArrayList<>();
            contentNotifyMessageList.addAll(conversation.searchMsgFromDB(
                    EMMessage.Type.IMAGE, System.currentTimeMillis(), conversation.getAllMsgCount(), null,
                    EMConversation.EMSearchDirection.UP));

            List<String> mImagePath = new ArrayList<>();
            for (EMMessage item : contentNotifyMessageList) {
                EMImageMessageBody body = (EMImageMessageBody) item.getBody();
                if (item.direct() == EMMessage.Direct.SEND) {
                    if (new File(body.getLocalUri().getPath()).exists()) {
                        mImagePath.add(body.getLocalUri().getPath());
                    } else {
                        mImagePath.add(body.getRemoteUrl());
                    }
                } else {
                    mImagePath.add(body.getRemoteUrl());
                }
            }

            EMImageMessageBody body = (EMImageMessageBody) emMessage.getBody();
            String refsPath = "";
            if (emMessage.direct() == EMMessage.Direct.SEND) {
                if (new File(body.getLocalUri().getPath()).exists()) {
                    refsPath = body.getLocalUri().getPath();
                } else {
                    refsPath = body.getRemoteUrl();
                }
            } else {
                refsPath = body.getRemoteUrl();
            }

            // The gallery opens at the last entry whose path equals the tapped image's path, or at
            // 0 when none matches.
            int pos = 0;
            for (int x = 0; x < mImagePath.size(); x++) {
                String item = mImagePath.get(x);
                if (item.equals(refsPath)) {
                    pos = x;
                }
            }

            imageViewer.overlayStatusBar(true)
                    .imageData(mImagePath)
                    .setOnItemLongPressListener((position, view1) -> {
                        String urlPath = mImagePath.get(position);
                        saveImgToPhoto(view1, urlPath);
                        return false;
                    })
                    .watch(pos);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onImageCustomOnClick(EMMessage emMessage, View view) {
        try {
            // Videos and loading videos open the player, with the message also posted as a sticky
            // VideoMessageEvent; everything else builds a gallery of custom images.
            if (((EMCustomMessageBody) emMessage.getBody()).event().equals("EXTRA_CUSTOM_VIDEO")
                    || ((EMCustomMessageBody) emMessage.getBody()).event().equals("EXTRA_CUSTOM_LOAD_VIDEO")
            ) {
                String path = emMessage.getStringAttribute("EXTRA_VIDEO_PATH");
                Intent intent = new Intent(getActivity(), VideoPalyActivity.class);
                intent.putExtra("url", path);
                startActivity(intent);
                EventBus.getDefault().postSticky(new VideoMessageEvent(emMessage));
            } else {
                conversation = EMClient.getInstance().chatManager().getConversation(username,
                        ChatUtil.getConversationType(chatType), true);
                List<EMMessage> contentNotifyMessageList = new ArrayList<>();
                contentNotifyMessageList.addAll(conversation.searchMsgFromDB(
                        EMMessage.Type.CUSTOM, System.currentTimeMillis(), conversation.getAllMsgCount(), null,
                        EMConversation.EMSearchDirection.UP));

                List<ImageClickBean> mBean = new ArrayList<>();
                List<String> mImagePath = new ArrayList<>();
                for (EMMessage item : contentNotifyMessageList) {
                    EMCustomMessageBody body = (EMCustomMessageBody) item.getBody();
                    if (body.event().equals("EXTRA_CUSTOM_IMAGE")) {
                        String path = item.getStringAttribute("EXTRA_IMAGE_PATH");
                        mBean.add(new ImageClickBean(item.getMsgId(), path));
                        mImagePath.add(path);
                    }
                }

                String referencePath = emMessage.getStringAttribute("EXTRA_IMAGE_PATH");
                String referenceId = emMessage.getMsgId();
                int pos = 0;
                // Matches on both message id and path and stops at the first hit, so duplicate
                // images sent in different messages still open at the tapped one.
                for (int x = 0; x < mBean.size(); x++) {
                    ImageClickBean item = mBean.get(x);
                    if (item.getMsgId().equals(referenceId) && item.getPath().equals(referencePath)) {
                        pos = x;
                        break;
                    }
                }

                imageViewer.overlayStatusBar(true)
                        .imageData(mImagePath)
                        .setOnItemLongPressListener((position, view1) -> {
                            String urlPath = mImagePath.get(position);
                            saveImgToPhoto(view1, urlPath);
                            return false;
                        })
                        .watch(pos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveImgToPhoto(View v, String urlPath) {//长按图片后弹出保存/识别二维码菜单
        // Save downloads the URL. QR decoding reads the bitmap currently shown in the long-pressed
        // ImageView on a background thread, then hands the result to handler with what 2.
        List<String> content = new ArrayList<>();
        content.add("保存到相册");
        content.add("识别图中二维码");
        new PublicRoundDialog(getActivity(), content, new OnPublicMenuOnClickListener() {
            @Override
            public void menuOnClick(int position, String tag) {
                switch (tag) {
                    case "保存到相册":
                        DownLoadUtil.downLoadImg(urlPath, new DownLoadUtil.OnDownLoadListener() {
                            @Override
                            public void success(String localPath) {
                                ToastUtils.show("下载成功！");
                            }

                            @Override
                            public void fail() {

                            }
                        });
                        break;
                    case "识别图中二维码":
                        new Thread(() -> {
                            String result = QRCodeParseUtils.syncDecodeQRCode(((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap());
                            Message message = new Message();
                            message.what = 2;
                            message.obj = result;
                            handler.sendMessage(message);
                        }).start();
                        break;
                }
            }
        }).show();
    }


    ///////////////////////// Handler  ///////////////////////////////
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                String result = msg.obj == null ? null : (String) msg.obj;
                LogUtils.d(result);
                if (EmptyUtils.isEmpty(result)) {
                    showError("未识别到二维码信息");
                } else {
                    // Text containing both chat_number and group_number starts a group search;
                    // chat_number alone starts a user lookup. Anything else opens as a web page if
                    // TextHttpUtil sees a URL scheme, and otherwise shows as plain text.
                    boolean isSearchGroup = result.contains("chat_number") && result.contains("group_number");
                    boolean isSearchUser = result.contains("chat_number") && !result.contains("group_number");
                    if (isSearchUser) {
                        mPresenter.getUserInfoByQrCode(getActivity(), result);
                    } else if (isSearchGroup) {
                        jumpSearchGroup(result);
                    } else {
                        boolean isNetHtml = TextHttpUtil.hasNetUrlHead(result);
                        if (isNetHtml) {
                            startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("INTENT_WEB_URL", result));
                        } else {
                            startActivity(new Intent(getActivity(), CaptureResultActivity.class).putExtra("INTENT_RESULT", result));
                        }
                    }
                }
            }
        }
    };

    /**
     * 扫描群搜索进群
     */
    private void jumpSearchGroup(String result) {
        // Takes the query after the last '?' and requires exactly two key=value pairs, read by
        // position: the first value is the search word, the second the chat flag. For example,
        // "x?a=123&b=1" searches "123" with flag "1". Any other shape, or an exception, does
        // nothing.
        try {
            int index = result.lastIndexOf("?") + 1;
            String s = result.substring(index);
            String[] params = s.split("&");
            if (params.length == 2) {
                String[] groupParam = params[0].split("=");
                String[] chatParam = params[1].split("=");
                if (groupParam.length == 2 && chatParam.length == 2) {
                    String word = groupParam[1];
                    String isNumber = chatParam[1];
                    GroupModel.searchGroupListNew(requireActivity(), "3", word, new BaseObserver<List<GroupSearchBean>>() {
                        @Override
                        protected void onSuccess(List<GroupSearchBean> data) {
                            if (data.size() <= 0) {
                                showError("未查到群组信息");
                            } else {
                                GroupSearchBean item = data.get(0);
                                // Opens the first result with KtUtils.jumpAddGroupForSearch,
                                // closing the gallery first and finishing this activity after.
                                if (item != null) {
                                    //跳群主页
                                    imageViewer.cancel();
                                    String type = word.equals("") ? "4" : "1";
                                    KtUtils.INSTANCE.jumpAddGroupForSearch(requireActivity(), item, type, isNumber);
                                    getActivity().finish();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void shareUserOnClick(EMMessage emMessage, int userId) {
        // Tapping a shared contact card uses type 1, so userInfoResult opens a profile or
        // add-friend screen.
        mPresenter.getUserInfo(getActivity(), userId, 1, true);
    }

    @Override
    public void locationOnClick(EMMessage emMessage, double mLat, double mLng) {
        startActivity(new Intent(getActivity(), ChatMapActivity.class)
                .putExtra("INTENT_LOCATION_LAT", mLat)
                .putExtra("INTENT_LOCATION_LNG", mLng));
    }

    @Override
    public void assistantOnClick(int type) {
        mPresenter.getChatAssistantMessage(getActivity(), "reply", type);
    }

    @Override
    public void callPhoneOnClick(String phone) {
        // The number is stored before asking for permission; openSuccess opens the dialer with it
        // (ACTION_DIAL, which does not place the call).
        callPhone = phone;
        registerCallPhonePermission();
    }

    @Override
    public void mergeMsgOnClick(String msgId) {
        Intent intent = new Intent(getActivity(), HostMainActivity.class);
        intent.putExtra("ID_HOST", R.id.mergerMsgListFragment);
        intent.putExtra("ID_HOST_MODEL", msgId);
        startActivity(intent);
    }

    private void openFile(String path) {
        // Images and videos open through EaseCompat; other files open in the file-display screen
        // hosted by HostMainActivity.
        if (MediaFileUtil.isImageFileType(path) || MediaFileUtil.isVideoFileType(path)) {
            EaseCompat.openFile(requireActivity(), path);
        } else {
            Intent intent = new Intent(getActivity(), HostMainActivity.class);
            intent.putExtra("ID_HOST", R.id.fileDisplayFragment);
            intent.putExtra("ID_HOST_MODEL", "1");
            intent.putExtra("ID_HOST_INTENT_VALUE", path);
            startActivity(intent);
        }
    }

    @Override
    public void fileMsgOnClick(EMMessage message, View fileMessageBody) {
        try {
            // A sent message whose local file still exists reopens it, or offers a resend if its
            // status is FAIL. With no local file and no remote path, a damaged-file toast is
            // shown. Every other case goes through checkDownload.
            String path = message.getStringAttribute("EXTRA_CUSTOM_FILE_PATH", "");
            if (message.direct() == EMMessage.Direct.SEND) {
                String savedPath = message.getStringAttribute("EXTRA_CUSTOM_FILE_LOCAL_PATH", "");
                EaseFileUtils.takePersistableUriPermission(getContext(), Uri.parse(savedPath));
                if (new File(savedPath).exists()) {
                    if (message.status() == EMMessage.Status.FAIL) {
                        showReSendDialog(savedPath, message);
                    } else {
                        openFile(savedPath);
                    }
                } else if (TextUtils.isEmpty(path)) {
                    ToastUtils.show("文件本地不存在，已损坏！");
                } else {
                    checkDownload(path, message);
                }
            } else {
                checkDownload(path, message);
            }
        } catch (Exception exception) {
            exception.getLocalizedMessage();
        }
    }

    private void checkDownload(String path, EMMessage message) {
        String fileName = message.getStringAttribute("EXTRA_CUSTOM_FILE_NAME", "");
        String pathX = Environment.getExternalStorageDirectory().getPath() + File.separator + "dl/" + fileName;
        File file = new File(pathX);
        File dlDir = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "dl");
        if (!isInsideFolder(dlDir, file)) {
            ToastUtils.show("文件获取失败！");
            return;
        }
        if (file.exists()) {
            openFile(pathX);
        } else {
            // An existing file opens at once. A PRDownloader task id stored on the message
            // (default 0) that is still RUNNING only shows a toast; otherwise a new download
            // starts, and downLoadListener opens the file when it finishes.
            int downId = message.getIntAttribute("EXTRA_CUSTOM_FILE_DOWN_TASKID", 0);
            Status status = PRDownloader.getStatus(downId);
            if (status == Status.RUNNING) {
                ToastUtils.show("文件下载中。。。。");
            } else {
                DownLoadUtil.downLoadFileProgress(path, message, downLoadListener);
            }
        }
    }

    private static boolean isInsideFolder(File dir, File file) {
        try {
            // The trailing separator stops a sibling such as "dl2" from matching the "dl" prefix;
            // if resolving either path throws, the file counts as outside.
            String dirPath = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(dirPath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Used by checkDownload; a finished download opens the file, and a failure only hides loading.
     */
    DownLoadUtil.OnDownLoadListener downLoadListener = new DownLoadUtil.OnDownLoadListener() {
        @Override
        public void success(String localPath) {
            hideLoading();
            openFile(localPath);
        }

        @Override
        public void fail() {
            hideLoading();
        }
    };

    private void registerCallPhonePermission() {
        // Tag 3 makes openSuccess dial the stored callPhone.
        premisionTag = 3;
        PermissionGen.with(this)
                .addRequestCode(1002)
                .permissions(Manifest.permission.CALL_PHONE)
                .request();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_chat;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onFail() {

    }

    @Override
    public void onVideoOnClick(EMMessage emMessage, View view) {

    }

    /**
     * 下载聊天图片，调用图片上传
     */
    private void downLoadChatImg(EMMessage message, int id) {
        try {
            // The URL is read only to check that the message has one; the download itself works
            // from the message. After a successful download the presenter uploads the file, and
            // upLoadImgSuccess adds the result to the collection.
            showLoading();
            String url = null;
            if (message.getType() == EMMessage.Type.CUSTOM && ((EMCustomMessageBody) message.getBody()).event().equals("EXTRA_CUSTOM_IMAGE")) {
                url = message.getStringAttribute("EXTRA_IMAGE_PATH");
            } else if (message.getType() == EMMessage.Type.IMAGE) {
                url = ((EMImageMessageBody) message.getBody()).getRemoteUrl();
            }
            if (EmptyUtils.isEmpty(url)) {
                showError("图片地址已损坏");
                return;
            }
            ArrayList<EMMessage> list = new ArrayList<>();
            list.add(message);
            DownLoadUtil.downLoadImg(list, new DownLoadUtil.OnDownLoadListener() {
                @Override
                public void success(String localPath) {
                    hideLoading();
                    mPresenter.upLoadImg(getActivity(), localPath, id);
                }

                @Override
                public void fail() {
                    hideLoading();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            showError("收藏失败:" + e.getMessage());
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendCollect(ChatCollectEvent bean) {
        // A collected item is sent as text when it has no image and as an image otherwise; a
        // non-empty remark follows as a separate text message.
        if ((int) viewModel.getMuteState().getValue() != 0) {
            ToastUtils.show("当前状态不能发送消息");
            return;
        }
        if (isDelete() && !isService()) {
            ChatUtil.getInstance().insertDeleteMessage(conversation, username, receiveId,
                    EmptyUtils.isEmpty(receiveRemarkName) ? receiveName : receiveRemarkName,
                    messageStatusCallback);
            chatMsgListview.add();
        } else {
            if (EmptyUtils.isEmpty(bean.getImg())) {
                ChatUtil.getInstance().sendTxtMessage(bean.getContent(), username, chatType, receiveId,
                        EmptyUtils.isEmpty(receiveRemarkName) ? receiveName : receiveRemarkName, messageStatusCallback);
                chatMsgListview.add();
            } else {
                String img = bean.getImg();
                ChatUtil.getInstance().sendImgMessage(getActivity(), img, username, chatType,
                        receiveId, EmptyUtils.isEmpty(receiveRemarkName) ? receiveName : receiveRemarkName, messageStatusCallback);
                chatMsgListview.add();
            }
            if (EmptyUtils.isNotEmpty(bean.getRemark())) {
                ChatUtil.getInstance().sendTxtMessage(bean.getRemark(), username, chatType, receiveId,
                        EmptyUtils.isEmpty(receiveRemarkName) ? receiveName : receiveRemarkName, messageStatusCallback);
                chatMsgListview.add();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void remarkUpdateSuccess(UserRemarkEvent event) {
        // Updates the bean used for titles and dialogs, the name used in every send, and the
        // title; an empty remark also sets an empty title.
        hxUserInfoBean.setRemarks_name(event.getBean().getRemarks_name());
        receiveRemarkName = event.getBean().getRemarks_name();
        tvTitle.setText(event.getBean().getRemarks_name());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDeleteState(ChatFriendDeleteEvent event) {
        // A deleted-friend event for this peer sets the delete flag, so later sends insert
        // notices; updateAddState clears it again. Both match by member id.
        if (userInfoBean == null) return;
        if (event.getId() == getMember_id()) {
            userInfoBean.setIs_del(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAddState(AddFriendEvent event) {
        if (userInfoBean == null) return;
        if (event.getId() == getMember_id()) {
            userInfoBean.setIs_del(0);
        }
    }

    private boolean isService() {
        // These helpers treat a not-yet-loaded userInfoBean as false or 0, so sends made before
        // the first load skip the delete-flag path.
        return userInfoBean != null && userInfoBean.isService();
    }

    private boolean isDelete() {
        return userInfoBean != null && userInfoBean.isDel();
    }

    private boolean isAssistant() {
        return userInfoBean != null && userInfoBean.isAssistant();
    }

    private int getMember_id() {
        return userInfoBean != null ? userInfoBean.getMember_id() : 0;
    }

    @Override
    public void groupRefresh(final String groupHXID) {
        // Group callbacks are posted to tvTitle to run on the UI thread, and they act only when
        // the hx group id matches this chat's group; a refresh re-runs onResume.
        tvTitle.post(new Runnable() {
            @Override
            public void run() {
                if (groupHXID == null || userInfoBean == null || userInfoBean.groupInfoBean == null) {
                    return;
                }
                if (groupHXID != null && groupHXID.equals(userInfoBean.groupInfoBean.getHx_groupid())) {
                    onResume();
                }
            }
        });
    }

    @Override
    public void groupDestroyed(final String groupID) {
        tvTitle.post(new Runnable() {
            @Override
            public void run() {
                if (groupID == null || userInfoBean == null || userInfoBean.groupInfoBean == null) {
                    return;
                }
                // For a destroyed group, the settings controls are hidden before onResume reloads
                // the state.
                if (groupID != null && groupID.equals(userInfoBean.groupInfoBean.getHx_groupid())) {
                    ivTitleRight.setVisibility(View.GONE);
                    tvTitleRight.setVisibility(View.GONE);
                    onResume();
                }
            }
        });
    }

    @Override
    public void groupMemberRemove(final String groupID, final String hxId) {
        tvTitle.post(new Runnable() {
            @Override
            public void run() {
                if (groupID == null || userInfoBean == null || userInfoBean.groupInfoBean == null) {
                    return;
                }
                if (groupID != null && groupID.equals(userInfoBean.groupInfoBean.getHx_groupid())) {
                    // Only your own removal matters. The settings controls are hidden and group
                    // info is fetched again; a dissolved or frozen group then ends in onError.
                    if (hxId != null && hxId.equals(UserInfoUtil.getUserXHId())) {
                        ivTitleRight.setVisibility(View.GONE);
                        tvTitleRight.setVisibility(View.GONE);
                        LogUtils.getMethodName("groupMemberRemove.run.onResume");
                        mPresenter.getGroupInfo(getActivity(), String.valueOf(receiveId));
                    }
                }
            }
        });
    }

    @Override
    public void onMuteListAdded(String hxId, List<String> list, long muteSeconds) {
        if (userInfoBean == null || userInfoBean.groupInfoBean == null) {
            return;
        }
        // When your hx id is in this group's new mute list, the mute state is looked up again on
        // the main thread.
        if (hxId.equals(userInfoBean.groupInfoBean.getHx_groupid())) {
            if (list.contains(UserInfoUtil.getUserXHId())) {
                handler.post(() -> viewModel.findMute(hxId, isExitGroup));
            }
        }
    }

    @Override
    public void onMuteListRemoved(String groupId, List<String> mutes) {
        boolean mute = false;
        for (String hxid : mutes) {
            // When your hx id is among those unmuted, the group is looked up by hx id and
            // muteExtracted is called with 0.
            if (hxid.equals(UserInfoUtil.getUserXHId())) {
                mute = true;
                break;
            }
        }
        if (mute) {
            GroupInfoBean group = InfoBeanLiveData.getGroupInfoBeanByHx(groupId);
            viewModel.muteExtracted(group, 0L, isExitGroup);

        }
    }

    /**
     * Stays null until the duration LiveData first emits; showAvSelectDialog treats null as "not
     * loaded yet".
     */
    private AvDurationInfo avDurationInfo = null;

    private void loadDuration() {
        viewModel.loadUserDuration(false);
    }

    private void setAvDataChange() {
        // The observer is tied to the fragment's own lifecycle and copies every emission into
        // avDurationInfo.
        viewModel.getDurationInfo().observe(this, durationInfo -> {
            avDurationInfo = durationInfo;
        });
    }

    private void setInitAv() {
        // Attaching the observer before loading lets the first result be captured.
        setAvDataChange();
        loadDuration();
    }

    private void jumAvShowPay() {
        // Opens the call-time payment screen hosted by HostMainActivity.
        Intent intent = new Intent(getActivity(), HostMainActivity.class);
        intent.putExtra("ID_HOST", R.id.avShowPayFragment);
        intent.putExtra("ID_HOST_MODEL", "1");
        startActivity(intent);
    }

    private void deleteUploadMsg() {
    }

    public interface OndeleteVedioCallBack {
        void ondeleteVedio(EMMessage message);
    }
}
