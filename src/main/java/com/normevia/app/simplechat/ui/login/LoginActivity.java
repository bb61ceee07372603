/*
 * Phone-number login screen. Once a number is entered and the agreement box is ticked, it asks the
 * presenter whether the number is registered. The userIsRegister callback then opens password
 * login or code login. The WeChat icon starts an SDK auth request; the auth code comes back as a
 * WxLoginSuccessEvent and is exchanged through loginByWx. loginSuccess sends an account with no
 * mobile to phone binding, and lets LoginUtil finish any other login. The area code in tvPhoneCity
 * is set only by PhoneCityEvent and is sent with every lookup. Protocol links are fetched first
 * and then opened in a web view.
 */
package com.normevia.app.simplechat.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.ui.login.bean.DomainNameBean;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.login.contract.LoginContract;
import com.normevia.app.simplechat.ui.login.event.PhoneCityEvent;
import com.normevia.app.simplechat.ui.login.event.WxLoginSuccessEvent;
import com.normevia.app.simplechat.ui.login.presenter.LoginPresenter;
import com.normevia.app.simplechat.ui.login.util.LoginUtil;
import com.normevia.app.simplechat.ui.publicui.PrivacyActivity;
import com.normevia.app.simplechat.ui.publicui.SendCodeActivity;
import com.normevia.app.simplechat.ui.publicui.WebViewActivity;
import com.normevia.app.simplechat.ui.publicui.bean.ProtocolBean;
import com.normevia.app.simplechat.util.app.AppHelper;
import com.normevia.app.simplechat.util.empty.EmptyUtils;
import com.normevia.app.simplechat.util.sp.SPUtils;
import com.normevia.app.simplechat.util.system.IMEI;
import com.normevia.app.simplechat.view.MainBlueConfirmButton;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 手机号登录：输入手机号并同意协议后查询是否已注册，已注册去密码登录，未注册去验证码登录（注册）
 */
