/*
 * Shows the home screen's list of chat conversations and keeps it current with chat-SDK and
 * EventBus events. initView builds the adapter over listData, and initData registers a connection
 * listener and a group listener that holds this fragment, then adds a search header. Most changes,
 * such as a resume while visible, list-refresh or pin events, pinning from a row, or a group
 * member removal, destruction or mute change, go through refresh. refresh reloads conversations on
 * a one-shot worker thread, then swaps listData and redraws on the main looper through handler.
 * Pins are kept both in each conversation's ext field and as ChatTopDao rows in LitePal.
 */
package com.normevia.app.simplechat.ui.home;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.base.BaseFragment;
import com.normevia.app.simplechat.bean.FileUploadLog;
import com.normevia.app.simplechat.chat.ChatUtil;
import com.normevia.app.simplechat.event.TokenErrorEvent;
import com.normevia.app.simplechat.model.GroupModel;
import com.normevia.app.simplechat.model.PublicModel;
import com.normevia.app.simplechat.mvvm.chat.FindContactInfoModel;
import com.normevia.app.simplechat.ui.chat.event.ChatListRefreshEvent;
import com.normevia.app.simplechat.ui.chat.event.MainNumChangeEvent;
import com.normevia.app.simplechat.ui.group.GroupCreateActivity;
import com.normevia.app.simplechat.ui.group.LiveData.InfoBeanLiveData;
import com.normevia.app.simplechat.ui.group.bean.GroupInfoBean;
import com.normevia.app.simplechat.ui.home.adapter.HomeMessageAdapter;
import com.normevia.app.simplechat.ui.home.dao.ChatTopDao;
import com.normevia.app.simplechat.ui.home.dialog.HomeMoreDialog;
import com.normevia.app.simplechat.ui.home.event.ChatTopEvent;
import com.normevia.app.simplechat.ui.publicui.CaptureActivity;
import com.normevia.app.simplechat.ui.user.event.UserRemarkEvent;
import com.normevia.app.simplechat.util.MediaFileUtil;
import com.normevia.app.simplechat.util.UserInfoUtil;
import com.normevia.app.simplechat.util.log.LogUtils;
import com.normevia.app.simplechat.util.toast.ToastUtils;
import com.tencent.mm.opensdk.utils.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * Receives the adapter's row callbacks (delete, readChange, toTop) and is handed to
 * HXGroupMessageListener as its messageFragment, so group events come back through the group
 * interface methods below.
 */
public class HomeFragment extends BaseFragment implements HomeMessageAdapter.OnHomeMessageListener, HXGroupMessageRefreshInterface {

    /**
     * handleMessage acts on this what value only; refresh removes queued copies before dispatching
     * a new one.
     */
    private static final int MSG_REFRESH = 2;

    @BindView(R.id.rv_msg)
    RecyclerView rvMsg;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    private ConstraintLayout consSearch;
    private HomeMessageAdapter messageAdapter;
    /**
     * The adapter is given this same list, so refresh clears and refills it in place rather than
     * replacing it; the list itself is only changed on the main looper.
     */
    private List<EMConversation> listData;
    FindContactInfoModel viewModel;
    private HXGroupMessageListener messageListener;

