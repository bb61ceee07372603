/*
 * First screen of account cancellation. It loads the "cancellation" agreement text from the server
 * into the content view. It also runs a five-second countdown that keeps the apply button disabled
 * until it ends. The phone number and its region arrive as intent extras and are only carried
 * forward. After the user confirms a warning dialog, both are passed under the same keys to
 * DeletingSendCodeActivity, which asks for the SMS code. The timer is the only resource this
 * screen releases on destroy.
 */
package com.normevia.app.simplechat.ui.setting;

import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.model.PublicModel;
import com.normevia.app.simplechat.ui.publicui.PublicConfirmDialog;
import com.normevia.app.simplechat.ui.publicui.bean.ProtocolBean;
import com.normevia.app.simplechat.view.MainBlueConfirmButton;

/**
 * 注销
 */
public class DeletingDtActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_deleting)
    MainBlueConfirmButton btnDel;


    private CountDownTimer countDownTimer;
    /**
     * Read from the launching intent in initData and handed unchanged to the next step; null if
     * the caller omitted them.
     */
    private String phone, phoneCity;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tvTitle.setText("注销账号");
    }

    @Override
    public void initData() {
        Log.d("DeletingDtActivity", "initData:");
        phone = getIntent().getStringExtra("INTENT_PHONE");
        phoneCity = getIntent().getStringExtra("INTENT_PHONE_CITY");
        // The text view keeps its layout default until the request succeeds; nothing here handles
        // a failed request.
        PublicModel.getProtocolByType(this, "cancellation", new BaseObserver<ProtocolBean>() {
            @Override
            protected void onSuccess(ProtocolBean protocolBean) {
                Log.d("DeletingDtActivity", "initData:" + protocolBean.getMaincontent());
                if (protocolBean != null) {
                    tvContent.setText(protocolBean.getMaincontent());
                }

            }
        });

        // Fires onTick about once per second for five seconds, then onFinish. The button therefore
        // starts disabled with a seconds label and becomes usable only after onFinish.
        countDownTimer = new CountDownTimer(5000, 1000) {
            public void onTick(long millisUntilFinished) {
                sendIng(millisUntilFinished);
            }

            public void onFinish() {
                sendFinish();
            }
        }.start();
    }


    @Override
    public int getLayout() {
        return R.layout.activity_deleting_dt;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from touching the button after the activity is destroyed;
        // the null check covers destruction before initData ran.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.btn_deleting})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_deleting:
                showConfirmDialog("提示", "注销账号不可恢复,好友将无法再联系到你,如已确定,点击继续", "继续", new PublicConfirmDialog.OnPublicConfirmClickListener() {
                    @Override
                    public void publicConfirm() {
                        // Extras use the same key names this screen read, so the next screen reads
                        // them the same way.
                        startActivity(new Intent(DeletingDtActivity.this, DeletingSendCodeActivity.class)
                                .putExtra("INTENT_PHONE_CITY", phoneCity)
                                .putExtra("INTENT_PHONE", phone)

                        );
                    }
                });
                break;
        }
    }

    //发送倒计时
    private void sendIng(long millisUntilFinished) {
        btnDel.setEnabled(false);
        btnDel.setTextColor(getResources().getColor(R.color.color_374765));
        btnDel.setBackgroundResource(R.drawable.btn_send_code_bg_normal);
        // Integer division yields whole seconds, e.g. 3400 ms left shows "(3s)". At 1000 ms or
        // less the label is not updated and keeps the last value until sendFinish resets it.
        if (millisUntilFinished > 1000) {
            btnDel.setText("我已阅读,申请注销(" + millisUntilFinished / 1000 + "s)");
        }
    }

    //发送完毕
    public void sendFinish() {
        btnDel.setEnabled(true);
        btnDel.setTextColor(getResources().getColor(R.color.color_white));
        btnDel.setBackgroundResource(R.drawable.btn_main_blue_confirm_bg_selete);
        btnDel.setText("我已阅读,申请注销");
    }

}
