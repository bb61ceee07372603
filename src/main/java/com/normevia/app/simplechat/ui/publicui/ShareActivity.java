/*
 * Shows a bottom share panel with WeChat chat, WeChat moments, copy link, slogan and in-app friend
 * options for the user given by INTENT_USER_ID. Four of the options ask SharePresenter for share
 * info with a channel index from 0 to 3, and shareResult acts on that index. The friend option
 * opens ChatShareUserActivity; the contact picked there comes back as a ChatShareUserEvent over
 * EventBus. When INTENT_TAG is 1, that event fetches the user's profile and sends it to the
 * contact as a card. The outcome of a WeChat share comes back as a WxLoginSuccessEvent.
 */
package com.normevia.app.simplechat.ui.publicui;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.chat.ChatUtil;
import com.normevia.app.simplechat.ui.chat.ChatShareUserActivity;
import com.normevia.app.simplechat.ui.chat.event.ChatShareUserEvent;
import com.normevia.app.simplechat.ui.login.event.WxLoginSuccessEvent;
import com.normevia.app.simplechat.ui.publicui.bean.ShareInfoBean;
import com.normevia.app.simplechat.ui.publicui.contract.ShareContract;
import com.normevia.app.simplechat.ui.publicui.presenter.SharePresenter;
import com.normevia.app.simplechat.ui.user.bean.UserInfoBean;
import com.normevia.app.simplechat.util.NavigationBarInfo;
import com.normevia.app.simplechat.util.app.AppHelper;
import com.normevia.app.simplechat.util.empty.EmptyUtils;
import com.normevia.app.simplechat.util.log.LogUtils;
import com.normevia.app.simplechat.util.toast.ToastUtils;
import com.normevia.app.simplechat.util.wx.WxShareUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareActivity extends BaseActivity implements ShareContract.View {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_friend_moment)
    LinearLayout llFriendMoment;
    @BindView(R.id.ll_friend)
    LinearLayout ll_friend;

    /**
     * Comes from INTENT_TAG with a default of 1. It is sent to the presenter with every request
     * and decides whether the friend option is shown and acts.
     */
    private int tag = 1;
    public static final String INTENT_TAG = "INTENT_TAG";

    public static final String INTENT_USER_ID = "INTENT_USER_ID";
    /**
     * Stays 0 when the intent has no INTENT_USER_ID.
     */
    private int userId;

    @Override
    public void initPresenter() {
        mPresenter = new SharePresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_share;
    }

    @Override
    public void initView() {
        // Together with the next two lines, this turns the window into a full-width sheet whose
        // height fits its content, pinned to the screen bottom.
        getWindow().setGravity(Gravity.BOTTOM);//底部
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //获取导航栏高度
        int height = NavigationBarInfo.getNavigationBarHeight(this);
        LogUtils.d("height:" + height);
        // Heights under 50 are treated as no bar. For example, 40 gives an offset of 0, while 120
        // lifts the sheet by 120.
        if (height < 50) {
            height = 0;
        }
        getWindow().getAttributes().y = height;// 设置底部 距离底部的外边距
        tvCancel.setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        userId = getIntent().getIntExtra(INTENT_USER_ID, 0);
        tag = getIntent().getIntExtra(INTENT_TAG, 1);
        // Tag 2 hides the friend row. Any tag other than 1 also makes shareUser ignore picked
        // contacts.
        if (tag == 2) {
            ll_friend.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ll_wechat, R.id.ll_friend_moment, R.id.ll_friend, R.id.ll_copy_url, R.id.ll_slogan_member})
    public void viewOnClick(View v) {
        switch (v.getId()) {
            case R.id.ll_wechat:
                ((SharePresenter) mPresenter).getShareInfo(this, userId, 0, tag);
                break;
            case R.id.ll_friend_moment:
                ((SharePresenter) mPresenter).getShareInfo(this, userId, 1, tag);
                break;
            case R.id.ll_friend:
                // The result does not come back through onActivityResult; it arrives later as a
                // ChatShareUserEvent in shareUser.
                startActivity(new Intent(this, ChatShareUserActivity.class)
                        .putExtra("INTENT_FROM_TAG", 3));
                break;
            case R.id.ll_copy_url:
                ((SharePresenter) mPresenter).getShareInfo(this, userId, 2, tag);
                break;
            case R.id.ll_slogan_member:
                ((SharePresenter) mPresenter).getShareInfo(this, userId, 3, tag);
                break;
        }
    }

    // getShareInfo 结果 回调
    //0:微信 1:朋友圈 2:复制 3:口号
    @Override
    public void shareResult(ShareInfoBean data, int tag) {
        // This tag is the channel index passed by viewOnClick, and it hides the tag field. Index 3
        // copies the slogan text and offers to open the chat app.
        if (tag == 3) {
            AppHelper.copy(this, data.getSlogan_copy());
            showConfirmDialog("复制成功", data.getSlogan_show(), "去粘贴", () -> {
                try {
                    // Starts the app's launcher activity by explicit component, with a new task
                    // because the app runs outside this one. If it is not installed, startActivity
                    // throws ActivityNotFoundException, which is turned into a toast.
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    ComponentName comp = new ComponentName("com.tencent.mm",
                            "com.tencent.mm.ui.LauncherUI");
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(comp);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.show("检查到您手机没有安装微信，请安装后使用该功能");
                }
                // Closes the panel whether or not the app could be opened.
                finish();
            });
        } else if (tag == 2) {
            // Index 2 only copies the link, and the panel stays open.
            AppHelper.copy(this, data.getShare_url());
            showError("复制成功");
        } else {
            // Indexes 0 and 1 need the avatar as a bitmap thumbnail before sharing, so a loading
            // state covers the download. Each of the two callbacks below ends it.
            showLoading();
            Glide.with(this)
                    .asBitmap()
                    .load(data.getAvatar())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            hideLoading();
                            // Passes the channel index on to WxShareUtils, so 0 and 1 pick the
                            // share target there.
                            WxShareUtils.shareWeb(ShareActivity.this, "WX_APP_ID_PLACEHOLDER",
                                    data.getShare_url()//分享路径
                                    , data.getTitle()//分享标题
                                    , data.getDescription()//分享内容
                                    , resource,//头像
                                    tag
                            );
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            hideLoading();
                            // If the avatar fails to load, nothing is shared and the panel stays
                            // open.
                            showError("头像下载失败");
                        }
                    });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxLoginSuccess(WxLoginSuccessEvent event) {
        // Only the isSuccess flag of the event is read here to choose the message.
        if (event.isSuccess()) {
            //分享成功
            showError("分享成功");
        } else {
            //分享失败
            showError("分享失败");
        }
    }

    //点击 聊天列表 用户 回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareUser(ChatShareUserEvent event) {
        // Only tag 1 acts on a picked contact. The event is passed through the presenter so
        // userInfoResult still knows who to send to.
        if (tag == 1)
            ((SharePresenter) mPresenter).getUserInfo(this, userId, event);
    }

    //用户信息 回调
    @Override
    public void userInfoResult(UserInfoBean data, ChatShareUserEvent event) {
        // Sends the card of the user being shared (data) to the picked contact (event bean). The
        // contact's name comes from remarks_name, or from nickname when remarks_name is empty.
        ChatUtil.getInstance().sendShareUserMessage(
                data.getNickname()//昵称
                , data.getMember_id()
                , data.getAvatar()//头像
                , data.getChatnumber()//聊天号
                , null
                , event.getBean().getHxusername()
                , 1
                , event.getBean().getMember_id()
                , EmptyUtils.isEmpty(event.getBean().getRemarks_name()) ? event.getBean().getNickname() : event.getBean().getRemarks_name()
                , null
        );
        showError("分享成功");
        finish();
    }
}
