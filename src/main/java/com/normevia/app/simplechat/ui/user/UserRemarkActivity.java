/*
 * Lets the user edit the remark name and description kept for another user, and shows that user's
 * labels. A UserInfoBean arrives as an Intent extra in initData and fills the two text boxes and
 * the label line. Tapping the right-hand title text hands the member id and both texts to
 * UserRemarkPresenter. Its success callback, setSuccess, writes the texts back into the same bean,
 * posts it as a UserRemarkEvent and closes the screen. Tapping the label line opens
 * UserLableSettingActivity with that bean, and a later UserLableEvent replaces the bean's label
 * list and redraws the line.
 */
package com.normevia.app.simplechat.ui.user;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.ui.user.bean.UserInfoBean;
import com.normevia.app.simplechat.ui.user.contract.UserRemarkContract;
import com.normevia.app.simplechat.ui.user.event.UserLableEvent;
import com.normevia.app.simplechat.ui.user.event.UserRemarkEvent;
import com.normevia.app.simplechat.ui.user.presenter.UserRemarkPresenter;
import com.normevia.app.simplechat.util.empty.EmptyUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserRemarkActivity extends BaseActivity implements UserRemarkContract.View {

    public static final String INTENT_USER_INFO = "INTENT_USER_INFO";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.et_des)
    EditText etDes;
    @BindView(R.id.tv_lable)
    TextView tvLable;
    /**
     * Bean read from the Intent and shared by every handler here. The handlers update it in place,
     * so later events and the label screen see the current values.
     */
    private UserInfoBean userInfoBean;

    @Override
    public void initPresenter() {
        mPresenter = new UserRemarkPresenter();
    }

    @Override
    public void initView() {
        tvTitle.setText("设置备注");
        tvTitleRight.setText("完成");
    }

    @Override
    public void initData() {
        // An empty or absent remark or description leaves that box as the layout defines it. A
        // null bean fills nothing and leaves the label line untouched.
        userInfoBean = (UserInfoBean) getIntent().getSerializableExtra(INTENT_USER_INFO);
        if (userInfoBean != null) {
            if(EmptyUtils.isNotEmpty(userInfoBean.getRemarks_name())){
                etRemark.setText(userInfoBean.getRemarks_name());
            }
            if(EmptyUtils.isNotEmpty(userInfoBean.getDescription())){
                etDes.setText(userInfoBean.getDescription());
            }
            setLableNames();
        }
    }

    @OnClick({R.id.tv_title_right, R.id.tv_lable})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            // Sends the raw box texts, empty ones included; the bean itself is changed only in
            // setSuccess.
            case R.id.tv_title_right:
                ((UserRemarkPresenter) mPresenter).setRemarkAndDes(this, userInfoBean.getMember_id(),
                        etRemark.getText().toString(), etDes.getText().toString());
                break;
            case R.id.tv_lable:
                //设置标签
                startActivity(new Intent(this, UserLableSettingActivity.class)
                        .putExtra("INTENT_USERINFO", userInfoBean));
                break;
        }
    }

    @Override
    public void setSuccess() {
        showError("设置成功");
        // The bean is updated before the event is posted, so subscribers receive the new remark
        // and description.
        userInfoBean.setRemarks_name(etRemark.getText().toString());
        userInfoBean.setDescription(etDes.getText().toString());
        EventBus.getDefault().post(new UserRemarkEvent(userInfoBean));
        finish();
    }


    /**
     * Delivered on the main thread, which Android requires before tvLable can be updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userLableSuccess(UserLableEvent event) {
        try {
            if (userInfoBean.getLable_name_arr() == null) {
                userInfoBean.setLable_name_arr(new ArrayList<>());
            }
            // Clears and refills the existing list instead of swapping in the event's list, so
            // every holder of this list reference sees the new labels.
            userInfoBean.getLable_name_arr().clear();
            userInfoBean.getLable_name_arr().addAll(event.getData());
            setLableNames();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setLableNames() {
        try {
            // Joins non-null label names with commas: entries A, null, B give "A,B". An empty name
            // leaves the text empty, so the next name is written without a leading comma. With no
            // labels the view gets the empty string, which clears any earlier text.
            String lable = "";
            if (userInfoBean != null && userInfoBean.getLable_name_arr() != null
                    && userInfoBean.getLable_name_arr().size() > 0) {
                for (int i = 0; i < userInfoBean.getLable_name_arr().size(); i++) {
                    if (userInfoBean.getLable_name_arr().get(i) != null) {
                        if ("".equals(lable)) {
                            lable = userInfoBean.getLable_name_arr().get(i).getName();
                        } else {
                            lable += "," + userInfoBean.getLable_name_arr().get(i).getName();
                        }
                    }
                }
            }
            tvLable.setText(lable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_user_remark;
    }
}
