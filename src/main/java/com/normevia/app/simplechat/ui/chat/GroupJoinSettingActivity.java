/*
 * Edits how others may join a group. The choice is held in tag as 0 (anyone), 1 (answer a
 * question), 2 (answer and admin review) or 3 (no one), matching the texts written on success.
 * onResume loads the group's GroupInfoBean from InfoBeanLiveData by the id passed in the intent
 * and draws the current mode. Option clicks only change tag and the views; nothing is sent until
 * the title-bar button calls GroupModel.modifyJoinModeGroup. On success the cached bean gets the
 * sent values and the screen closes.
 */
package com.normevia.app.simplechat.ui.chat;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.model.GroupModel;
import com.normevia.app.simplechat.ui.group.LiveData.InfoBeanLiveData;
import com.normevia.app.simplechat.ui.group.bean.GroupInfoBean;
import com.normevia.app.simplechat.util.app.AppHelper;
import com.normevia.app.simplechat.util.toast.ToastUtils;

//加群方式
public class GroupJoinSettingActivity extends BaseActivity {
@BindView(R.id.iv_back)
ImageView ivBack;
@BindView(R.id.tv_title)
TextView tvTitle;
@BindView(R.id.iv_title_right)
ImageView ivTitleRight;
@BindView(R.id.tv_title_right)
TextView tvTitleRight;
@BindView(R.id.join_mode_any)
TextView joinModeAny;
@BindView(R.id.join_check_question)
CheckedTextView joinCheckQuestion;
@BindView(R.id.join_check_question_examine)
CheckedTextView joinCheckQuestionExamine;
@BindView(R.id.join_mode_question)
EditText joinModeQuestion;
@BindView(R.id.join_mode_question_title)
TextView joinModeQuestionTitle;
@BindView(R.id.join_mode_need_question)
TextView joinModeNeddQuestion;
@BindView(R.id.join_mode_prohibit)
TextView joinModeProhibit;
/**
 * Currently selected mode, 0 to 3. It is loaded from the bean in onResume and changed by the
 * option clicks.
 */
private int tag;
private String groupID;
/**
 * Intent extra key under which the caller passes the group id; onResume reads it with
 * getStringExtra.
 */
public static String GroupInfoBeanKeyGroupID="QrCodeActivity_GroupInfoBeanKeyGroupID";
/**
 * Question text to send. It starts as a single space and is only replaced by a non-empty stored
 * question or by the text saved for modes 1 and 2. A group without a question therefore shows a
 * space, and modes 0 and 3 send whatever value it holds.
 */
private String originStr=" ";
GroupInfoBean groupInfoBean;
    /**
     * No presenter is created; the save request goes straight through GroupModel.
     */
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tvTitle.setText("加群方式");
        tvTitleRight.setText("完成");
    }
    /**
     * Loading here rather than once means each return to the screen reloads the bean and resets
     * tag, dropping any choice that was not saved.
     */
    protected void onResume() {
        super.onResume();
        Intent intent=getIntent();
        groupID=intent.getStringExtra(GroupInfoBeanKeyGroupID);
        // Preconditions: the cache must hold a bean for this id, and its join_mode must parse as
        // an int. For example, "2" shows the question row marked with the review box checked.
        groupInfoBean=InfoBeanLiveData.getGroupInfoBean(groupID);
        tag=Integer.valueOf(groupInfoBean.getJoin_mode());
        // A null or empty stored question leaves originStr unchanged: the initial space, or the
        // value from an earlier resume.
        if (groupInfoBean.getQuestion1()!=null&&!groupInfoBean.getQuestion1().isEmpty()) {
            originStr=groupInfoBean.getQuestion1();
        }
        joinModeQuestion.setText(originStr);
        // Both helpers read the same tag: changeQuestion sets the question widgets and check
        // boxes, and changeIcon moves the selection mark.
        changeQuestion(tag);
        changeIcon(tag);
    }

    @OnClick({R.id.tv_title_right,
            R.id.join_mode_any,
            R.id.join_mode_need_question,
            R.id.join_check_question,
            R.id.join_check_question_examine,R.id.join_mode_prohibit})
    public void viewOnClick(View v) {
        // The keyboard is closed on every click so the edit box's keyboard does not stay open
        // after a choice.
        AppHelper.closeSoftKeybord(v, this);
        switch (v.getId()) {
            // Each option is a no-op when it is already selected.
            case R.id.join_mode_any:
                //任何人可以加入
                if (tag != 0) {
                    tag=0;
                    changeIcon(tag);
                    changeQuestion(tag);

                }
                break;
            // Coming from mode 0 or 3, this defaults to mode 1. If mode 1 or 2 is already chosen
            // it keeps that sub-choice, which the two check boxes below switch between.
            case R.id.join_mode_need_question:
                /*
                需要问题需要手动选择是一键还是人工
                 */
                if (tag != 1 && tag != 2) {
                    tag=1;
                    changeIcon(tag);
                    changeQuestion(tag);
                }
                break;
            case R.id.join_mode_prohibit:
                //任何人不能加入
                if (tag != 3) {
                    tag=3;
                    changeIcon(tag);
                    changeQuestion(tag);
                }
                break;
            case R.id.tv_title_right:
                // Modes 1 and 2 need a question that is not blank. The check trims, but the stored
                // text keeps its original spacing.
                if (tag == 1 || tag == 2) {
                    if (joinModeQuestion.getText().toString().trim().isEmpty()) {
                        ToastUtils.show("请输入入群的问题");
                        return;
                    } else {
                        originStr = joinModeQuestion.getText().toString();
                    }
                }
                // onSuccess uses the tag and originStr values captured when the request is sent.
                final int sentTag = tag;
                final String sentStr = originStr;
                GroupModel.modifyJoinModeGroup(this, groupInfoBean.getGroup_id(), String.valueOf(sentTag), sentStr,
                        new BaseObserver<BaseEmptyBean>() {
                    @Override
                    protected void onSuccess(BaseEmptyBean data) {
                        // The bean is read again from InfoBeanLiveData when the response arrives,
                        // edited in place with the captured values, and handed back through
                        // update.
                        GroupInfoBean newGroupInfoBean=InfoBeanLiveData.getGroupInfoBean(groupID);
                        newGroupInfoBean.setJoin_mode(String.valueOf(sentTag));
                        newGroupInfoBean.setQuestion1(sentStr);
                        // For example, sentTag 2 stores "2" as join_mode along with the review
                        // text. A value outside 0 to 3 would leave the old text in place.
                        if (sentTag == 0) {
                            newGroupInfoBean.setJoin_mode_text_zh_cn("允许任何人加群");
                        } else if (sentTag == 1){
                            newGroupInfoBean.setJoin_mode_text_zh_cn("需要加群理由");
                        } else if (sentTag == 2){
                            newGroupInfoBean.setJoin_mode_text_zh_cn("需要加群理由并由管理员审核");
                        } else if (sentTag == 3){
                            newGroupInfoBean.setJoin_mode_text_zh_cn("不允许任何人加群");
                        }
                        InfoBeanLiveData.update(newGroupInfoBean);
                        ToastUtils.show("修改成功");
                        finish();
                    }

                    // On failure nothing local changes: the cached bean keeps its old mode and the
                    // screen stays open so the user can retry.
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        super.onFailure(e, errorMsg);
                        ToastUtils.show("修改失败，请稍后重试");
                    }
                });
                break;
            case R.id.join_check_question:
                // These two boxes are visible only while tag is 1 or 2, so they only move between
                // the two question modes and need no changeIcon call.
                tag=1;
                joinCheckQuestion.setChecked(true);
                joinCheckQuestionExamine.setChecked(false);
                break;
            case R.id.join_check_question_examine:
                tag=2;
                joinCheckQuestion.setChecked(false);
                joinCheckQuestionExamine.setChecked(true);
                break;
        }
    }

    /**
     * Shows the question widgets only for modes 1 and 2 and sets the check boxes from tag. For
     * modes 0 and 3 they are hidden, but any text typed in the box stays there.
     */
    private void changeQuestion(int tag) {
        if (tag==1 || tag==2) {
            joinCheckQuestion.setVisibility(View.VISIBLE);
            joinCheckQuestionExamine.setVisibility(View.VISIBLE);
            joinModeQuestion.setVisibility(View.VISIBLE);
            joinModeQuestionTitle.setVisibility(View.VISIBLE);
            if (tag == 1) {
                joinCheckQuestion.setChecked(true);
                joinCheckQuestionExamine.setChecked(false);
            } else {
                joinCheckQuestion.setChecked(false);
                joinCheckQuestionExamine.setChecked(true);
            }
        } else {
            joinCheckQuestion.setVisibility(View.GONE);
            joinCheckQuestionExamine.setVisibility(View.GONE);
            joinModeQuestion.setVisibility(View.GONE);
            joinModeQuestionTitle.setVisibility(View.GONE);
        }
    }
    /**
     * Marks the selected row with a drawable on its right; modes 1 and 2 share the question row. A
     * tag outside 0 to 3 leaves every mark as it was.
     */
    private void changeIcon(int tag) {
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.ic_icon_chat_read);
        // setCompoundDrawables draws with the drawable's own bounds, so they must be set first;
        // here they are a 39 by 29 pixel box starting at (1, 1).
        drawable.setBounds(1, 1, 40, 30);
        if (tag == 0) { //允许任何人加群
            joinModeAny.setCompoundDrawables(null, null, drawable, null);   //允许任何人加群
            joinModeNeddQuestion.setCompoundDrawables(null, null, null, null);  ////需要加群理由
            joinModeProhibit.setCompoundDrawables(null, null, null, null);  //不允许任何人加群
        } else if (tag == 1 || tag == 2){ //需要加群理由
            joinModeAny.setCompoundDrawables(null, null, null, null);   //允许任何人加群
            joinModeNeddQuestion.setCompoundDrawables(null, null, drawable, null);  ////需要加群理由
            joinModeProhibit.setCompoundDrawables(null, null, null, null);  //不允许任何人加群
        } else if (tag == 3) { //不允许任何人加群
            joinModeAny.setCompoundDrawables(null, null, null, null);   //允许任何人加群
            joinModeNeddQuestion.setCompoundDrawables(null, null, null, null);  ////需要加群理由
            joinModeProhibit.setCompoundDrawables(null, null, drawable, null);  //不允许任何人加群
        }
    }

    @Override
    public void initData() {
    }


    @Override
    public int getLayout() {
        return R.layout.activity_group_join_setting;
    }
}
