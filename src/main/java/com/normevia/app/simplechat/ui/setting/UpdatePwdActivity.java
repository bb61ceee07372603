/*
 * Screen for changing the logged-in user's password with an SMS code sent to the phone stored in
 * UserInfoUtil. The activity watches both input fields and enables the commit button only when
 * their lengths fit. Each click goes to UpdatePwdPresenter, which answers through the contract
 * callbacks sendSuccess, updateSuccess and protocolResult. After a successful update it marks the
 * cached user as having a password and closes.
 */
package com.normevia.app.simplechat.ui.setting;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.ui.publicui.WebViewActivity;
import com.normevia.app.simplechat.ui.publicui.bean.ProtocolBean;
import com.normevia.app.simplechat.ui.setting.contract.UpdatePwdContract;
import com.normevia.app.simplechat.ui.setting.presenter.UpdatePwdPresenter;
import com.normevia.app.simplechat.ui.user.bean.UserInfoBean;
import com.normevia.app.simplechat.util.UserInfoUtil;
import com.normevia.app.simplechat.util.app.AppHelper;
import com.normevia.app.simplechat.view.MainBlueConfirmButton;
import com.normevia.app.simplechat.view.MainPwdEditText;
import com.normevia.app.simplechat.view.SendCodeTextView;

public class UpdatePwdActivity extends BaseActivity implements TextWatcher, UpdatePwdContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_phone)
    TextView  tvPhone;
    @BindView(R.id.et_pwd)
    MainPwdEditText etPwd;
    @BindView(R.id.iv_pwd_state)
    ImageView ivPwdState;
    @BindView(R.id.tv_send_code)
    SendCodeTextView tvSendCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_commit)
    MainBlueConfirmButton btnCommit;
    @BindView(R.id.tv_tips)
    TextView tvTips;


    @Override
    public int getLayout() {
        return R.layout.activity_update_pwd;
    }

    @Override
    public void initPresenter() {
        mPresenter = new UpdatePwdPresenter();
    }

    @Override
    public void initView() {
        // Lets the password field drive the visibility toggle icon.
        etPwd.setIvPwdState(ivPwdState);
        tvPhone.setText("验证码将发送至"+ AppHelper.hidePhone(UserInfoUtil.getUserPhone()));
        // The activity is the watcher for both fields, and onTextChanged rechecks both on every
        // change, so an edit in either field can enable or disable the button.
        etPwd.addTextChangedListener(this);
        etCode.addTextChangedListener(this);
    }

    @Override
    public void initData() {

    }

    /**
     * Every branch reads the phone from UserInfoUtil at click time, not from the masked text shown
     * in tvPhone; sending a code also passes the fixed type "changepwd" and the phone's city code.
     */
    @OnClick({R.id.btn_commit, R.id.tv_code_fail, R.id.tv_send_code})
    public void viewOnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:
                // 更新密码
                ((UpdatePwdPresenter)mPresenter).updatePwd(this,  etPwd.getText().toString(), etCode.getText().toString(), UserInfoUtil.getUserPhone());
                break;
            case R.id.tv_send_code:
                // 发送验证码
                ((UpdatePwdPresenter)mPresenter).sendCode(this, UserInfoUtil.getUserPhone(), "changepwd", UserInfoUtil.getUserPhoneCityCode());
                break;
            case R.id.tv_code_fail:
                // 验证码接收失败
                ((UpdatePwdPresenter) mPresenter).getProtocol(this, "ver_code");
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The code needs exactly 4 characters and the password at least 6: code "1234" with
        // password "abc123" enables the button, while code "123", or a 5-character password,
        // disables it.
        if (etCode.getText().toString().length() == 4 && etPwd.getText().toString().length() >= 6) {
            btnCommit.setBtnEnabled(true);
        } else {
            btnCommit.setBtnEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void sendSuccess() {
        // 验证码发送成功
        tvSendCode.start();
    }

    @Override
    public void updateSuccess() {
        // 更新密码成功，修改本地用户密码的状态is_password
        UserInfoBean userInfoBean = UserInfoUtil.getUserInfo();
        // With no cached user the local flag is not updated, but the screen still reports success
        // and closes.
        if (userInfoBean != null) {
            userInfoBean.setIs_password(1);
            UserInfoUtil.saveUser(userInfoBean);
        }
        // showError is used here only to display the success message before finish.
        showError("修改成功");
        finish();
    }

    @Override
    public void protocolResult(ProtocolBean data) {
        // data must be non-null; its name becomes the page title and its content URL the page to
        // load.
        startActivity(new Intent(this, WebViewActivity.class).putExtra("INTENT_TITLE", data.getName()).putExtra("INTENT_WEB_URL", data.getContenturl()));
    }
}
