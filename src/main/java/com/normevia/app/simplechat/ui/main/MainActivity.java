/*
 * Main screen with four tabs. Their fragments are kept in one array and switched by hide and show.
 * initView reuses restored fragments and picks the visible one; initData registers the chat
 * message listener, starts the one-minute heartbeat and starts location. onResume refreshes the
 * badge counts and checks the clipboard for an invite phrase. Counts come from presenter
 * callbacks, the sticky BulletinEvent and MainNumChangeEvent, and showCount draws them; the
 * contacts badge is the sum of friend requests and unread bulletins.
 */
package com.normevia.app.simplechat.ui.main;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.normevia.app.simplechat.MyApplication;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.chat.util.ChatNoticeUtil;
import com.normevia.app.simplechat.event.FinishEvent;
import com.normevia.app.simplechat.event.TokenErrorEvent;
import com.normevia.app.simplechat.model.GroupModel;
import com.normevia.app.simplechat.model.PublicModel;
import com.normevia.app.simplechat.mvvm.bulletin.DlBulletinPageViewModel;
import com.normevia.app.simplechat.mvvm.moment.DlMultipleFragment;
import com.normevia.app.simplechat.ui.chat.bean.GroupSearchBean;
import com.normevia.app.simplechat.ui.chat.event.ChatListRefreshEvent;
import com.normevia.app.simplechat.ui.chat.event.MainNumChangeEvent;
import com.normevia.app.simplechat.ui.friend.FriendFragment;
import com.normevia.app.simplechat.ui.home.HomeFragment;
import com.normevia.app.simplechat.ui.home.SloganGroupDialog;
import com.normevia.app.simplechat.ui.home.SloganMenberDialog;
import com.normevia.app.simplechat.ui.login.LoginActivity;
import com.normevia.app.simplechat.ui.login.bean.DomainNameBean;
import com.normevia.app.simplechat.ui.main.bean.FriendRequestCountBean;
import com.normevia.app.simplechat.ui.main.contract.MainContract;
import com.normevia.app.simplechat.ui.main.event.BulletinEvent;
import com.normevia.app.simplechat.ui.main.event.NewFriendRequestEvent;
import com.normevia.app.simplechat.ui.main.event.NewMomentMsgEvent;
import com.normevia.app.simplechat.ui.main.presenter.MainPresenter;
import com.normevia.app.simplechat.ui.mine.MineFragment;
import com.normevia.app.simplechat.ui.moment.bean.NewMessageCountBean;
import com.normevia.app.simplechat.ui.publicui.UpdateVersionDialog;
import com.normevia.app.simplechat.ui.publicui.bean.SloganMemberBean;
import com.normevia.app.simplechat.ui.publicui.bean.UpdateVersionBean;
import com.normevia.app.simplechat.ui.user.bean.UserInfoBean;
import com.normevia.app.simplechat.util.KtUtils;
import com.normevia.app.simplechat.util.UserInfoUtil;
import com.normevia.app.simplechat.util.app.AppHelper;
import com.normevia.app.simplechat.util.down.DownLoadUtil;
import com.normevia.app.simplechat.util.empty.EmptyUtils;
import com.normevia.app.simplechat.util.notice.NoticeUtil;
import com.normevia.app.simplechat.util.token.TokenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.List;

/**
 * 主页面：消息、通讯录、发现、我的 四个标签；显示未读消息、好友申请、未读公告和朋友圈新消息数量
 */
public class MainActivity extends BaseActivity implements MainContract.View {

    @BindView(R.id.tv_tab_home)
    TextView tvTabHome;

    @BindView(R.id.tv_tab_friend)
    TextView tvTabFriend;

    @BindView(R.id.tv_tab_discover)
    TextView tvTabDiscover;

    @BindView(R.id.tv_tab_mine)
    TextView tvTabMine;

    @BindView(R.id.tv_tab_home_count)
    TextView tvHomeCount;

    @BindView(R.id.tv_tab_friend_count)
    TextView tvFriendCount;

    @BindView(R.id.tv_tab_discover_count)
    TextView tvDiscoverCount;

