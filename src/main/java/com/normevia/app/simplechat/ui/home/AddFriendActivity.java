/*
 * Shows one user's profile and lets the current user send that person a friend request, or open a
 * chat once they are friends. initData asks AddFriendPresenter for the profile of the
 * INTENT_USER_ID extra, and userInfoResult fills the views and caches the result in userInfoBean.
 * The remark button and the chat branch both read that cached bean. Later changes arrive as
 * EventBus events: UserRemarkEvent replaces the cached profile, and AddFriendEvent for this member
 * switches the add button into a chat button. After a request is sent, sendSuccess fetches the
 * profile again so the friend state can refresh.
 */
package com.normevia.app.simplechat.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.chat.ChatUtil;
import com.normevia.app.simplechat.ui.friend.event.AddFriendEvent;
import com.normevia.app.simplechat.ui.group.bean.MembersBean;
import com.normevia.app.simplechat.ui.home.contract.AddFriendContract;
import com.normevia.app.simplechat.ui.home.dialog.AddFriendDialog;
import com.normevia.app.simplechat.ui.home.presenter.AddFriendPresenter;
import com.normevia.app.simplechat.ui.publicui.bean.HxUserInfoBean;
import com.normevia.app.simplechat.ui.user.UserRemarkActivity;
import com.normevia.app.simplechat.ui.user.bean.UserInfoBean;
import com.normevia.app.simplechat.ui.user.event.UserRemarkEvent;
import com.normevia.app.simplechat.util.UserInfoUtil;
import com.normevia.app.simplechat.util.empty.EmptyUtils;
import com.normevia.app.simplechat.util.glide.GlideUtils;
import com.normevia.app.simplechat.view.imageview.RoundImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人信息详情
 */
