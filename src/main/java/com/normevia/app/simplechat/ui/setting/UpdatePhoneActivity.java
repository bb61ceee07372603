/*
 * Changes the user's phone number after a code check. The area code shown in tvPhoneCityCode is
 * set when a PhoneCityEvent is received, after the user opens PhoneCityActivity. The user enters a
 * number, asks for a code, then submits number, code and area code through UpdatePhonePresenter,
 * which calls back sendCodeSuccess or updateSuccess. On success the new number and area code are
 * saved into the cached user, an UpdatePhoneEvent is posted and the screen closes.
 */
package com.normevia.app.simplechat.ui.setting;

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
import com.normevia.app.simplechat.ui.login.PhoneCityActivity;
import com.normevia.app.simplechat.ui.login.event.PhoneCityEvent;
import com.normevia.app.simplechat.ui.setting.contract.UpdatePhoneContract;
import com.normevia.app.simplechat.ui.setting.event.UpdatePhoneEvent;
import com.normevia.app.simplechat.ui.setting.presenter.UpdatePhonePresenter;
import com.normevia.app.simplechat.ui.user.bean.UserInfoBean;
import com.normevia.app.simplechat.util.UserInfoUtil;
import com.normevia.app.simplechat.util.empty.EmptyUtils;
import com.normevia.app.simplechat.view.MainBlueConfirmButton;
import com.normevia.app.simplechat.view.SendCodeTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdatePhoneActivity extends BaseActivity implements TextWatcher, UpdatePhoneContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_phone_city_code)
    TextView tvPhoneCityCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_send_code)
    SendCodeTextView tvSendCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_commit)
    MainBlueConfirmButton btnCommit;

    @Override
    public int getLayout() {
        return R.layout.activity_update_phone;
    }

    @Override
    public void initPresenter() {
        mPresenter=new UpdatePhonePresenter();
    }

    @Override
    public void initView() {
        // One watcher serves both fields; onTextChanged reads both fields each time rather than
        // the changed text.
        etPhone.addTextChangedListener(this);
        etCode.addTextChangedListener(this);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_phone_city_code, R.id.btn_commit, R.id.tv_send_code})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_phone_city_code:
                // Started without asking for a result; the area code is applied only when a
                // PhoneCityEvent reaches phoneCityChange.
                startActivity(new Intent(this,PhoneCityActivity.class));
                break;
            case R.id.btn_commit:
                ((UpdatePhonePresenter) mPresenter).updatePhone(this,etPhone.getText().toString(),etCode.getText().toString(),tvPhoneCityCode.getText().toString());
                break;
            case R.id.tv_send_code:
                // Only an empty number is refused here; the number, the fixed "changemobile"
                // string and the area code text go to the presenter.
                if(EmptyUtils.isEmpty(etPhone.getText().toString())){
                    showError("请输入手机号码");
                    return;
                }
                ((UpdatePhonePresenter) mPresenter).sendCode(this,etPhone.getText().toString(),"changemobile",tvPhoneCityCode.getText().toString());
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The button is enabled only with a non-empty number and a code of exactly four
        // characters: code "123" or "12345" keeps it disabled, "1234" enables it.
        if(EmptyUtils.isNotEmpty(etPhone.getText().toString())&&etCode.getText().toString().length()==4){
            btnCommit.setBtnEnabled(true);
        }else {
            btnCommit.setBtnEnabled(false);
        }
    }

    @Override
    public void updateSuccess() {
        showError("修改成功");
        // The cached user is updated from the field texts, not from a server reply, and saved
        // back; UpdatePhoneEvent then informs subscribers of the change.
        UserInfoBean userInfoBean = UserInfoUtil.getUserInfo();
        userInfoBean.setMobile(etPhone.getText().toString());
        userInfoBean.setArea_code(tvPhoneCityCode.getText().toString());
        UserInfoUtil.saveUser(userInfoBean);
        EventBus.getDefault().post(new UpdatePhoneEvent());
        finish();
    }

    @Override
    public void sendCodeSuccess() {
        // tvSendCode is started only once the presenter reports that the code was sent, not when
        // it is tapped.
        tvSendCode.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void phoneCityChange(PhoneCityEvent event){
        tvPhoneCityCode.setText(event.getBean().getPrefix());
    }
}
