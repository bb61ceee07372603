/*
 * Binds a phone number to the account in loginInfoBean using a verification code, then completes
 * the login. The submit button is enabled only while both the phone and code fields are non-empty,
 * and the send-code action refuses an empty phone. tvPhoneCity holds the dialing prefix, which is
 * sent with both the code request and the bind request and is replaced through PhoneCityEvent. A
 * successful bind stores the number on loginInfoBean before LoginUtil.loginSuccess.
 */
package com.normevia.app.simplechat.ui.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.login.contract.BindPhoneContract;
import com.normevia.app.simplechat.ui.login.event.PhoneCityEvent;
import com.normevia.app.simplechat.ui.login.presenter.BindPhonePresenter;
import com.normevia.app.simplechat.ui.login.util.LoginUtil;
import com.normevia.app.simplechat.ui.publicui.WebViewActivity;
import com.normevia.app.simplechat.ui.publicui.bean.ProtocolBean;
import com.normevia.app.simplechat.util.empty.EmptyUtils;
import com.normevia.app.simplechat.view.MainBlueConfirmButton;
import com.normevia.app.simplechat.view.SendCodeTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindPhoneActivity extends BaseActivity implements BindPhoneContract.View {

    public static final String INTENT_LOGIN_INFO = "INTENT_LOGIN_INFO";

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;

    @BindView(R.id.tv_tips)
    TextView tvTips;

    @BindView(R.id.tv_phone_city)
    TextView tvPhoneCity;

    @BindView(R.id.ll_phone)
    LinearLayout llPhone;

    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.ll_code)
    LinearLayout llCode;

    @BindView(R.id.et_code)
    EditText etCode;

    @BindView(R.id.tv_send_code)
    SendCodeTextView tvSendCode;

    @BindView(R.id.btn_commit)
    MainBlueConfirmButton btnCommit;

    /**
     * Read from the intent in initData; its token authenticates the bind request.
     */
    private LoginInfoBean loginInfoBean;

    @Override
    public void initPresenter() {
        mPresenter = new BindPhonePresenter();
    }

    @Override
    public void initView() {
        tvTitle.setText("验证手机");
        // Both fields call checkData on every edit, so emptying either one disables the button
        // again.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkData();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkData();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initData() {
        loginInfoBean = (LoginInfoBean) getIntent().getSerializableExtra(INTENT_LOGIN_INFO);
    }

    @OnClick({
            R.id.tv_phone_city,
            R.id.tv_send_code,
            R.id.tv_tips,
            R.id.btn_commit
    })
    public void viewOnClick(View v) {
        switch (v.getId()) {
            default:
                break;
            // Fetches the agreement with the key "ver_code"; the result arrives in protocolResult.
            case R.id.tv_tips: {
                ((BindPhonePresenter) mPresenter).getProtocol(this,"ver_code");
            }
            break;
            // Sends the token, phone, code and the prefix text shown in tvPhoneCity; a successful
            // bind arrives in bindSuccess.
            case R.id.btn_commit: {
                ((BindPhonePresenter) mPresenter).bindPhone(this, loginInfoBean.getToken(), etPhone.getText().toString(), etCode.getText().toString(), tvPhoneCity.getText().toString());
            }
            break;
            case R.id.tv_phone_city: {
                // No result is read back here; tvPhoneCity changes only through phoneCityChange.
                startActivity(new Intent(this, PhoneCityActivity.class));
            }
            break;
            case R.id.tv_send_code: {
                //发送验证码
                if (EmptyUtils.isEmpty(etPhone.getText().toString())) {
                    showError("请输入手机号码");
                    return;
                }
                ((BindPhonePresenter) mPresenter).sendCode(this, etPhone.getText().toString(), "bind", tvPhoneCity.getText().toString());
            }
            break;
        }
    }

    private void checkData() {
        if (EmptyUtils.isNotEmpty(etPhone.getText().toString()) && EmptyUtils.isNotEmpty(etCode.getText().toString())) {
            btnCommit.setBtnEnabled(true);
        } else {
            btnCommit.setBtnEnabled(false);
        }
    }

    /**
     * Runs on the main thread, as setText requires; only the bean's prefix is shown, and that text
     * is what later requests send.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void phoneCityChange(PhoneCityEvent event) {
        tvPhoneCity.setText(event.getBean().getPrefix());
    }

    /**
     * Called once the presenter reports the code was sent; starts tvSendCode.
     */
    @Override
    public void sendCodeSuccess() {
        tvSendCode.start();
    }

    @Override
    public void bindSuccess() {
        // showError is used here to display the success message.
        showError("绑定成功");
        // Stores the number as currently typed, which could differ from the submitted one if the
        // field was edited during the request.
        loginInfoBean.setMobile(etPhone.getText().toString());
        LoginUtil.loginSuccess(this, loginInfoBean);
    }


    @Override
    public void protocolResult(ProtocolBean data) {
        // Opens the agreement page, passing the name as title and contenturl as the address.
        startActivity(new Intent(this, WebViewActivity.class)
                .putExtra("INTENT_TITLE", data.getName())
                .putExtra("INTENT_WEB_URL", data.getContenturl()));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_bind_phone;
    }

}
