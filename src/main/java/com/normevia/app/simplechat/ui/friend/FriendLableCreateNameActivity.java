/*
 * Lets the user enter a label name, prefilled from the INTENT_CONTENT extra. On confirm, empty
 * input shows an error and the screen stays open; otherwise the text is posted as a
 * FriendLableNameEvent on the default EventBus and the screen closes. The caller gets the name
 * only through that event, since no activity result is set.
 */
package com.normevia.app.simplechat.ui.friend;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.ui.friend.event.FriendLableNameEvent;
import com.normevia.app.simplechat.util.empty.EmptyUtils;

import org.greenrobot.eventbus.EventBus;

public class FriendLableCreateNameActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.et_content)
    EditText etContent;

    /**
     * Extra key for the starting text; without it the field starts empty.
     */
    public static final String INTENT_CONTENT = "INTENT_CONTENT";
    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_friend_lable_create_name;
    }

    @Override
    public void initView() {
        tvTitle.setText("设置标签名字");
        tvTitleRight.setText("确定");
        etContent.setText(getIntent().getStringExtra(INTENT_CONTENT));
    }

    @Override
    public void initData() {
        tvTitleRight.setOnClickListener(v -> {
            if (EmptyUtils.isEmpty(etContent.getText().toString())) {
                showError("请输入标签名字");
                return;
            }
            // The event is posted before finish, so subscribers on the calling screen receive the
            // name while this screen is closing.
            EventBus.getDefault().post(new FriendLableNameEvent(etContent.getText().toString()));
            finish();
        });
    }


}
