/*
 * Second step of account cancellation: SMS verification against the phone number passed in from
 * DeletingDtActivity. The send button asks SendCodePresenter for a code of type "deleting", and
 * the presenter's sendSuccess/sendFail callbacks drive the button's countdown. When
 * PhoneCodeEditText reports a complete code through complte, the code goes to the delete-account
 * request. On success a notice dialog is shown, and dismissing it logs out, posts a FinishEvent
 * and opens LoginActivity. The other contract callbacks are empty here.
 */
package com.normevia.app.simplechat.ui.setting;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.event.FinishEvent;
import com.normevia.app.simplechat.model.PublicModel;
import com.normevia.app.simplechat.ui.login.LoginActivity;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.publicui.PublicConfirmDialog;
import com.normevia.app.simplechat.ui.publicui.bean.ProtocolBean;
import com.normevia.app.simplechat.ui.publicui.contract.SendCodeContract;
import com.normevia.app.simplechat.ui.publicui.presenter.SendCodePresenter;
import com.normevia.app.simplechat.util.app.AppHelper;
import com.normevia.app.simplechat.util.token.TokenUtils;
import com.normevia.app.simplechat.view.PhoneCodeEditText;
import com.normevia.app.simplechat.view.SendCodeButton;

import org.greenrobot.eventbus.EventBus;

/**
 * 注销账号
 */
public class DeletingSendCodeActivity extends BaseActivity implements PhoneCodeEditText.OnPhoneCodeListener, SendCodeContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.et_phone_code)
    PhoneCodeEditText etPhoneCode;
    @BindView(R.id.btn_send_code)
    SendCodeButton btnSendCode;



    private String phone,phoneCity;

    @Override
    public void initPresenter() {
        mPresenter = new SendCodePresenter();
    }

    @Override
    public void initView() {
        tvTitle.setText("短信验证");
        etPhoneCode.setOnPhoneCodeListener(this);
        // Puts the send button in the same state it returns to after a failed send, so a code can
        // be requested right away.
        btnSendCode.sendFinish();

    }


    @Override
    public void initData() {
        phone = getIntent().getStringExtra("INTENT_PHONE");
        phoneCity = getIntent().getStringExtra("INTENT_PHONE_CITY");
        // Only a masked form of the number is shown, via AppHelper.hidePhone; the full number is
        // kept in the field and used for sending.
        tv_phone.setText(phoneCity+"    "+AppHelper.hidePhone(phone));
    }


    @Override
    public int getLayout() {
        return R.layout.activity_deleting_send_code;
    }

    @OnClick({R.id.btn_send_code, R.id.tv_code_fail})
    public void viewOnClick(View view) {
        switch (view.getId()) {


            case R.id.btn_send_code:
                ((SendCodePresenter) mPresenter).sendCode(this, phone, "deleting",phoneCity);
                break;

            case R.id.tv_code_fail:
                ((SendCodePresenter) mPresenter).getProtocol(this, "ver_code");
                break;


        }
    }



    @Override
    public void complte(String code) {
        //请求注销接口

        PublicModel.deletingUser(this, code, new BaseObserver<BaseEmptyBean>() {
            @Override
            protected void onSuccess(BaseEmptyBean baseEmptyBean) {
                // This dialog only appears after the server deleted the account, so any way out of
                // it logs out.
                PublicConfirmDialog dialog = new PublicConfirmDialog(DeletingSendCodeActivity.this, "提示", "账户一但注销所有资料丢失,好友将无法再联系到你,真的确定要注销吗？", "继续", null);
                dialog.show();
                // The dialog's confirm listener is null, so dismissal is the single hook; the
                // listener is attached after show and still fires whenever the dialog later
                // closes.
                dialog.setOnDismissListener(d -> loginOut());
            }
        });

    }

    private void loginOut() {
        // Token logout, the FinishEvent post and the login screen launch run in this order on a
        // new thread, so the login screen opens only after logout returns.
        new Thread(() -> {
            TokenUtils.logout(this);
            EventBus.getDefault().post(new FinishEvent());
            startActivity(new Intent(this, LoginActivity.class));
        }).start();
    }

    @Override
    public void loginSuccess(LoginInfoBean loginInfoBean) {

    }

    @Override
    public void sendSuccess() {
        showError("发送成功");
        // The countdown starts only after the server accepts the send; showError is used here just
        // to display the success message.
        btnSendCode.start();
    }

    @Override
    public void sendFail() {
        // Returns the button to its ready state so the user can retry.
        btnSendCode.sendFinish();
    }

    @Override
    public void checkCodeSuccess() {

    }

    @Override
    public void protocolResult(ProtocolBean protocolBean) {


    }
}
