/*
 * Shows the signed-in user's header (avatar, nickname, ID and VIP label) and opens the profile, QR
 * code, favourites, moments, VIP and settings screens. The header is drawn first from values
 * cached in UserInfoUtil. onResume and a RefreshUserEvent then ask MinePresenter for the profile
 * again. userInfoResult keeps the returned bean, writes it to UserInfoUtil and redraws the header
 * from there, so the header always reads from that cache. The moments entry needs the bean and
 * does nothing until the first result arrives.
 */
package com.normevia.app.simplechat.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseFragment;
import com.normevia.app.simplechat.ui.chat.ChatCollectActivity;
import com.normevia.app.simplechat.ui.mine.contract.MineContract;
import com.normevia.app.simplechat.ui.mine.event.RefreshUserEvent;
import com.normevia.app.simplechat.ui.mine.presenter.MinePresenter;
import com.normevia.app.simplechat.ui.publicui.QrCodeActivity;
import com.normevia.app.simplechat.ui.setting.SettingActivity;
import com.normevia.app.simplechat.ui.setting.VipActivity;
import com.normevia.app.simplechat.ui.user.UserMomentActivity;
import com.normevia.app.simplechat.ui.user.bean.UserInfoBean;
import com.normevia.app.simplechat.util.UserInfoUtil;
import com.normevia.app.simplechat.util.glide.GlideUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的：个人信息头部，以及个人资料、二维码、收藏、朋友圈、专业版、设置入口
 */
public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.View {

    @BindView(R.id.iv_head)
    ImageView ivHead;

    @BindView(R.id.tv_nick_name)
    TextView tvNickName;

    @BindView(R.id.tv_number)
    TextView tvNumber;

    @BindView(R.id.tv_vip)
    TextView tvVip;

    /**
     * Profile from the last userInfoResult. It is null before the first one, and while it is null
     * a tap on the moments entry does nothing.
     */
    private UserInfoBean userInfoBean;

    @Override
    public int getLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initPresenter() {
        mPresenter = new MinePresenter();
    }

    @Override
    public void initView() {
        // Fills the header from cached values at once, so it is not blank before the presenter
        // first answers.
        showUser();
    }

    @Override
    public void initData() {

    }

    /**
     * 每次回到页面时重新获取个人信息（资料修改、开通专业版后头部随之更新）
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getUserInfo(getActivity());
    }

    private void showUser() {
        tvNickName.setText(UserInfoUtil.getUserNickName());
        tvNumber.setText("ID：" + UserInfoUtil.getUserNumber());
        // This label is also the VIP entry: it reads 专业版 for a VIP user and 开通专业版 otherwise, and
        // either way a tap opens VipActivity.
        tvVip.setText(UserInfoUtil.getUserIsVip() ? "专业版" : "开通专业版");
        GlideUtils.loadImgAsCircle(getActivity(), UserInfoUtil.getUserHead(), ivHead);
    }

    @OnClick({R.id.cons_user, R.id.tv_qr_code, R.id.tv_collect, R.id.tv_moment, R.id.tv_vip, R.id.tv_setting})
    public void viewOnClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.cons_user:
                startActivity(new Intent(getActivity(), MineUserInfoActivity.class));
                break;
            case R.id.tv_qr_code:
                startActivity(new Intent(getActivity(), QrCodeActivity.class));
                break;
            case R.id.tv_collect:
                startActivity(new Intent(getActivity(), ChatCollectActivity.class));
                break;
            case R.id.tv_moment:
                // The profile travels as the INTENT_USER_INFO extra, so without it the tap is
                // dropped.
                if (userInfoBean != null) {
                    startActivity(new Intent(getActivity(), UserMomentActivity.class).putExtra("INTENT_USER_INFO", userInfoBean));
                }
                break;
            case R.id.tv_vip:
                startActivity(new Intent(getActivity(), VipActivity.class));
                break;
            case R.id.tv_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
        }
    }

    @Override
    public void userInfoResult(UserInfoBean bean) {
        userInfoBean = bean;
        // Must stay before showUser, which reads UserInfoUtil rather than the bean; in the other
        // order the header would show the previous values.
        UserInfoUtil.saveUser(bean);
        showUser();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUser(RefreshUserEvent event) {
        mPresenter.getUserInfo(getActivity());
    }
}
