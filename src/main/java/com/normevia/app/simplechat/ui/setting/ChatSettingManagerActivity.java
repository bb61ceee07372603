/*
 * Lists the chat settings entries and routes each tap to its screen: auto-send messages, notices,
 * or batch clear. Batch clear first checks the cached VIP flag. Members go straight to
 * BatchClearActivity. Everyone else gets a confirm dialog whose confirm button opens VipActivity
 * instead. The view lifecycle hooks are empty, so the screen holds no state of its own beyond its
 * bound views.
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
import com.normevia.app.simplechat.ui.publicui.PublicConfirmDialog;
import com.normevia.app.simplechat.util.UserInfoUtil;

public class ChatSettingManagerActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    @BindView(R.id.tv_vip_setting)
    TextView tvVipSetting;
    @BindView(R.id.tv_batch_clear)
    TextView tvBatchClear;
    @BindView(R.id.tv_auto_send_msg)
    TextView tvAutoSendMsg;
    @BindView(R.id.tv_notice)
    TextView tvNotice;



    @Override
    public void initView() {

    }


    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_chat_setting_manager;
    }


    /**
     * One handler serves all three rows, and the branch is picked by the tapped view's id; a row
     * missing from this id list never reaches the switch.
     */
    @OnClick({R.id.tv_auto_send_msg, R.id.tv_batch_clear, R.id.tv_notice})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_auto_send_msg:
                startActivity(new Intent(this, SettingAutoSendMsgActivity.class));
                break;
            case R.id.tv_batch_clear:
                // The VIP check runs at tap time, so a membership change takes effect on the next
                // tap. Non-members are never sent to BatchClearActivity from here. Their only way
                // forward is the upgrade prompt.
                if(UserInfoUtil.getUserIsVip()){
                    startActivity(new Intent(this, BatchClearActivity.class));
                }else{
                    showConfirmDialog("提示", "此功能为VIP特权功能", "开通会员", new PublicConfirmDialog.OnPublicConfirmClickListener() {
                        @Override
                        public void publicConfirm() {
                            startActivity(new Intent(ChatSettingManagerActivity.this, VipActivity.class));
                        }
                    });
                }

                break;
            case R.id.tv_notice:
                startActivity(new Intent(this, SettingNoticeActivity.class));
                break;

        }
    }

}
