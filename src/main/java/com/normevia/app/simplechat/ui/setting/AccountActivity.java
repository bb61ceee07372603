/*
 * Shows the account and security screen: the account number, the masked phone, whether a password
 * is set and whether WeChat is bound, with an entry to change each. Binding WeChat sends a WeChat
 * SDK authorization request, and the code comes back as a WxLoginSuccessEvent that is passed to
 * AccountPresenter.bindWechat. Unbinding calls bindWechat with a null code once the user confirms.
 * bindSuccess flips the stored is_wechat flag rather than setting it, so the flag must match the
 * action just taken. EventBus events and onRestart refresh the labels after other screens change
 * the account.
 */
package com.normevia.app.simplechat.ui.setting;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.ui.login.event.WxLoginSuccessEvent;
import com.normevia.app.simplechat.ui.mine.EditUserInfoActivity;
import com.normevia.app.simplechat.ui.mine.event.EditUserInfoSuccesEvent;
import com.normevia.app.simplechat.ui.publicui.PublicConfirmDialog;
import com.normevia.app.simplechat.ui.setting.contract.AccountContract;
import com.normevia.app.simplechat.ui.setting.event.UpdatePhoneEvent;
import com.normevia.app.simplechat.ui.setting.presenter.AccountPresenter;
import com.normevia.app.simplechat.ui.user.bean.UserInfoBean;
import com.normevia.app.simplechat.util.UserInfoUtil;
import com.normevia.app.simplechat.util.app.AppHelper;
import com.normevia.app.simplechat.util.log.LogUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountActivity extends BaseActivity implements AccountContract.View {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_id_value)
    TextView tvIdValue;
    @BindView(R.id.tv_pwd)
    TextView tvPwd;
    @BindView(R.id.tv_pwd_state)
    TextView tvPwdState;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_phone_value)
    TextView tvPhoneValue;
    @BindView(R.id.tv_wechat_state)
    TextView tvWechatState;
    @BindView(R.id.tv_bind_qq)
    TextView tvBindQq;
    @BindView(R.id.tv_bind_wx)
    TextView tvBindWx;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    /**
     * WeChat API handle, created anew by wxLogin on each bind attempt.
     */
    private IWXAPI api;

    @Override
    public void initPresenter() {
        mPresenter = new AccountPresenter();
    }

    @Override
    public void initView() {
        tvTitle.setText("账号与安全");
        tvId.setText(getResources().getString(R.string.app_name) + "号");
        tvPwd.setText(getResources().getString(R.string.app_name) + "密码");
        // Both states are read from the stored user, and any exception is caught and printed,
        // leaving those labels as the layout set them.
        try {
            tvWechatState.setText(UserInfoUtil.getUserIsWechat() == 1 ? "已绑定" : "未绑定");
            tvPwdState.setText(UserInfoUtil.getUserInfo().getIs_password() == 1 ? "已设置" : "未设置");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        tvIdValue.setText(UserInfoUtil.getUserNumber());
        // The stored phone is masked by hidePhone before it is shown.
        tvPhoneValue.setText(AppHelper.hidePhone(UserInfoUtil.getUserPhone()));
    }

    @OnClick({R.id.ll_deleting, R.id.tv_id, R.id.tv_phone, R.id.tv_pwd, R.id.tv_bind_wx, R.id.tv_bind_qq})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_id:
                startActivity(new Intent(this, EditUserInfoActivity.class));
                break;
            case R.id.tv_pwd:
                startActivity(new Intent(this, UpdatePwdActivity.class));
                break;
            case R.id.tv_phone:
                startActivity(new Intent(this, MinePhoneActivity.class));
                break;
            case R.id.tv_bind_wx:
                // The stored flag decides the action: 1 means bound, so a confirmed tap unbinds
                // with a null code; any other value starts a new authorization.
                if (UserInfoUtil.getUserIsWechat() == 1) {
                    showConfirmDialog(null, "解除绑定后，您将无法使用此 账号登录。确定解除绑定吗？", null, () -> ((AccountPresenter) mPresenter).bindWechat(AccountActivity.this, null));
                } else {
                    wxLogin();
                }
                break;
            case R.id.ll_deleting:
                // The deleting screen receives the area code with a "+" in front, so 86 becomes
                // "+86", and the phone number unmasked.
                startActivity(new Intent(this, DeletingDtActivity.class).putExtra("INTENT_PHONE_CITY", "+" + UserInfoUtil.getUserPhoneCity()).putExtra("INTENT_PHONE", UserInfoUtil.getUserPhone()));
                break;
            case R.id.tv_bind_qq:
                showConfirmDialog(null, "解除绑定后，您将无法使用此 账号登录。确定解除绑定吗？", null, new PublicConfirmDialog.OnPublicConfirmClickListener() {
                    @Override
                    public void publicConfirm() {

                    }
                });
                break;
        }
    }

    private void wxLogin() {
        // The API is created and the app is registered before every request, so each attempt
        // starts from a fresh handle.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo requests the user-info scope, and state is sent with the request and
        // returned with the reply.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        boolean bb = api.sendReq(req);
        // sendReq reports whether the request was handed to WeChat. Only then does the screen
        // wait, and the loading state is cleared when WxLoginSuccessEvent arrives.
        if (bb) {
            showLoading();
        } else {
            showError("微信登录失败");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxLoginSuccess(WxLoginSuccessEvent event) {
        // Loading is hidden before the outcome is checked, so success and failure both clear it.
        hideLoading();
        if (!event.isSuccess()) {
            showError(event.getMsg());
            return;
        }
        // The authorization code is logged and then passed to the presenter to bind WeChat to this
        // account.
        LogUtils.d(TAG, event.getCode());
        ((AccountPresenter) mPresenter).bindWechat(this, event.getCode());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editUserInfoSuccess(EditUserInfoSuccesEvent event) {
        // Another screen changed the account number, so the label is reloaded from the stored user
        // info.
        tvIdValue.setText(UserInfoUtil.getUserNumber());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePhoneSuccess(UpdatePhoneEvent event) {
        // The phone label is re-read and masked again after a phone change elsewhere.
        tvPhoneValue.setText(AppHelper.hidePhone(UserInfoUtil.getUserPhone()));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_account;
    }

    @Override
    public void bindSuccess() {
        // This method does not know whether a bind or an unbind succeeded. It toggles the stored
        // flag, so 1 becomes 0 after an unbind and 0 becomes 1 after a bind.
        UserInfoBean userInfo = UserInfoUtil.getUserInfo();
        if (userInfo == null) {
            return;
        }
        if (userInfo.getIs_wechat() == 1) {
            userInfo.setIs_wechat(0);
            tvWechatState.setText("未绑定");
        } else {
            userInfo.setIs_wechat(1);
            tvWechatState.setText("已绑定");
        }
        // The user is saved so that later reads of the flag, such as the next tap on the WeChat
        // row, see the new state.
        UserInfoUtil.saveUser(userInfo);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // The password state is re-read on returning from another screen such as
        // UpdatePwdActivity, and a missing stored user is shown as not set.
        UserInfoBean userInfo = UserInfoUtil.getUserInfo();
        if (userInfo == null) {
            tvPwdState.setText("未设置");
        } else {
            tvPwdState.setText(userInfo.getIs_password() == 1 ? "已设置" : "未设置");
        }
    }
}
