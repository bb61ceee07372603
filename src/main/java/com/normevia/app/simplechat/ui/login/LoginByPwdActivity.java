/*
 * Password-login screen for a phone number and region that arrive as intent extras. Clicking the
 * login button passes phone, typed password and region to the presenter. The forgot-password and
 * login-by-code links both open SendCodeActivity with the same phone and region, differing only in
 * the mode value. The presenter reports back through loginSuccess, which hands the result to
 * LoginUtil.
 */
package com.normevia.app.simplechat.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.login.contract.LoginByPwdContract;
import com.normevia.app.simplechat.ui.login.presenter.LoginByPwdPresenter;
import com.normevia.app.simplechat.ui.login.util.LoginUtil;
import com.normevia.app.simplechat.ui.publicui.SendCodeActivity;
import com.normevia.app.simplechat.view.MainBlueConfirmButton;
import com.normevia.app.simplechat.view.MainPwdEditText;

public class LoginByPwdActivity extends BaseActivity implements LoginByPwdContract.View {

    /**
     * Extra keys the starting screen is expected to fill; getStringExtra returns null when a key
     * is absent, and that null is passed on unchanged to the presenter and to SendCodeActivity.
     */
    public static final String INTENT_TAG_PHONE = "INTENT_TAG_PHONE";
    public static final String INTENT_TAG_PHONE_CITY = "INTENT_TAG_PHONE_CITY";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.et_pwd)
    MainPwdEditText etPwd;
    @BindView(R.id.iv_pwd_state)
    ImageView ivPwdState;
    @BindView(R.id.btn_login)
    MainBlueConfirmButton btnLogin;
    @BindView(R.id.tv_login_by_code)
    TextView tvLoginByCode;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    private LoginInfoBean loginInfoBean;

    @Override
    public void initData() {
    }

    @Override
    public void initPresenter() {
        // viewOnClick casts mPresenter to LoginByPwdPresenter, so it must stay that type or the
        // login click throws ClassCastException.
        this.mPresenter = new LoginByPwdPresenter();
    }

    @Override
    public void initView() {
        tvTitle.setText("输入密码");
        // Gives the password field the icon it uses to show its visibility state.
        etPwd.setIvPwdState(ivPwdState);
        btnLogin.setEditText(etPwd,6);
    }


    /**
     * These ids must match the three listeners wired in LoginByPwdActivity_ViewBinding; an id
     * listed here without a listener there never reaches this method.
     */
    @OnClick({R.id.btn_login, R.id.tv_forget_pwd, R.id.tv_login_by_code})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                ((LoginByPwdPresenter) mPresenter).loginByPwd(this,
                        getIntent().getStringExtra(INTENT_TAG_PHONE), etPwd.getText().toString(),
                        getIntent().getStringExtra(INTENT_TAG_PHONE_CITY)
                );
                break;
            case R.id.tv_forget_pwd:
                // The extra keys are plain literals, not the INTENT_TAG constants, so they have to
                // be kept in step with the receiving screen by hand; "changepwd" selects the mode.
                startActivity(new Intent(this, SendCodeActivity.class).putExtra("INTENT_EUNM", "changepwd")
                        .putExtra("INTENT_PHONE_CITY", getIntent().getStringExtra(INTENT_TAG_PHONE_CITY))
                        .putExtra("INTENT_PHONE", getIntent().getStringExtra(INTENT_TAG_PHONE)));
                break;
            case R.id.tv_login_by_code:
                // Same phone and region extras as the forgot-password branch; only the mode value
                // "login" differs.
                startActivity(new Intent(this, SendCodeActivity.class)
                        .putExtra("INTENT_EUNM", "login").putExtra("INTENT_PHONE_CITY"
                                , getIntent().getStringExtra(INTENT_TAG_PHONE_CITY))
                        .putExtra("INTENT_PHONE", getIntent().getStringExtra(INTENT_TAG_PHONE)));
                break;
            default:
                break;
        }
    }

    /**
     * 登陆成功
     *
     * @param data 用户信息
     */
    @Override
    public void loginSuccess(LoginInfoBean data) {
        this.loginInfoBean = data;
        // Post-login handling is delegated to LoginUtil, with this activity as its context.
        LoginUtil.loginSuccess(this,data);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_login_by_pwd;
    }
}
