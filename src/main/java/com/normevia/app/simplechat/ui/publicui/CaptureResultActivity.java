/*
 * Shows the raw text of a scan that was neither a user code, a group code nor a web link, under a
 * fixed title. The text comes from the INTENT_RESULT extra set by CaptureActivity. A missing extra
 * leaves the content view blank.
 */
package com.normevia.app.simplechat.ui.publicui;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;

/**
 * 二维码扫描结果
 */
public class CaptureResultActivity extends BaseActivity {

    /**
     * Extra key that CaptureActivity uses to pass the scanned text.
     */
    public static final String INTENT_RESULT = "INTENT_RESULT";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tvTitle.setText("扫描结果");
        String result = getIntent().getStringExtra(INTENT_RESULT);
        tvContent.setText(result);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_capture_result;
    }

    @Override
    public void initData() {

    }
}
