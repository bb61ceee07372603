/*
 * Shows the user's bound phone number and starts the change-number flow. The number is read from
 * UserInfoUtil when the view is set up. Tapping update opens SendCodeActivity with the current
 * number, its city code and the "changemobile" mode. When an UpdatePhoneEvent arrives, the shown
 * number is read again from UserInfoUtil.
 */
package com.normevia.app.simplechat.ui.setting;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.ui.publicui.SendCodeActivity;
import com.normevia.app.simplechat.ui.setting.event.UpdatePhoneEvent;
import com.normevia.app.simplechat.util.UserInfoUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MinePhoneActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_update)
    TextView tvUpdate;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tvTitle.setText("绑定手机号");
        // Reads the stored number once; after that it is refreshed only by updatePhoneSuccess.
        tvPhone.setText(UserInfoUtil.getUserPhone());
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_update})
    public void viewOnClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_update) {
            // The mode extra tells SendCodeActivity to run the change-number flow, and the current
            // number and city code are passed for that step.
            startActivity(new Intent(this, SendCodeActivity.class)
                    .putExtra("INTENT_PHONE", UserInfoUtil.getUserPhone())
                    .putExtra("INTENT_PHONE_CITY", UserInfoUtil.getUserPhoneCityCode())
                    .putExtra("INTENT_EUNM", "changemobile")
            );
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePhoneSuccess(UpdatePhoneEvent event) {
        // Ignores the event's contents and reads the number again from UserInfoUtil, so the user
        // info must already be updated before the event is posted.
        tvPhone.setText(UserInfoUtil.getUserPhone());
    }




    @Override
    public int getLayout() {
        return R.layout.activity_mine_phone;
    }
}
