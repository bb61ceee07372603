package com.normevia.app.simplechat.ui.main;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.event.FinishEvent;
import com.normevia.app.simplechat.event.TokenErrorEvent;
import com.normevia.app.simplechat.mvvm.bulletin.DlBulletinPageViewModel;
import com.normevia.app.simplechat.mvvm.moment.DlMultipleFragment;
import com.normevia.app.simplechat.ui.chat.event.MainNumChangeEvent;
import com.normevia.app.simplechat.ui.friend.FriendFragment;
import com.normevia.app.simplechat.ui.home.HomeFragment;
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
import com.normevia.app.simplechat.util.down.DownLoadUtil;
import com.normevia.app.simplechat.util.empty.EmptyUtils;
import com.normevia.app.simplechat.util.notice.NoticeUtil;
import com.normevia.app.simplechat.util.token.TokenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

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

    private Fragment[] fragments;
    private TextView[] tabs;
    private int currentIndex = -1;
    /**
     * 通讯录标签的数量：好友申请 + 未读公告
     */
    private int friendRequestCount;
    private int bulletinCount;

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
        for (int i = 0; i < fragments.length; i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                fragments[i] = restored;
                shown = restored.isHidden() ? shown : i;
            }
        }
        // 通讯录标签一开始就创建：它拉取并保存好友表，选择好友的页面读的就是这张表
        if (!fragments[1].isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragments[1], "tab1")
                    .hide(fragments[1]).commitNow();
        }
        selectTab(shown);
    }

    @Override
    public void initData() {
        NoticeUtil.createChannel(this);
        // 从下载通知进入时不再提示更新，下载失败（-1）时除外
        if (!getIntent().getBooleanExtra("INTENT_DOWNLOAD_APK", false) || getIntent().getIntExtra("INTENT_DOWNLOAD_STATE", 0) == -1) {
            ((MainPresenter) mPresenter).updateVersion(this);
        }
    }

    /**
     * 回到主页面时重新获取好友申请、朋友圈新消息和未读公告数量
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((MainPresenter) mPresenter).getFriendRequestCount(this);
        ((MainPresenter) mPresenter).getMomentCount(this);
        new ViewModelProvider(this).get(DlBulletinPageViewModel.class).loadUnreadCount();
        messageCountChange(null);
    }

    /**
     * 消息标签的数量：所有会话的未读消息数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageCountChange(MainNumChangeEvent event) {
        showCount(tvHomeCount, EMClient.getInstance().chatManager().getUnreadMessageCount());
    }

    @OnClick({R.id.tv_tab_home, R.id.tv_tab_friend, R.id.tv_tab_discover, R.id.tv_tab_mine})
    public void viewOnClick(View v) {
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
        TokenUtils.logout(this);
        EventBus.getDefault().post(new FinishEvent());
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void friendRequestCountResult(FriendRequestCountBean data) {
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
        int count = data == null ? 0 : data.getNews_count();
        showCount(tvDiscoverCount, count);
        EventBus.getDefault().postSticky(new NewMomentMsgEvent(count));
    }

    @Override
    public void sloganMemberResult(SloganMemberBean data) {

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

    }

    @Override
    public void userInfoResultById(UserInfoBean userInfo) {

    }

    @Override
    public void sendAddFriendSuccess() {

    }
}
