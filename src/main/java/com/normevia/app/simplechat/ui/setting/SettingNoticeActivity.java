/*
 * Keeps two local notification preferences, sound and vibration, in SPUtils under SWITCH_VOICE and
 * SWITCH_SHOCK, without any presenter or server call. initView reads each value with a default of
 * true, sets the matching switch, and then attaches listeners that write every later change
 * straight back.
 */
package com.normevia.app.simplechat.ui.setting;

import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.util.sp.SPUtils;

/**
 * 通知设置
 */
public class SettingNoticeActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.tv_shock)
    TextView tvShock;
    @BindView(R.id.switch_voice)
    Switch switchVoice;
    @BindView(R.id.switch_shock)
    Switch switchShock;

    /**
     * These hold only the values read in initView; the listeners write to SPUtils and leave these
     * fields unchanged.
     */
    private boolean isVoice = false;
    private boolean isShock = false;

    @Override
    public int getLayout() {
        return R.layout.activity_setting_notice;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tvTitle.setText("通知设置");
        tvTips.setText("正在使用" + getResources().getString(R.string.app_name) + "时");

        // With nothing stored yet, both switches start on.
        isVoice = (boolean) SPUtils.get(this,"SWITCH_VOICE",true);
        isShock = (boolean) SPUtils.get(this,"SWITCH_SHOCK",true);
        if (isVoice){
            switchVoice.setChecked(true);
        }
        if (isShock){
            switchShock.setChecked(true);
        }
        // The listeners are attached after the initial setChecked calls, so restoring the stored
        // state does not write anything back.
        switchVoice.setOnCheckedChangeListener((buttonView, isChecked) -> SPUtils.put(this,"SWITCH_VOICE",isChecked));
        switchShock.setOnCheckedChangeListener((buttonView, isChecked) ->  SPUtils.put(this,"SWITCH_SHOCK",isChecked));
    }

    @Override
    public void initData() {

    }
}
