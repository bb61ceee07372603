/*
 * Shows complaint reasons for a group; tapping any of the seven reason views takes its text and
 * opens FeedBackActivity with that reason and the group's id. The GroupInfoBean is read from the
 * intent in initView, using the key in the static field.
 */
package com.normevia.app.simplechat.ui.group;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.ui.group.bean.GroupInfoBean;
import com.normevia.app.simplechat.ui.setting.FeedBackActivity;

public class ChatGroupComplaintActivity extends BaseActivity {
    /**
     * Extra key callers use to pass the GroupInfoBean; if absent, groupInfoBean stays null.
     */
    public static String ChatGroupComplaintActivityGroupInfoBean = "ChatGroupComplaintActivityGroupInfoBean";
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    private GroupInfoBean groupInfoBean;

    /**
     * 初始化presenter
     */
    @Override
    public void initPresenter() {

    }

    /**
     * 初始化参数
     */
    @Override
    public void initView() {
        tvTitle.setText("投诉举报");
        groupInfoBean = (GroupInfoBean) getIntent().getSerializableExtra(ChatGroupComplaintActivityGroupInfoBean);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {

    }


    /**
     * Each reason view must be a TextView, because its displayed text is cast and read as the
     * complaint reason.
     */
    @OnClick({R.id.setting_complaint_0, R.id.setting_complaint_1, R.id.setting_complaint_2, R.id.setting_complaint_3, R.id.setting_complaint_4, R.id.setting_complaint_5, R.id.setting_complaint_6, })
    public void viewOnClick(View view) {
        String text = ((TextView) view).getText().toString();
        Log.i("ChatGroupComplaint", "Complaint Reason: " + text);
        Intent intent = new Intent(this, FeedBackActivity.class);
        intent.putExtra(FeedBackActivity.FeedBackActivityReasonKey, text);
        // Only the group id is forwarded, not the whole bean, so groupInfoBean must have been read
        // in initView.
        intent.putExtra(FeedBackActivity.GroupInfoBeanKeyGroupID, groupInfoBean.getGroup_id());
        startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_chat_group_complaint;
    }
}
