/*
 * Settings screen that shows the current cache size and the app version, with one click handler
 * that routes each row to its sub-screen or action. Batch clearing opens only for VIP users;
 * everyone else gets a confirm dialog that leads to VipActivity. Clearing the cache and logging
 * out each act only after a confirm dialog. Logout then runs on a worker thread that logs out
 * through TokenUtils, posts a FinishEvent and opens LoginActivity. No presenter is created, so
 * initData and initPresenter do nothing.
 */
package com.normevia.app.simplechat.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.event.FinishEvent;
import com.normevia.app.simplechat.ui.login.LoginActivity;
import com.normevia.app.simplechat.ui.publicui.PublicConfirmDialog;
import com.normevia.app.simplechat.util.UserInfoUtil;
import com.normevia.app.simplechat.util.app.AppHelper;
import com.normevia.app.simplechat.util.cache.CacheUtils;
import com.normevia.app.simplechat.util.token.TokenUtils;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_private)
    TextView tvPrivate;
    @BindView(R.id.tv_group_message)
    TextView tvGroupMessage;
    @BindView(R.id.tv_auto_send_msg)
    TextView tvAutoSendMsg;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_clear_cache)
    TextView tvClearCache;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.tv_login_out)
    TextView tvLoginOut;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;

    @Override
    public int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        tvTitle.setText("设置");
        // The About label joins a fixed prefix with the app_name string resource.
        tvAbout.setText("关于" + getResources().getString(R.string.app_name));
        // Reading the cache size can throw; on failure the label keeps its layout text and the
        // screen still opens.
        try {
            tvCacheSize.setText(CacheUtils.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvVersionName.setText(AppHelper.getVersionName(this));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {

    }

    /**
     * Eleven ids share this handler; tv_batch_clear, tv_vip_setting and tv_chat_manager have no
     * bound field and are wired only for clicks.
     */
    @OnClick({
            R.id.tv_account
            , R.id.tv_about
            , R.id.tv_clear_cache
            , R.id.tv_chat_manager
            , R.id.tv_notice
            , R.id.tv_private
            , R.id.tv_batch_clear
            , R.id.tv_group_message
            , R.id.tv_login_out
            , R.id.tv_vip_setting
            , R.id.tv_auto_send_msg})
    public void viewOnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_account:
                startActivity(new Intent(this, AccountActivity.class));
                break;
            case R.id.tv_group_message:
                startActivity(new Intent(this, GroupMessageListActivity.class));
                break;
            case R.id.tv_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.tv_private:
                startActivity(new Intent(this, SettingPrivateActivity.class));
                break;
            case R.id.tv_chat_manager:
                startActivity(new Intent(this, ChatSettingManagerActivity.class));
                break;
            case R.id.tv_clear_cache:
                clearCache();
                break;
            case R.id.tv_notice:
                startActivity(new Intent(this, SettingNoticeActivity.class));
                break;
            case R.id.tv_vip_setting:
                startActivity(new Intent(this, VipSettingActivity.class));
                break;
            case R.id.tv_batch_clear:
                // The VIP check is evaluated when the row is tapped, not when the screen opens.
                if(UserInfoUtil.getUserIsVip()){
                    startActivity(new Intent(this, BatchClearActivity.class));
                }else{
                    showConfirmDialog("提示", "此功能为VIP特权功能", "开通会员", () -> startActivity(new Intent(this, VipActivity.class)));
                }
                break;
            case R.id.tv_auto_send_msg:
                startActivity(new Intent(this, SettingAutoSendMsgActivity.class));
                break;
            case R.id.tv_login_out:
                // Logout runs only after the user confirms this dialog.
                showConfirmDialog("提示", "退出后不会删除任何历史数据，下次登录依然可以使用本账号。", null, () -> loginOut());
                break;
        }
    }

    /**
     * Reads the size first to show it in the prompt. If that read throws, no dialog appears and an
     * error message is shown instead.
     */
    private void clearCache() {
        try {
            showConfirmDialog("提示", "缓存大小为" + CacheUtils.getTotalCacheSize(this) + ",确定要清理缓存吗？", null, new PublicConfirmDialog.OnPublicConfirmClickListener() {
                @Override
                public void publicConfirm() {
                    CacheUtils.clearAllCache(SettingActivity.this);
                    // The label is set to "0M" directly rather than measured again after clearing.
                    tvCacheSize.setText("0M");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            showError("缓存数据异常，请稍后重试");
        }
    }

    /**
     * Loading is shown on the calling thread. The logout, the FinishEvent post to EventBus
     * subscribers and the start of LoginActivity then run in that order on a new thread.
     */
    private void loginOut() {
        showLoading();
        new Thread(() -> {
            TokenUtils.logout(SettingActivity.this);
            EventBus.getDefault().post(new FinishEvent());
            startActivity(new Intent(SettingActivity.this, LoginActivity.class));
        }).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding after super.onCreate goes through SettingActivity_ViewBinding, which fills the
        // fields and attaches the click listeners.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
