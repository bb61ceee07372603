/*
 * Lets the user enter or edit a text-only auto-send entry. initData fills the editor from the
 * intent's content and keeps the entry id. Tapping "done" sends the text to the presenter as type
 * 1 with no image. On success it posts AddAutoSendMsgEvent so listeners can refresh, then closes.
 */
package com.normevia.app.simplechat.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.ui.setting.contract.AddAutoSendMsgContract;
import com.normevia.app.simplechat.ui.setting.event.AddAutoSendMsgEvent;
import com.normevia.app.simplechat.ui.setting.presenter.AddAutoSendMsgPresenter;
import com.normevia.app.simplechat.util.empty.EmptyUtils;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * class:自动发送消息
 **/
public class AddAutoSendMsgTextActivity extends BaseActivity implements AddAutoSendMsgContract.View {
   /**
    * 数据
    */
   public static final String INTENT_ID = "INTENT_ID";
   public static final String INTENT_CONTENT = "INTENT_CONTENT";
   @BindView(R.id.iv_title_right)
   ImageView ivTitleRight;
   @BindView(R.id.tv_title_right)
   TextView tvTitleRight;
   @BindView(R.id.tv_title)
   TextView tvTitle;
   @BindView(R.id.iv_back)
   ImageView ivBack;
   @BindView(R.id.et_content)
   EditText etContent;
    private String id;
    @Override
    public int getLayout() {
        return R.layout.activity_add_auto_send_msg;
    }

    @Override
    public void initPresenter() {
        mPresenter = new AddAutoSendMsgPresenter();
    }

    /**
     * Left empty because this screen never uploads an image, so the presenter's upload callback
     * has nothing to continue.
     */
    @Override
    public void imgLoadResult(String imgUrl) {

    }

    @Override
    public void initView() {
        tvTitle.setText("文字内容");
        tvTitleRight.setText("完成");
    }

    @Override
    public void initData() {
       // The id comes straight from the intent and is passed unchanged with every save from this
       // screen.
       id = getIntent().getStringExtra(INTENT_ID);
        if (EmptyUtils.isNotEmpty(getIntent().getStringExtra(INTENT_CONTENT))){
            etContent.setText(getIntent().getStringExtra(INTENT_CONTENT));
        }
    }

    @OnClick(R.id.tv_title_right)
    public void viewOnClick(View view) {
        switch (view.getId()) {
            // Type 1 marks a text entry; the image argument is null because this screen has none.
            case R.id.tv_title_right:

                ((AddAutoSendMsgPresenter)mPresenter).addAutoChatMessage(this, 1, etContent.getText().toString() ,null, id);
                break;
            default:
                break;
        }

    }

    @Override
    public void addSuccess() {
        // The event is posted before finish so subscribers learn of the change even though this
        // screen is closing.
        EventBus.getDefault().post(new AddAutoSendMsgEvent());
        showError("添加成功");
        finish();
    }
}