    /**
     * isConflict is restored from the bundle written by onSaveInstanceState, so this re-post only
     * happens when the previous instance had seen a conflict disconnect.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 账号已在其它设备登录后页面被重建：回到登录页
        if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false))
            EventBus.getDefault().post(new TokenErrorEvent());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // isConflict is set by connectionListener.onDisconnected; saving it lets the recreated
        // fragment post TokenErrorEvent again.
        outState.putBoolean("isConflict", isConflict);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        // listData must exist before the adapter is built, because the adapter keeps this instance
        // as its backing list.
        listData = new ArrayList<>();
        messageAdapter = new HomeMessageAdapter(R.layout.rv_item_chat_home, listData);
        viewModel = new FindContactInfoModel();
        messageAdapter.setViewModel(viewModel);
        messageAdapter.setHasStableIds(true);
        rvMsg.setLayoutManager(new LinearLayoutManager(getActivity()));
        // get默认动画效果
        RecyclerView.ItemAnimator itemAnimator = rvMsg.getItemAnimator();
        // Turning off change animations and zeroing the change duration keeps rows from flashing
        // each time handler calls notifyDataSetChanged.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        rvMsg.getItemAnimator()
                .setChangeDuration(0);
        rvMsg.setAdapter(messageAdapter);
        LogUtils.getMethodName("initView");
    }
    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {
        //注册一个监听连接状态的listener
        EMClient.getInstance().addConnectionListener(connectionListener);
        // 初始化群组监听
        messageListener = new HXGroupMessageListener();
        messageListener.messageFragment = this;
        EMClient.getInstance().groupManager().addGroupChangeListener(messageListener);
        messageAdapter.setOnHomeMessageListener(this);
        // Needs messageAdapter from initView, so initView must run before initData.
        addHeader();
    }

    @OnClick(R.id.iv_more)
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_more:  //更多
                showMoreDialog();
                break;
        }
    }

    /**
     * Gets every EMMessage posted on the EventBus. For any custom message it builds a
     * FileUploadLog and sends it with PublicModel.appUploadLog. File, video and image events also
     * fill the URL, dimensions and file details, while other custom events send only user id and
     * type. Any exception, such as a failed decode or a non-numeric video size, is caught and ends
     * the method without a report.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendMessage2Service(EMMessage message) {
        try {
            //文件、视频或图片类型的信息上报到后台
            if (message.getType() == EMMessage.Type.CUSTOM && message.getBody() instanceof EMCustomMessageBody) {
                String url = "";
                long width = 0;
                long height = 0;
                long filesize = 0;
                String mimetype = "";
                String imagetype = "";
                String localPath = "";
                FileUploadLog fileUploadLog = new FileUploadLog();
                EMCustomMessageBody body = (EMCustomMessageBody) message.getBody();
                String event = "";
                event = body.event();
                String userId1 = message.getStringAttribute("EXTRA_RECEIVE_USER_ID", "");
                // Defaults to 1 when the message has no EXTRA_UPLOAD_TYPE; the value goes into the
                // log's type unchanged.
                int depth = message.getIntAttribute("EXTRA_UPLOAD_TYPE", 1);
                fileUploadLog.setUser_id(userId1);
                fileUploadLog.setType(depth);
                switch (event) {
                    case "EXTRA_CUSTOM_FILE":
                        localPath = message.getStringAttribute("EXTRA_CUSTOM_FILE_LOCAL_PATH", "");
                        url = message.getStringAttribute("EXTRA_CUSTOM_FILE_PATH", "");
                        fileUploadLog.setUrl(url);
                        // For the generic file event, dimensions are not read from message
                        // attributes. They are measured from the local file, by its type.
                        if (MediaFileUtil.isVideoFileType(localPath)) {
                            String width1 = ChatUtil.getLocalVideoWidth(localPath);
                            String height1 = ChatUtil.getLocalVideoHeight(localPath);
                            // Long.parseLong throws if the helper returns text that is not a
                            // number; the outer catch then drops the whole report.
                            fileUploadLog.setImagewidth(Long.parseLong(width1));
                            fileUploadLog.setImageheight(Long.parseLong(height1));
                        }
                        if (MediaFileUtil.isImageFileType(localPath)) {
                            // decodeFile returns null when the file cannot be decoded; the
                            // resulting exception is caught below and no log is sent. The bitmap
                            // is decoded only to read its size and is recycled right after.
                            Bitmap bitmap = BitmapFactory.decodeFile(localPath);
                            width = bitmap.getWidth();
                            height = bitmap.getHeight();
                            fileUploadLog.setImagewidth(Long.parseLong(String.valueOf(width)));
                            fileUploadLog.setImageheight(Long.parseLong(String.valueOf(height)));
                            bitmap.recycle();
                        }
                        break;
                    // Video and image messages carry their size as attributes, read as 0 when
                    // absent.
                    case "EXTRA_CUSTOM_VIDEO":
                        localPath = message.getStringAttribute("EXTRA_VIDEO_LOCAL_PATH", "");
                        url = message.getStringAttribute("EXTRA_VIDEO_PATH", "");
                        width = message.getLongAttribute("EXTRA_VIDEO_WIDTH", 0);
                        height = message.getLongAttribute("EXTRA_VIDEO_HEIGHT", 0);
                        fileUploadLog.setUrl(url);
                        fileUploadLog.setImagewidth(width);
                        fileUploadLog.setImageheight(height);
                        break;
                    case "EXTRA_CUSTOM_IMAGE":
                        localPath = message.getStringAttribute("EXTRA_IMAGE_LOCAL_PATH", "");
                        url = message.getStringAttribute("EXTRA_IMAGE_PATH", "");
                        width = message.getLongAttribute("EXTRA_IMAGE_WIDTH", 0);
                        height = message.getLongAttribute("EXTRA_IMAGE_HEIGHT", 0);
                        fileUploadLog.setUrl(url);
                        fileUploadLog.setImagewidth(width);
                        fileUploadLog.setImageheight(height);
                        break;

                    default:
                        break;
                }

                // File size, MIME type and suffix are filled only when a local path is set and
                // that file exists on this device; otherwise those fields keep FileUploadLog's
                // defaults.
                if (!localPath.equals("")) {
                    File file = new File(localPath);
                    if (file.exists()) {
                        filesize = file.length();
                        fileUploadLog.setFilesize(filesize);
                        MediaFileUtil.MediaFileType type1 = MediaFileUtil.getFileType(localPath);
                        // getFileType can return null for an unrecognized suffix, in which case no
                        // MIME type is set.
                        if (type1 != null) {
                            mimetype = type1.mimeType;
                            fileUploadLog.setMimetype(mimetype);
                        }
                        imagetype = MediaFileUtil.getSuffix(localPath);
                        fileUploadLog.setImagetype(imagetype);
                    }
                }
                //  HTTP日志上報
                PublicModel.appUploadLog(requireActivity(), fileUploadLog, new BaseObserver<String>() {
                    @Override
                    public void onFailure(Throwable throwable, String s) {
                        super.onFailure(throwable, s);
                    }

                    @Override
                    protected void onSuccess(String s) {

                    }
                });
            }
        } catch (Exception e) {
        }
    }


    /**
     * Redraws the whole list on the main looper and shows the empty placeholder llNull when
     * listData is null or empty, hiding it otherwise.
     */
    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_REFRESH) {   //刷新数据
                messageAdapter.notifyDataSetChanged();
                if (listData != null && listData.size() > 0) {
                    llNull.setVisibility(View.GONE);
                } else {
                    llNull.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * Set by onResume and cleared when onHiddenChanged shows the fragment, so a resume while
     * hidden is caught up on the next show.
     */
    boolean isNeedRefresh = false;
    /**
     * Each call builds its own single-thread executor, so two quick calls can load in parallel;
     * each posts its own swap, and the one posted last decides the list shown.
     */
    public void  refresh() {
        // Loads off the main thread. listData, which is the adapter's own list, is rewritten and
        // redrawn on the main looper through handler.
        Runnable runnable = () -> {
            List<EMConversation> emConversationList = ChatUtil.getInstance().loadConversationList();
            for (EMConversation emConversation : emConversationList) {
                EMMessage emMessage = emConversation.getLastMessage();
                // A conversation whose last message is another user's "singleUserDeleteAll"
                // delete-all has its local history cleared. That message is then appended back, so
                // the conversation stays in the list with it as the last message.
                if (emMessage.getType() == EMMessage.Type.CUSTOM) {
                        EMCustomMessageBody customMessageBody = (EMCustomMessageBody) emMessage.getBody();
                        String event = customMessageBody.event();
                        if (event.equals("EXTRA_CUSTOM_DELETE_ALL")) {
                            String delelteType = emMessage.getStringAttribute("delelteType", "");
                            int sendUserId = emMessage.getIntAttribute("EXTRA_SEND_USER_ID", 0);
                            //判断是否是单删除聊天列表 且删除操作不是自己发起的
                            if (delelteType.equals("singleUserDeleteAll") && sendUserId != UserInfoUtil.getUserId()) {
                                //删除聊天之前清除用户的未读消息
                                emConversation.markAllMessagesAsRead();
                                emConversation.clearAllMessages();
                                emConversation.appendMessage(emMessage);
                            }
                        }
                 }
            }
            LoadUserInfoData(emConversationList);

            // The list is swapped and redrawn together on the main looper.
            handler.post(() -> {
                listData.clear();
                listData.addAll(emConversationList);
                // removeMessages drops any queued MSG_REFRESH, and dispatchMessage runs
                // handleMessage synchronously, so the redraw follows the swap within the same
                // main-thread step.
                handler.removeMessages(MSG_REFRESH);
                handler.dispatchMessage(handler.obtainMessage(MSG_REFRESH));
            });
        };
        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(1);
        scheduledThreadPoolExecutor.execute(runnable);
        // 任务执行完后释放线程
        scheduledThreadPoolExecutor.shutdown();
    }

    private void LoadUserInfoData(List<EMConversation> emConversationList) {
        for (EMConversation emConversation: emConversationList) {
        }

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        LogUtils.d("onHiddenChanged:" + hidden);
        super.onHiddenChanged(hidden);
        // hidden is also read by onResume to decide whether to load at once.
        this.hidden = hidden;

        if (isNeedRefresh && !hidden) {
            refresh();
            isNeedRefresh = false;
        }
    }

    @Override
    public void onStart() {
        LogUtils.d("onStart:" + hidden);
        super.onStart();
    }

    @Override
    public void onResume() {
        LogUtils.d("onResume:" + hidden);
        super.onResume();
        // The flag is set even when this call refreshes, so a later show through onHiddenChanged
        // loads once more.
        isNeedRefresh = true;
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        // Removes the same objects added in initData, so the SDK stops calling into this fragment
        // after destruction.
        super.onDestroy();
        EMClient.getInstance().removeConnectionListener(connectionListener);
        EMClient.getInstance().groupManager().removeGroupChangeListener(messageListener);
    }

    @Override
    public void delete(int pos) {
        // Only posts MainNumChangeEvent for its subscribers; the list is not reloaded here.
        EventBus.getDefault().post(new MainNumChangeEvent());
        LogUtils.getMethodName("delete");
    }

    @Override
    public void readChange(int pos) {
        EventBus.getDefault().post(new MainNumChangeEvent());
        LogUtils.getMethodName("readChange");
    }


    /**
     * Toggles the pin for the row at pos. The peer id comes from the last message: the receiver's
     * id if this user sent it, otherwise the sender's. For example, with a sent message to user 42
     * and ext field "toTop", the field becomes "false" and ChatTopDao rows with userId=42 are
     * deleted. If the attribute is missing, getIntAttribute throws, the error is printed and
     * nothing changes.
     */
    @Override
    public void toTop(int pos) {
        LogUtils.getMethodName("toTop");
        try {
            EMMessage emMessage =listData.get(pos).getLastMessage();

            int customMsgUid =0;
            if (emMessage.direct() == EMMessage.Direct.SEND) {
                customMsgUid = emMessage.getIntAttribute("EXTRA_RECEIVE_USER_ID");
            }else {
                customMsgUid = emMessage.getIntAttribute("EXTRA_SEND_USER_ID");
            }
            if(listData.get(pos).getExtField().equals("toTop") ){
                listData.get(pos).setExtField("false");

                    // deleteAll removes every row for that user, so rows saved more than once are
                    // cleared together.
                    LitePal.deleteAll(ChatTopDao.class,"userId="+customMsgUid);

            }else{
                listData.get(pos).setExtField("toTop");

                ChatTopDao chatTopDao=new ChatTopDao();
                chatTopDao.setUserId(customMsgUid);
                chatTopDao.save();
            }

            refresh();
        }catch (Exception e){
           e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chatToTopChange(ChatTopEvent event) {
        try {

        for (int i=0; i<listData.size() ; i++){
        EMConversation emConversation =  listData.get(i);
            EMMessage emMessage = emConversation.getLastMessage();
            int customMsgUid =0;
            if (emMessage.direct() == EMMessage.Direct.SEND) {

                customMsgUid = emMessage.getIntAttribute("EXTRA_RECEIVE_USER_ID");
            }else {

                customMsgUid = emMessage.getIntAttribute("EXTRA_SEND_USER_ID");
            }
            if(customMsgUid==event.getId()){

                if(event.isTop()){
                    emConversation.setExtField("toTop");
                    ChatTopDao chatTopDao=new ChatTopDao();
                    chatTopDao.setUserId(customMsgUid);
                    chatTopDao.save();
                }else{
                    emConversation.setExtField("false");
                    LitePal.deleteAll(ChatTopDao.class,"userId="+customMsgUid);


                }
                refresh();
                return;

            }
        }

        } catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 接收到数据刷新监听
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chatListRefresh(ChatListRefreshEvent event) {
        Log.d("chatListRefresh", "chatListRefresh():===" + " ");
        refresh();
    }

    /**
     * 弹出更多菜单
     */
    private void showMoreDialog() {

        // The QR entry asks for camera permission first; the scanner opens only from openSuccess.
        new HomeMoreDialog(getActivity(), new HomeMoreDialog.OnHomeMoreMenuListener() {
            @Override
            public void qrCode() {
                //二维码
                registerPermission();
            }

            @Override
            public void createGroup() {
                //发起群聊
                newGroup();
            }
        }).show();
    }

    /**
     * 创建群聊
     *
     */
    private void newGroup() {
        Intent intent = new Intent(getContext(), GroupCreateActivity.class);
        Bundle bundle = new Bundle();
        // The extra key is present but holds null, so GroupCreateActivity receives no list.
        bundle.putSerializable("INTENT_LIST_BUNDLE", null);
        intent.putExtras(bundle);
        getContext().startActivity(intent);
    }

    /**
     * 权限校验
     */
    private void registerPermission() {
        // Request code 1002 ties this request to the @PermissionFail and @PermissionSuccess
        // methods below.
        PermissionGen.with(this)
                .addRequestCode(1002)
                .permissions(Manifest.permission.CAMERA)
                .request();
    }

    /**
     * 重写 请求权限请求结果的回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Without this forwarding PermissionGen never sees the result, and neither annotated
        // method runs.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 权限获取失败处理
     */
    @PermissionFail(requestCode = 1002)
    public void openFail() {
        ToastUtils.show("权限获取失败，无法保存图片");
    }

    /**
     * 权限获取成功处理
     */
    @PermissionSuccess(requestCode = 1002)
    public void openSuccess() {
        // Reached only after the camera permission has been granted for request 1002.
        startActivity(new Intent(getActivity(), CaptureActivity.class));
    }

    private void addHeader() {
        // The header is inflated without a parent and handed to the adapter, which shows it above
        // the conversation rows.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.layout_home_header, null);
        consSearch = inflate.findViewById(R.id.cons_search);
        consSearch.setOnClickListener(v -> startActivity(new Intent(getActivity(), HomeSearchMsgActivity.class)));
        messageAdapter.addHeaderView(inflate);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void remarkUpdateSuccess(UserRemarkEvent event) {
        // Redraws the current rows without reloading them, so changed remarks appear at once.
        messageAdapter.notifyDataSetChanged();
        LogUtils.getMethodName("remarkUpdateSuccess");
    }

    @Override
    public void groupRefresh(String groupHXID) {
        // Fetches group info by chat-SDK group id. If the response has no members, a second
        // request by the server group id supplies them. The member count is set from the list
        // size, the bean is saved locally, then it is pushed to InfoBeanLiveData. The conversation
        // list is not refreshed here, and failures are ignored.
        GroupModel.getHxGroupInfo(getContext(), groupHXID, new BaseObserver<GroupInfoBean>() {
            @Override
            protected void onSuccess(GroupInfoBean bean) {
                if (bean.getMembers() == null) {
                    GroupModel.getGroupInfo(HomeFragment.this.getActivity(), bean.getGroup_id(), new BaseObserver<GroupInfoBean>() {
                        @Override
                        protected void onSuccess(GroupInfoBean data) {
                            data.setMembersCount(data.getMembers().size());
                            data.save();
                            InfoBeanLiveData.update(data);
                        }
                    });
                } else {
                    bean.setMembersCount(bean.getMembers().size());
                    bean.save();
                    InfoBeanLiveData.update(bean);
                }
            }

            @Override
            public void onFailure(Throwable throwable, String s) {

            }
        });

        LogUtils.getMethodName(" groupRefresh(String groupHXID)");
    }

    @Override
    public void groupMemberRemove(String groupID, String hxID) {
        // Reloads the list so the removed member shows in the conversation rows.
        refresh();
        LogUtils.getMethodName("groupMemberRemove( groupID, hxID)");
    }

    @Override
    public void groupDestroyed(String groupID) {
        // Reloads the list so the destroyed group's conversation is updated.
        refresh();
        LogUtils.getMethodName("groupMemberRemove( groupID, hxID)");
    }



    /**
     * Starts false, so the first onResume loads at once unless onHiddenChanged has reported the
     * fragment hidden.
     */
    protected boolean hidden;

    /**
     * Set only by onDisconnected for account-level errors, then saved across recreation.
     */
    protected boolean isConflict;
    /**
     * 连接监听listener
     */
    protected EMConnectionListener connectionListener = new EMConnectionListener() {

        @Override
        public void onDisconnected(int error) {
            Log.d("connectionListener", "onDisconnected()" + "error:" + error);
            if (error == EMError.USER_REMOVED || error == EMError.USER_LOGIN_ANOTHER_DEVICE || error == EMError.SERVER_SERVICE_RESTRICTED
                    || error == EMError.USER_KICKED_BY_CHANGE_PASSWORD|| error == EMError.USER_KICKED_BY_OTHER_DEVICE) {
                isConflict = true;
                EventBus.getDefault().post(new TokenErrorEvent());
            } else {
                handler.sendEmptyMessage(0);
            }
        }

        @Override
        public void onConnected() {
            Log.d("connectionListener", "onConnected()");
            handler.sendEmptyMessage(1);
        }
    };

    // 收到群聊回调方法

    @Override
    public void onMuteListAdded(String hxId, List<String> mutedMembers, long muteExpire) {
        // Mute changes reload the whole list, like the other group callbacks.
        refresh();
    }

    @Override
    public void onMuteListRemoved(String hxId, List<String> mutedMembers) {
        refresh();
    }

    public void receiveMessages(List<EMMessage> messages) {

    }
}