public class AddFriendActivity extends BaseActivity implements AddFriendContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;

    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;

    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.cons_main)
    ConstraintLayout consMain;
    @BindView(R.id.tv_banned)
    TextView tvBanned;

    @BindView(R.id.tv_add)
    TextView tvAdd;

    @BindView(R.id.tv_remark_name)
    TextView tvRemarkName;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.iv_sex)
    ImageView ivSex;

    @BindView(R.id.tv_sign)
    TextView tvSign;


    /**
     * Both extras are read as ints with getIntExtra. The user id falls back to 0 for fetching the
     * profile and for the request. INTENT_TYPE falls back to 1 and is sent as the request's type.
     */
    public static final String INTENT_USER_ID = "INTENT_USER_ID";
    public static final String INTENT_TYPE = "INTENT_TYPE";

    /**
     * 是否保护群成员
     */
    public static final String PROTECT_GROUP_MEMBER = "PROTECT_GROUP_MEMBER";

    /**
     * This is null until userInfoResult runs. After that it is replaced only by
     * setRemarkNameSuccess.
     */
    private UserInfoBean userInfoBean;
    /**
     * Only addFriendSuccess sets this to true. Until then, tapping tv_add opens the request dialog
     * rather than a chat.
     */
    private boolean isFriend = false;

    @Override
    public void initPresenter() {
        mPresenter = new AddFriendPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_addfriend;
    }

    @Override
    public void initView() {
        tvTitle.setText("个人信息");
        ivTitleRight.setImageResource(R.mipmap.ic_icon_title_more);
        // When the flag is set, the add button is disabled and greyed, and the id and city rows
        // are hidden. userInfoResult still writes text into those hidden rows. Its banned branch
        // can restyle the same button again.
        if (getIntent().getBooleanExtra(PROTECT_GROUP_MEMBER,false)){
            tvAdd.setEnabled(false);
            tvAdd.setText("禁止加好友");
            tvAdd.setBackgroundResource(R.drawable.btn_main_grey_cancle_bg_selete);
            tvUserId.setVisibility(View.GONE);
            tvCity.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        ((AddFriendPresenter) mPresenter).getUserInfo(this, getIntent().getIntExtra(INTENT_USER_ID,0));
    }

    @OnClick({R.id.tv_remark, R.id.tv_add})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_remark:
                // The cached profile goes to the remark screen under the key INTENT_USER_INFO.
                // setRemarkNameSuccess handles the UserRemarkEvent that carries the updated
                // profile.
                startActivity(new Intent(this, UserRemarkActivity.class).putExtra("INTENT_USER_INFO", userInfoBean));
                break;
            case R.id.tv_add:
                sendAdd();
                break;
        }
    }

    private void sendAdd() {
        // The dialog collects a remark name. The presenter then sends the request with the user
        // id, that remark and the type extra, and reports success through sendSuccess.
        if (!isFriend) {
            new AddFriendDialog(this, remarkName -> ((AddFriendPresenter) mPresenter).sendAddFriendRequest(AddFriendActivity.this, getIntent().getIntExtra(INTENT_USER_ID,0), remarkName,getIntent().getIntExtra(INTENT_TYPE,1))).show();
        } else {
            // Builds the chat target from the cached profile, plus the current user's id from
            // UserInfoUtil.
            HxUserInfoBean hxUserInfoBean=new HxUserInfoBean();
            hxUserInfoBean.setHxusername(userInfoBean.getHxusername());
            hxUserInfoBean.setAvatar(userInfoBean.getAvatar());
            hxUserInfoBean.setBy_remarks_name(userInfoBean.getBy_remarks_name());
            hxUserInfoBean.setMember_id(userInfoBean.getMember_id());
            hxUserInfoBean.setNickname(userInfoBean.getNickname());
            hxUserInfoBean.setRemarks_name(userInfoBean.getRemarks_name());
            hxUserInfoBean.setMyUserId(UserInfoUtil.getUserId());
            hxUserInfoBean.setIs_assistant(userInfoBean.getIs_assistant());
            ChatUtil.getInstance().toChatUi(this,hxUserInfoBean);
        }
    }

    @Override
    public void userInfoResult(UserInfoBean data) {
        userInfoBean = data;
        GlideUtils.loadImg(this, data.getAvatar(), ivHead);
        // The remark name wins over the nickname. With remark "Ann" and nickname "annie", the main
        // label reads Ann and a second line reads 昵称：annie. With no remark, the main label shows
        // annie and the second line is hidden.
        if (EmptyUtils.isEmpty(data.getRemarks_name())) {
            tvRemarkName.setText(data.getNickname());
            tvNickName.setVisibility(View.GONE);
        } else {
            tvRemarkName.setText(data.getRemarks_name());
            tvNickName.setText("昵称：" + data.getNickname());
            tvNickName.setVisibility(View.VISIBLE);
        }
        // The icon follows the shown user's gender. "G" picks the girl icon, "M" the boy icon,
        // and any other value hides it.
        if (data.getGender().equals("G")) {
            ivSex.setImageResource(R.mipmap.ic_icon_sex_gril);
            ivSex.setVisibility(View.VISIBLE);
        } else if (data.getGender().equals("M")) {
            ivSex.setImageResource(R.mipmap.ic_icon_sex_boy);
            ivSex.setVisibility(View.VISIBLE);
        } else {
            ivSex.setVisibility(View.GONE);
        }
        // The id line joins the app name, 号： and the chatnumber.
        tvUserId.setText(getResources().getString(R.string.app_name) + "号：" + data.getChatnumber());
        tvCity.setText(data.getArea());
        tvSign.setText("个性签名：" + data.getBio());
        consMain.setVisibility(View.VISIBLE);
        // A banned user's add button is disabled and the banned label shown. Nothing in this class
        // enables the button again.
        if (data.getIs_banned() == 1) {
            tvAdd.setBackgroundResource(R.drawable.btn_send_code_bg_normal);
            tvAdd.setTextColor(getResources().getColor(R.color.color_282F3E));
            tvAdd.setEnabled(false);
            tvBanned.setVisibility(View.VISIBLE);
        }
        // Friends on both sides (as when the request needed no verification): 聊天, and the lists refresh
        if (data.getIs_buddy() == 1 && data.getIs_del() == 0) {
            EventBus.getDefault().post(new AddFriendEvent(data.getMember_id()));
        }
    }

    @Override
    public void sendSuccess() {
        // The success text is shown through showError. The profile is then fetched again. If the
        // reply now shows a mutual friendship, userInfoResult posts AddFriendEvent and the button
        // becomes 聊天.
        showError("发送成功");
        ((AddFriendPresenter) mPresenter).getUserInfo(this, getIntent().getIntExtra(INTENT_USER_ID,0));
    }

    //设置了备注名
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRemarkNameSuccess(UserRemarkEvent event) {
        // Uses the same remark-over-nickname rule as userInfoResult. It also replaces the cached
        // bean, so later remark edits and chats use the new data.
        userInfoBean = event.getBean();
        if (EmptyUtils.isEmpty(userInfoBean.getRemarks_name())) {
            tvRemarkName.setText(userInfoBean.getNickname());
            tvNickName.setVisibility(View.GONE);
        } else {
            tvRemarkName.setText(userInfoBean.getRemarks_name());
            tvNickName.setText("昵称：" + userInfoBean.getNickname());
            tvNickName.setVisibility(View.VISIBLE);
        }
    }

    //添加好友成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addFriendSuccess(AddFriendEvent event) {
        // Events for other members are ignored. Only the member_id of the profile now shown can
        // mark it as a friend.
        if (event.getId() == userInfoBean.getMember_id()) {
            isFriend = true;
            tvAdd.setText("聊天");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler for this activity.
        ButterKnife.bind(this);
    }

    private boolean permissionCheck(Integer value, MembersBean membersBean) {
        return false;
    }

}
