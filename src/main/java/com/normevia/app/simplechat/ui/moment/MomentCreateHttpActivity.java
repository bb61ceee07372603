package com.normevia.app.simplechat.ui.moment;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.event.CreateMomentEvent;
import com.normevia.app.simplechat.util.TextHttpUtil;
import com.normevia.app.simplechat.view.MainBlueConfirmButton;

import org.greenrobot.eventbus.EventBus;

public class MomentCreateHttpActivity extends BaseActivity {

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

    @BindView(R.id.et_content)
    EditText etContent;

    @BindView(R.id.btn_commit)
    MainBlueConfirmButton btnCommit;

    @Override
    public int getLayout() {
        return R.layout.activity_moment_create_http;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        btnCommit.setEditText(etContent, 1);
        btnCommit.setOnClickListener(v -> {
            String url = etContent.getText().toString();
            if (!TextHttpUtil.hasNetUrlHead(url)) {
                url = "http://" + url;
            }
            // Tag 0 is the case MomentCreateActivity.addContent turns into a link marker.
            EventBus.getDefault().post(new CreateMomentEvent(0, url));
            finish();
        });
    }

    @Override
    public void initData() {

    }
}
