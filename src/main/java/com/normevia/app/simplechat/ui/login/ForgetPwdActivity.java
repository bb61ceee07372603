/*
 * Sets a new password for the phone number and verification code passed in through INTENT_PHONE
 * and INTENT_CODE, and closes the screen once the presenter reports success.
 */
package com.normevia.app.simplechat.ui.login;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.ui.login.contract.ForgetPwdContract;
import com.normevia.app.simplechat.ui.login.presenter.ForgetPwdPresenter;
import com.normevia.app.simplechat.view.MainBlueConfirmButton;
import com.normevia.app.simplechat.view.MainPwdEditText;

public class ForgetPwdActivity extends BaseActivity implements ForgetPwdContract.View {

    public static final String INTENT_PHONE = "INTENT_PHONE";
    public static final String INTENT_CODE = "INTENT_CODE";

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

    @BindView(R.id.et_pwd)
    MainPwdEditText etPwd;

    @BindView(R.id.iv_pwd_state)
    ImageView ivPwdState;

    @BindView(R.id.btn_commit)
    MainBlueConfirmButton btnCommit;

    @Override
    public void initPresenter() {
        mPresenter = new ForgetPwdPresenter();
    }

    @Override
    public void initView() {
        tvTitle.setText("忘记密码");

        // Hands ivPwdState to the password field.
        etPwd.setIvPwdState(ivPwdState);
        // Links the button to etPwd with the argument 6.
        btnCommit.setEditText(etPwd,6);
    }

    @Override
    public void initData() {
        // The extras are read each time the button is tapped and sent with the typed password to
        // resetPwd; a missing extra is passed on as null.
        btnCommit.setOnClickListener(view -> {
            ((ForgetPwdPresenter) mPresenter).resetPwd(this, etPwd.getText().toString(), getIntent().getStringExtra(INTENT_CODE), getIntent().getStringExtra(INTENT_PHONE));
        });
    }

    @Override
    public void resetSuccess() {
        // Shows the success text through showError, then closes the screen so the previous one is
        // shown again.
        showError("修改成功");
        finish();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_forget_pwd;
    }

}
