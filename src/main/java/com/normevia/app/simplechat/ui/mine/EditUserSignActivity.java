/*
 * Edits the user's signature. The field starts with the saved sign. The button takes the saved
 * user info, replaces only its bio and sends the whole object through the presenter. editSuccess
 * posts EditUserInfoEvent type 2 with the new text and closes the screen; editFail leaves the
 * screen open with its text as typed.
 */
package com.normevia.app.simplechat.ui.mine;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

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
 * 编辑个性签名
 */
public class EditUserSignActivity extends BaseActivity implements EditUserInfoContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_sign)
    EditText etSign;
    @BindView(R.id.btn_commit)
    MainBlueConfirmButton btnCommit;

    @Override
    public void initPresenter() {
        mPresenter = new EditUserInfoPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_edit_user_sign;
    }

    @Override
    public void initView() {
        tvTitle.setText("个性签名");
        etSign.setText(UserInfoUtil.getUserSign());
        // Putting the cursor after the existing text lets the user append to it at once.
        etSign.setSelection(etSign.getText().length());
        // 签名可以清空，按钮一直可用
        btnCommit.setBtnEnabled(true);
    }

    @Override
    public void initData() {
        // The listener is set in initData because the bound views exist by then. Each tap sends a
        // new request.
        btnCommit.setOnClickListener(view -> {
            // 以保存的用户信息为底，只改签名
            UserInfoBean userInfo = UserInfoUtil.getUserInfo();
            // The whole object is sent, so every other field goes back as it is saved on the
            // device.
            userInfo.setBio(etSign.getText().toString());
            ((EditUserInfoPresenter) mPresenter).editUser(EditUserSignActivity.this, userInfo);
        });
    }

    @Override
    public void editSuccess() {
        // A success message is also shown through showError.
        showError("修改成功");
        // 类型 2 为签名
        EventBus.getDefault().post(new EditUserInfoEvent(2, etSign.getText().toString()));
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
}
