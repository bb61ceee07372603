/*
 * Screen for setting the user's app account number. The field is prefilled from an intent extra,
 * and the commit button is tied to the text field with a value of 6. On commit, the entered text
 * is set as chatnumber on the user info from UserInfoUtil, which is sent through
 * EditUserInfoPresenter. On success the new value is broadcast on EventBus and the screen closes.
 * The other view callbacks from the shared contract do nothing here.
 */
package com.normevia.app.simplechat.ui.mine;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.bean.UpLoadImgBean;
import com.normevia.app.simplechat.event.EditUserInfoEvent;
import com.normevia.app.simplechat.ui.mine.contract.EditUserInfoContract;
import com.normevia.app.simplechat.ui.mine.presenter.EditUserInfoPresenter;
import com.normevia.app.simplechat.ui.user.bean.CityListBean;
import com.normevia.app.simplechat.ui.user.bean.UserInfoBean;
import com.normevia.app.simplechat.util.UserInfoUtil;
import com.normevia.app.simplechat.view.MainBlueConfirmButton;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑用户 ID
 */
public class EditUserIdActivity extends BaseActivity implements EditUserInfoContract.View {

    /**
     * Intent extra key carrying the current account number to prefill.
     */
    public static final String INTENT_EDIT_USERID = "INTENT_EDIT_USERID";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.et_user_id)
    EditText etUserId;
    @BindView(R.id.btn_commit)
    MainBlueConfirmButton btnCommit;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_tips_two)
    TextView tvTipsTwo;

    @Override
    public void initPresenter() {
        mPresenter = new EditUserInfoPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_edit_userid;
    }

    @Override
    public void initView() {
        btnCommit.setEditText(etUserId, 6);
        etUserId.setText(getIntent().getStringExtra(INTENT_EDIT_USERID));
        // Text set from the intent does not pass through typing, so the button is enabled here
        // directly when the prefilled value has at least 6 characters. For example, "abc123" (6)
        // enables it and "abc12" (5) leaves it as it was.
        if (etUserId.getText().toString().length() >= 6) {
            btnCommit.setBtnEnabled(true);
        }
        // The label, the second tip and the hint all insert the app_name string resource into
        // fixed Chinese text.
        tvTips.setText("设置" + getResources().getString(R.string.app_name) + "号");
        tvTipsTwo.setText("用户可通过" + getResources().getString(R.string.app_name) + "号找到你");
        etUserId.setHint("请输入" + getResources().getString(R.string.app_name) + "号");
    }

    @Override
    public void initData() {
        btnCommit.setOnClickListener(view -> {
            // Only chatnumber is changed; every other field of the stored user info is sent back
            // as it is.
            UserInfoBean userInfo = UserInfoUtil.getUserInfo();
            userInfo.setChatnumber(etUserId.getText().toString());
            ((EditUserInfoPresenter) mPresenter).editUser(EditUserIdActivity.this, userInfo);
        });
    }

    @Override
    public void editSuccess() {
        // showError is used here to display the success message.
        showError("修改成功");
        // The event carries type 1 and the new value, so listeners can update the shown account
        // number without reloading.
        EventBus.getDefault().post(new EditUserInfoEvent(1, etUserId.getText().toString()));
        finish();
    }

    @Override
    public void editFail() {

    }

    @Override
    public void upLoadResult(UpLoadImgBean data) {

    }

    @Override
    public void cityListResult(List<CityListBean> data) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定ButterKnife
        ButterKnife.bind(this);
    }

}
