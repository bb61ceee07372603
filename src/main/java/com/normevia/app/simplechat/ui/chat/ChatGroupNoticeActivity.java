/*
 * Edits either a group's notice or its description in one text field, choosing the mode from an
 * integer passed in the intent. A tap on the title bar's right text compares the edited text with
 * the starting value and, if it differs, sends the matching modify request through GroupModel. On
 * success it writes the new text into the group info bean shared through InfoBeanLiveData and
 * closes the screen.
 */
package com.normevia.app.simplechat.ui.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.model.GroupModel;
import com.normevia.app.simplechat.ui.group.LiveData.InfoBeanLiveData;
import com.normevia.app.simplechat.util.toast.ToastUtils;

public class ChatGroupNoticeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.et_notice)
    EditText etNotice;

    /**
     * Holds the text passed in by the caller. A save is refused while the edited text still equals
     * it.
     */
    private String originStr="";
    private String groupID = "";

    /**
     * Mode read from the intent: 0 edits the notice and 1 the description. When the extra is
     * missing it defaults to 0.
     */
    private int tag;
    /**
     * Intent extra keys that callers use to pass the mode, the starting text and the group id.
     */
    public static String typeTag = "ChatGroupNoticeActivity_TypeTag";
    public static String valueTag = "ChatGroupNoticeActivity_ValueTag";
    public static String groupIDTag = "ChatGroupNoticeActivity_GroupIDTag";

    @Override
    public int getLayout() {
        return R.layout.activity_chat_group_notice;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        groupID = getIntent().getStringExtra(groupIDTag);
        tag = getIntent().getIntExtra(typeTag,0);
        originStr = getIntent().getStringExtra(valueTag);

        if(tag == 0) {
            tvTitle.setText("群公告");
            etNotice.setHint("设置群公告");
        } else if(tag == 1) {
            tvTitle.setText("群介绍");
            etNotice.setHint("设置群简介");
        } else if(tag == 2) {
            tvTitle.setText("XXXX");
        }
        // The right-hand title text acts as the confirm button that viewOnClick handles.
        tvTitleRight.setText("完成");
        tvTitleRight.setTextColor(getResources().getColor(R.color.color_A6A8B0));

        // Prefills the editor with the current value, so an unchanged submit can be detected by an
        // equality check.
        etNotice.setText(originStr);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_title_right})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right :
                // Only modes 0 and 1 send a request, so for any other tag the confirm tap does
                // nothing.
                if(tag == 0) showGroupNotice();
                else if(tag == 1) showGroupDesc();
                break;
            default:
                break;
        }
    }

    private void showGroupNotice() {
        String newStr = etNotice.getText().toString();
        // The comparison is exact, so adding only a space counts as a change and is sent.
        if(originStr.equals(newStr)) {
            ToastUtils.show("请先修改内容");
        } else {
            GroupModel.modifyGroupMotice(this, groupID, newStr, new BaseObserver<BaseEmptyBean>() {
                @Override
                protected void onSuccess(BaseEmptyBean data) {
                    // Updates the bean held for this group id so other screens reading it see the
                    // new notice without a reload. The screen closes only after the server accepts
                    // the change.
                    InfoBeanLiveData.getGroupInfoBean(groupID).setGroup_placard(newStr);
                    finish();
                }
                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    // Base handling runs first, then a failure toast. The screen stays open with
                    // the edited text so the user can retry.
                    super.onFailure(e, errorMsg);
                    ToastUtils.show("修改失败");
                }
            });
        }
    }

    private void showGroupDesc() {
        String newStr = etNotice.getText().toString();
        if(originStr.equals(newStr)) {
            ToastUtils.show("请先修改内容");
        } else {
            GroupModel.modifyGroupDescription(this, groupID, newStr, new BaseObserver<BaseEmptyBean>() {
                @Override
                protected void onSuccess(BaseEmptyBean data) {
                    // Same flow as the notice save, except the description field of the shared
                    // bean is updated.
                    InfoBeanLiveData.getGroupInfoBean(groupID).setGroup_desc(newStr);
                    finish();
                }
                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    super.onFailure(e, errorMsg);
                    ToastUtils.show("修改失败");
                }
            });
        }
    }
}