public class LoginActivity extends BaseActivity implements LoginContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_tips)
    TextView tvTips;

    @BindView(R.id.ll_phone)
    LinearLayout llPhone;

    @BindView(R.id.btn_login)
    MainBlueConfirmButton btnLogin;

    @BindView(R.id.tv_agreement_user)
    TextView tvAgreementUser;

    @BindView(R.id.tv_agreement_private)
    TextView tvAgreementPrivate;

    @BindView(R.id.ll_agreement)
    LinearLayout llAgreement;

    @BindView(R.id.iv_login_wx)
    ImageView ivLoginWx;

    @BindView(R.id.iv_login_qq)
    ImageView ivLoginQq;

    @BindView(R.id.ll_login_other)
    LinearLayout llLoginOther;

    /**
     * Its selected state is the agreement tick. Tapping ll_check toggles it, and both phone login
     * and WeChat login refuse to go on while it is off.
     */
    @BindView(R.id.iv_agreement)
    ImageView ivAgreement;

    @BindView(R.id.et_phone)
    EditText etPhone;

    /**
     * Its text is the area code passed to the register lookup and to the next screen. Only
     * phoneCityChange changes it here.
     */
    @BindView(R.id.tv_phone_city)
    TextView tvPhoneCity;

    @BindView(R.id.tv_login_by_phone)
    TextView tvLoginByPhone;

    @Override
    public int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {
        mPresenter = new LoginPresenter();
    }

    @Override
    public void initView() {
        tvTitle.setText("手机号登录");
    }

    @Override
    public void initData() {
        // 首次启动（还未同意隐私政策）先显示隐私政策
        if (SPUtils.getBoolean("LOGIN_FIRST")) {
            startActivity(new Intent(this, PrivacyActivity.class));
        }
    }

    @OnClick({
            R.id.btn_login,
            R.id.tv_agreement_user,
            R.id.tv_agreement_private,
            R.id.iv_login_wx,
            R.id.iv_login_qq,
            R.id.tv_phone_city,
            R.id.tv_login_by_phone,
            R.id.ll_check
    })
    public void viewOnClick(View v) {
        // The default case does nothing, and every other case ends in break or return, so one
        // click runs exactly one action.
        switch (v.getId()) {
            default:
                break;
            case R.id.btn_login: {
                // This empty check is the only check on the number; no format or length check is
                // made before the lookup.
                if (EmptyUtils.isEmpty(etPhone.getText().toString())) {
                    showError("请输入手机号码");
                    return;
                }
                // The agreement is checked after the number, so if both are missing only the
                // phone-number message shows.
                if (!ivAgreement.isSelected()) {
                    showError("请先阅读并同意《用户协议》和《隐私政策》");
                    return;
                }
                ((LoginPresenter) mPresenter).getUserIsRegister(this, etPhone.getText().toString(),
                        tvPhoneCity.getText().toString(), IMEI.getDeviceIMEI());
            }
            break;
            case R.id.ll_check: {
                ivAgreement.setSelected(!ivAgreement.isSelected());
            }
            break;
            // The keys "agreement" and "policy" select which protocol is fetched; the answer
            // arrives in protocolResult.
            case R.id.tv_agreement_user: {
                ((LoginPresenter) mPresenter).getProtocol(this, "agreement");
            }
            break;
            case R.id.tv_agreement_private: {
                ((LoginPresenter) mPresenter).getProtocol(this, "policy");
            }
            break;
            case R.id.tv_phone_city: {
                // 选择的区号通过 PhoneCityEvent 返回
                startActivity(new Intent(this, PhoneCityActivity.class));
            }
            break;
            // WeChat login needs the ticked agreement but not a phone number.
            case R.id.iv_login_wx: {
                if (!ivAgreement.isSelected()) {
                    showError("请先阅读并同意《用户协议》和《隐私政策》");
                    return;
                }
                wxLogin();
            }
            break;
            // QQ and the phone-login link share one case, which only shows a not-supported
            // message.
            case R.id.iv_login_qq:
            case R.id.tv_login_by_phone: {
                showError("暂不支持该登录方式");
            }
            break;
        }
    }

    /**
     * Creates an IWXAPI, registers the app id and sends an auth request with scope
     * snsapi_userinfo. If sendReq returns true, the loading view stays up until wxLoginSuccess
     * hides it; if it returns false, an error shows at once and no loading is shown.
     */
    private void wxLogin() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        if (api.sendReq(req)) {
            showLoading();
        } else {
            showError("微信登录失败");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxLoginSuccess(WxLoginSuccessEvent event) {
        // Loading is hidden before the success check, so it goes away on failure as well as on
        // success.
        hideLoading();
        if (!event.isSuccess()) {
            showError(event.getMsg());
            return;
        }
        ((LoginPresenter) mPresenter).loginByWx(this, event.getCode(), AppHelper.getDeviceBrand());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void phoneCityChange(PhoneCityEvent event) {
        tvPhoneCity.setText(event.getBean().getPrefix());
    }

    @Override
    public void loginSuccess(LoginInfoBean data, int type) {
        // 微信登录的账号没有手机号时先绑定手机
        if (EmptyUtils.isEmpty(data.getMobile())) {
            startActivity(new Intent(this, BindPhoneActivity.class)
                    .putExtra(BindPhoneActivity.INTENT_LOGIN_INFO, data));
            return;
        }
        LoginUtil.loginSuccess(this, data);
    }

    @Override
    public void bindSuccess() {

    }

    @Override
    public void protocolResult(ProtocolBean data) {
        // The protocol name becomes the page title and its content URL is the page to load.
        startActivity(new Intent(this, WebViewActivity.class)
                .putExtra("INTENT_TITLE", data.getName())
                .putExtra("INTENT_WEB_URL", data.getContenturl()));
    }

    @Override
    public void userIsRegister(int isRegister) {
        // Only 1 counts as registered; 0 or any other value goes to SendCodeActivity in "login"
        // mode. The phone and area code are read from the views again at callback time, so the
        // screen passes whatever they show when the answer arrives.
        if (isRegister == 1) {
            startActivity(new Intent(this, LoginByPwdActivity.class)
                    .putExtra(LoginByPwdActivity.INTENT_TAG_PHONE, etPhone.getText().toString())
                    .putExtra(LoginByPwdActivity.INTENT_TAG_PHONE_CITY, tvPhoneCity.getText().toString()));
        } else {
            startActivity(new Intent(this, SendCodeActivity.class)
                    .putExtra(SendCodeActivity.INTENT_EUNM, "login")
                    .putExtra(SendCodeActivity.INTENT_PHONE, etPhone.getText().toString())
                    .putExtra(SendCodeActivity.INTENT_PHONE_CITY, tvPhoneCity.getText().toString())
                    .putExtra("isRegsiter", "-1"));
        }
    }

    @Override
    public void domainNameResult(DomainNameBean data) {

    }
}
