/*
 * Runs the SMS code screen for a phone number: the intent supplies the number, its region prefix
 * and a purpose string (codeEnum), and the screen either sends a code or verifies the typed one
 * through SendCodePresenter. The presenter answers through the SendCodeContract.View callbacks in
 * this class. Entering a full code goes to login when the purpose is "login", or to a check
 * followed by a password or phone-change screen otherwise. A help link fetches the "ver_code"
 * protocol and shows it in a WebViewActivity.
 */
package com.normevia.app.simplechat.ui.publicui;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.ui.login.ForgetPwdActivity;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.login.util.LoginUtil;
import com.normevia.app.simplechat.ui.publicui.bean.ProtocolBean;
import com.normevia.app.simplechat.ui.publicui.contract.SendCodeContract;
import com.normevia.app.simplechat.ui.publicui.presenter.SendCodePresenter;
import com.normevia.app.simplechat.ui.setting.UpdatePhoneActivity;
import com.normevia.app.simplechat.util.app.AppHelper;
import com.normevia.app.simplechat.view.PhoneCodeEditText;
import com.normevia.app.simplechat.view.SendCodeButton;

public class SendCodeActivity extends BaseActivity implements PhoneCodeEditText.OnPhoneCodeListener, SendCodeContract.View {

    public static final String INTENT_PHONE_CITY = "INTENT_PHONE_CITY";
    public static final String INTENT_PHONE = "INTENT_PHONE";
    public static final String INTENT_EUNM = "INTENT_EUNM";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.et_phone_code)
    PhoneCodeEditText etPhoneCode;
    @BindView(R.id.btn_send_code)
    SendCodeButton btnSendCode;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    /**
     * phone, phoneCity and codeEnum are read once in initData and reused by every presenter call
     * and callback below.
     */
    private String phone;
    private String phoneCity;

    private String codeEnum;

    @Override
    public void initPresenter() {
        mPresenter = new SendCodePresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_send_code;
    }

    @Override
    public void initView() {
        // Keeps the soft keyboard open on entry so the code can be typed straight into the code
        // field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        tvTitle.setText("手机号验证");
        etPhoneCode.setOnPhoneCodeListener(this);
    }

    @Override
    public void initData() {
        codeEnum = getIntent().getStringExtra(INTENT_EUNM);
        phone = getIntent().getStringExtra(INTENT_PHONE);
        phoneCity = getIntent().getStringExtra(INTENT_PHONE_CITY);
        // Shows the region prefix, four spaces, then the number as masked by AppHelper.hidePhone;
        // the raw number is only sent to the presenter.
        tvPhone.setText(phoneCity+"    "+AppHelper.hidePhone(phone));
        // Only the exact string "-1" starts the button as if a code had just gone out; any other
        // value, or a missing extra, calls sendFinish instead.
        if("-1".equals(getIntent().getStringExtra("isRegsiter"))){
            //发送验证码
            btnSendCode.start();
        }else{
            btnSendCode.sendFinish();
        }

    }

    @OnClick({R.id.btn_send_code,R.id.tv_code_fail})
    public void viewOnClick(View v) {
        switch (v.getId()){
            case R.id.btn_send_code:
                ((SendCodePresenter) mPresenter).sendCode(this, phone, codeEnum,phoneCity);
                break;
            case R.id.tv_code_fail://获取协议接口
                ((SendCodePresenter) mPresenter).getProtocol(this,"ver_code");
                break;
        }
    }

    @Override
    public void complte(String code) {
        switch (codeEnum) {
            case "login"://验证码登录
                ((SendCodePresenter) mPresenter).loginByCode(this, phone, etPhoneCode.getPhoneCode(),phoneCity);
                break;
            case "changepwd"://忘记密码
                ((SendCodePresenter) mPresenter).checkCode(this, phone, etPhoneCode.getPhoneCode(),codeEnum);
                break;
            case "changemobile"://修改手机号
                ((SendCodePresenter) mPresenter).checkCode(this, phone, etPhoneCode.getPhoneCode(),codeEnum);
                break;
        }
    }

    @Override
    public void sendSuccess() {
        // showError is used here only to display the message, not to report a failure.
        showError("发送成功");
        btnSendCode.start();
    }

    @Override
    public void sendFail() {
        btnSendCode.sendFinish();
    }

    @Override
    public void loginSuccess(LoginInfoBean data) {
        LoginUtil.loginSuccess(this,data);
    }

    @Override
    public void checkCodeSuccess() {
        switch (codeEnum) {
            case "changepwd"://忘记密码
                // The typed code goes on to ForgetPwdActivity together with the number, so the
                // next screen can send both again.
                startActivity(new Intent(this, ForgetPwdActivity.class)
                        .putExtra("INTENT_PHONE", phone)
                        .putExtra("INTENT_CODE", etPhoneCode.getPhoneCode()));
                break;

            case "changemobile"://修改手机号
                startActivity(new Intent(this, UpdatePhoneActivity.class));
                break;
        }
        // Runs for every codeEnum, so this screen leaves the back stack once the check passes.
        finish();
    }

    //协议 回调
    @Override
    public void protocolResult(ProtocolBean data) {
        startActivity(new Intent(this, WebViewActivity.class)
                .putExtra("INTENT_TITLE",data.getName())
                .putExtra("INTENT_WEB_URL",data.getContenturl())
        );
    }
}
