package com.normevia.app.simplechat.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.event.FinishEvent;
import com.normevia.app.simplechat.event.TokenErrorEvent;
import com.normevia.app.simplechat.mvvm.moment.DlMultipleFragment;
import com.normevia.app.simplechat.ui.friend.FriendFragment;
import com.normevia.app.simplechat.ui.home.HomeFragment;
import com.normevia.app.simplechat.ui.login.LoginActivity;
import com.normevia.app.simplechat.ui.login.bean.DomainNameBean;
import com.normevia.app.simplechat.ui.main.bean.FriendRequestCountBean;
import com.normevia.app.simplechat.ui.main.contract.MainContract;
import com.normevia.app.simplechat.ui.main.event.NewFriendRequestEvent;
import com.normevia.app.simplechat.ui.main.event.NewMomentMsgEvent;
import com.normevia.app.simplechat.ui.main.presenter.MainPresenter;
import com.normevia.app.simplechat.ui.mine.MineFragment;
import com.normevia.app.simplechat.ui.moment.bean.NewMessageCountBean;
import com.normevia.app.simplechat.ui.publicui.bean.SloganMemberBean;
import com.normevia.app.simplechat.ui.publicui.bean.UpdateVersionBean;
import com.normevia.app.simplechat.ui.user.bean.UserInfoBean;
import com.normevia.app.simplechat.util.token.TokenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页面：消息、通讯录、发现、我的 四个标签；显示好友申请和朋友圈新消息数量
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

    @BindView(R.id.tv_friend_count)
    TextView tvFriendCount;

    @BindView(R.id.tv_discover_count)
    TextView tvDiscoverCount;

    private Fragment[] fragments;
    private TextView[] tabs;
    private int currentIndex = -1;
    /**
     * 账号在其它设备登录等冲突时为 true，保存在 isConflict 中
     */
    private boolean isConflict;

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
        isConflict = getIntent().getBooleanExtra("isConflict", false);
        selectTab(0);
    }

    @Override
    public void initData() {
        ((MainPresenter) mPresenter).getFriendRequestCount(this);
        ((MainPresenter) mPresenter).getMomentCount(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("isConflict", isConflict);
        super.onSaveInstanceState(outState);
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
        if (currentIndex >= 0) {
            transaction.hide(fragments[currentIndex]);
        }
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.fl_content, fragments[index]);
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
        TokenUtils.logout(this);
        EventBus.getDefault().post(new FinishEvent());
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void friendRequestCountResult(FriendRequestCountBean data) {
        int count = data == null ? 0 : data.getBuddy_count();
        tvFriendCount.setText(String.valueOf(count));
        tvFriendCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        EventBus.getDefault().postSticky(new NewFriendRequestEvent(count));
    }

    @Override
    public void momentCountResult(NewMessageCountBean data) {
        int count = data == null ? 0 : data.getNews_count();
        tvDiscoverCount.setText(String.valueOf(count));
        tvDiscoverCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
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