    /**
     * fragments and tabs are parallel arrays: index i in each is the same tab, and the fragment
     * tag "tab"+i links a restored fragment back to its slot.
     */
    private Fragment[] fragments;
    private TextView[] tabs;
    /**
     * -1 means no tab is selected yet, so the first selectTab call never returns early, even for
     * index 0.
     */
    private int currentIndex = -1;
    /**
     * 通讯录标签的数量：好友申请 + 未读公告
     */
    private int friendRequestCount;
    /**
     * The two counts are kept apart so each source can update its own part and the badge shows
     * their sum. For example, 2 requests followed by a bulletin event with 3 shows 5.
     */
    private int bulletinCount;
    /**
     * 已处理过的剪贴板文字，同一段口令只提示一次
     */
    private static String lastClip = "";

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {
        mPresenter = new MainPresenter();
    }

    @Override
    public void initView() {
        tabs = new TextView[]{tvTabHome, tvTabFriend, tvTabDiscover, tvTabMine};
        fragments = new Fragment[]{new HomeFragment(), new FriendFragment(), new DlMultipleFragment(), new MineFragment()};
        // 页面重建时使用恢复的标签页，并停在原来显示的那一个
        int shown = 0;
        // Each restored fragment replaces the fresh one in its slot. shown ends at the last
        // restored index that is not hidden, and stays 0 when nothing was restored or all are
        // hidden.
        for (int i = 0; i < fragments.length; i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                fragments[i] = restored;
                shown = restored.isHidden() ? shown : i;
            }
        }
        // 通讯录标签一开始就创建：它拉取并保存好友表，选择好友的页面读的就是这张表
        if (!fragments[1].isAdded()) {
            // commitNow makes isAdded true before selectTab runs; without it, selectTab would try
            // to add the same fragment under the same tag a second time.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragments[1], "tab1")
                    .hide(fragments[1]).commitNow();
        }
        selectTab(shown);
    }

    /**
     * 定位（公告页的 ViewModel 带着定位）
     */
    private DlBulletinPageViewModel location;

    @Override
    public void initData() {
        NoticeUtil.createChannel(this);
        // 从下载通知进入时不再提示更新，下载失败（-1）时除外
        if (!getIntent().getBooleanExtra("INTENT_DOWNLOAD_APK", false) || getIntent().getIntExtra("INTENT_DOWNLOAD_STATE", 0) == -1) {
            ((MainPresenter) mPresenter).updateVersion(this);
        }
        ChatNoticeUtil.getInstance(getApplicationContext()).createChannel();
        EMClient.getInstance().chatManager().addMessageListener(MESSAGE_LISTENER);
        // post runs the first heartbeat once the main queue reaches it. After that the heartbeat
        // reposts itself every minute on this view, until onDestroy removes it.
        tvHomeCount.post(heartbeat);
        // 定位结果存入 AppHelper.curLocation，由心跳上报
        location = new ViewModelProvider(this).get(DlBulletinPageViewModel.class);
        location.initLocation();
        // Location is started after initLocation; fixes are stored in AppHelper.curLocation, where
        // the heartbeat reads them.
        location.startLocation();
    }

    @Override
    protected void onDestroy() {
        // Removing the pending heartbeat first stops it from calling the presenter after the
        // screen is gone.
        tvHomeCount.removeCallbacks(heartbeat);
        location.destroy();
        super.onDestroy();
    }

    /**
     * 全局消息监听（整个应用一个）：刷新会话列表和角标，提醒未打开的聊天
     */
    private static final EMMessageListener MESSAGE_LISTENER = messages -> new Handler(Looper.getMainLooper()).post(() -> {
        // 打开的聊天页收到后把它的消息标为已读，所以稍后再看哪些会话仍有未读
        for (EMMessage message : messages) {
            // The check runs per message, so three unread messages in one batch give three
            // vibrate-and-tone calls, even when they share a conversation.
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(message.conversationId());
            if (conversation != null && conversation.getUnreadMsgCount() > 0) {
                ChatNoticeUtil.getInstance(MyApplication.getContext()).vibrateAndPlayTone(message);
            }
        }
        // The refresh and count events are posted once per batch, however many messages it holds.
        EventBus.getDefault().post(new ChatListRefreshEvent());
        EventBus.getDefault().post(new MainNumChangeEvent());
    });

    /**
     * 每分钟上报在线记录和客服在线；有新的定位时上报位置
     */
    private final Runnable heartbeat = new Runnable() {
        @Override
        public void run() {
            MainPresenter presenter = (MainPresenter) mPresenter;
            presenter.putAppOnlineRecord(MainActivity.this);
            presenter.putServiceOnline(MainActivity.this);
            AMapLocation location = AppHelper.curLocation;
            // The comparison is by reference. A fix object already recorded by addressPutSuccess
            // is not sent again, but any new fix object is sent even if its coordinates are the
            // same.
            if (location != null && location != AppHelper.uploadedLocation) {
                presenter.putUserLocation(MainActivity.this, location.getLatitude(), location.getLongitude(), location.getAddress());
            }
            // 60 * 1000 = 60000 ms. The next run is scheduled without waiting for the three
            // requests, so a failed upload is simply tried again on a later run.
            tvHomeCount.postDelayed(this, 60 * 1000);
        }
    };

    /**
     * 回到主页面时重新获取好友申请、朋友圈新消息和未读公告数量
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((MainPresenter) mPresenter).getFriendRequestCount(this);
        ((MainPresenter) mPresenter).getMomentCount(this);
        // The answer arrives as a BulletinEvent, which bulletinCount handles.
        new ViewModelProvider(this).get(DlBulletinPageViewModel.class).loadUnreadCount();
        // The event argument is not read, so null just forces a recount of unread messages.
        messageCountChange(null);
        readSlogan();
    }

    /**
     * 剪贴板里的口令：群口令（*8位*）显示该群，可去入群；其它文字按好友口令查询，显示该用户，可加好友
     */
    private void readSlogan() {
        // Empty text, or text equal to the last handled clip, stops here. lastClip is set before
        // any request, so a failed lookup is not retried until the clipboard changes. Because the
        // field is static, this survives recreation of the activity.
        String clip = AppHelper.getClipContent();
        if (EmptyUtils.isEmpty(clip) || clip.equals(lastClip)) {
            return;
        }
        lastClip = clip;
        // A null command sends the whole clip text to the member lookup. Its chain is
        // sloganMemberResult, then getUserInfo, then userInfoResultById, which shows the
        // add-friend dialog.
        String command = AppHelper.gangUpInvite(this);
        if (command == null) {
            ((MainPresenter) mPresenter).getSloganMenber(this, clip);
            return;
        }
        PublicModel.getSloganGroup(this, command, new BaseObserver<HashMap<String, String>>() {
            @Override
            protected void onSuccess(HashMap<String, String> data) {
                // The map's group_number is searched with type "3", and only the first result is
                // shown. chat_number is passed on to the join flow.
                GroupModel.searchGroupListNew(MainActivity.this, "3", data.get("group_number"), new BaseObserver<List<GroupSearchBean>>() {
                    @Override
                    protected void onSuccess(List<GroupSearchBean> groups) {
                        if (groups.isEmpty()) {
                            showError("未查到群组信息");
                            return;
                        }
                        new SloganGroupDialog(MainActivity.this, groups.get(0), () -> KtUtils.INSTANCE.jumpAddGroupForSearch(
                                MainActivity.this, groups.get(0), "5", data.get("chat_number"))).show();
                    }
                });
            }
        });
    }

    /**
     * 消息标签的数量：所有会话的未读消息数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageCountChange(MainNumChangeEvent event) {
        // The total unread count across all conversations comes from the chat SDK, so the badge
        // needs no stored state.
        showCount(tvHomeCount, EMClient.getInstance().chatManager().getUnreadMessageCount());
    }

    @OnClick({R.id.tv_tab_home, R.id.tv_tab_friend, R.id.tv_tab_discover, R.id.tv_tab_mine})
    public void viewOnClick(View v) {
        // A click that matches no tab id changes nothing.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i].getId() == v.getId()) {
                selectTab(i);
            }
        }
    }

    private void selectTab(int index) {
        if (index == currentIndex) {
            return;
        }
        // Every other added fragment is hidden. The target is shown if already added, or added
        // with tag "tab"+index so it can be found after recreation.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i != index && fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
        }
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.fl_content, fragments[index], "tab" + index);
        }
        // Allowing state loss means a tab switch after the state is saved does not throw; that
        // switch may be missing after a restore.
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        currentIndex = index;
    }

    /**
     * token 失效：退出登录，回到登录页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tokenError(TokenErrorEvent event) {
        // 同时失败的多个请求只回登录页一次
        if (isFinishing()) {
            return;
        }
        // Logout comes first. FinishEvent then closes the other open screens, and the login screen
        // is started last.
        TokenUtils.logout(this);
        EventBus.getDefault().post(new FinishEvent());
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void friendRequestCountResult(FriendRequestCountBean data) {
        // A null answer counts as 0. postSticky lets subscribers that register later still get the
        // latest count.
        friendRequestCount = data == null ? 0 : data.getBuddy_count();
        showCount(tvFriendCount, friendRequestCount + bulletinCount);
        EventBus.getDefault().postSticky(new NewFriendRequestEvent(friendRequestCount));
    }

    /**
     * 未读公告数量由 DlBulletinPageViewModel.loadUnreadCount 发出
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void bulletinCount(BulletinEvent event) {
        bulletinCount = event.getCount();
        showCount(tvFriendCount, friendRequestCount + bulletinCount);
    }

    /**
     * 数量为 0 时隐藏角标
     */
    private void showCount(TextView tvCount, int count) {
        tvCount.setText(String.valueOf(count));
        tvCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void momentCountResult(NewMessageCountBean data) {
        // A null answer counts as 0; the count goes to the discover badge and out as a sticky
        // event.
        int count = data == null ? 0 : data.getNews_count();
        showCount(tvDiscoverCount, count);
        EventBus.getDefault().postSticky(new NewMomentMsgEvent(count));
    }

    /**
     * The member id is passed to getUserInfo with false. The result comes back in
     * userInfoResultById.
     */
    @Override
    public void sloganMemberResult(SloganMemberBean data) {
        ((MainPresenter) mPresenter).getUserInfo(this, data.getMember_id(), false);
    }

    @Override
    public void onFail() {

    }

    @Override
    public void upLoadSucces(String url, int tag) {

    }

    @Override
    public void riskRecordImgSuccess() {

    }

    @Override
    public void domainNameResult(DomainNameBean data) {

    }

    @Override
    public void updateVersionResult(UpdateVersionBean data) {
        // 没有下载地址即为最新版本；state 1 为强制更新
        if (data != null && EmptyUtils.isNotEmpty(data.getDownload_link())) {
            new UpdateVersionDialog(this, data, url -> DownLoadUtil.downLoadNewVersion(this, url)).show();
        }
    }

    @Override
    public void collectSuccess() {

    }

    @Override
    public void putOnlineSuccess() {

    }

    @Override
    public void putServiceOnlineSuccess() {

    }

    @Override
    public void userInfoResult(UserInfoBean data) {

    }

    @Override
    public void addressPutSuccess() {
        // Storing this exact object lets the heartbeat's reference check skip it on the next runs.
        AppHelper.uploadedLocation(AppHelper.curLocation);
        AppHelper.uploadedTime = System.currentTimeMillis();
    }

    @Override
    public void userInfoResultById(UserInfoBean userInfo) {
        // Confirming the dialog sends a friend request with the greeting "我是" plus the user's own
        // nickname; success shows a toast.
        new SloganMenberDialog(this, userInfo, (memberId, friendName) -> ((MainPresenter) mPresenter)
                .sendAddFriendRequest(this, memberId, "我是" + UserInfoUtil.getUserNickName(), 5)).show();
    }

    @Override
    public void sendAddFriendSuccess() {
        showToast("发送成功");
    }
}
