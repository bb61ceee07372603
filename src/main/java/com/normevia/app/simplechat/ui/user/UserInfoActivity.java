/*
 * Shows another user's profile for the member id passed in the launching intent, and offers chat,
 * remark, blacklist, report, delete, share and image actions on it. initData asks the presenter
 * for the profile, and the presenter answers through userInfoResult. That callback fills the
 * views, caches a chat-side copy of the user in LitePal and arms the blacklist switch. A long
 * press on the enlarged avatar decodes any QR code on a worker thread, then posts the result to
 * handler, which builds an action menu on the main thread. Presenter callbacks and EventBus
 * subscriptions then update userInfoBean and the views, and most click branches read that bean, so
 * they assume the profile has loaded.
 */
package com.normevia.app.simplechat.ui.user;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.bean.UpLoadImgBean;
import com.normevia.app.simplechat.chat.ChatUtil;
import com.normevia.app.simplechat.ui.chat.ChatShareUserActivity;
import com.normevia.app.simplechat.ui.chat.event.ChatFriendDeleteEvent;
import com.normevia.app.simplechat.ui.chat.event.ChatShareUserEvent;
import com.normevia.app.simplechat.ui.friend.event.DeleteFriendEvent;
import com.normevia.app.simplechat.ui.home.AddFriendActivity;
import com.normevia.app.simplechat.ui.mine.MineUserInfoActivity;
import com.normevia.app.simplechat.ui.publicui.CaptureResultActivity;
import com.normevia.app.simplechat.ui.publicui.PublicRoundDialog;
import com.normevia.app.simplechat.ui.publicui.ShareActivity;
import com.normevia.app.simplechat.ui.publicui.WebViewActivity;
import com.normevia.app.simplechat.ui.publicui.bean.HxUserInfoBean;
import com.normevia.app.simplechat.ui.setting.ReportActivity;
import com.normevia.app.simplechat.ui.user.adapter.MomentImgAdapter;
import com.normevia.app.simplechat.ui.user.bean.UserInfoBean;
import com.normevia.app.simplechat.ui.user.contract.UserInfoContract;
import com.normevia.app.simplechat.ui.user.event.UserLableEvent;
import com.normevia.app.simplechat.ui.user.event.UserRemarkEvent;
import com.normevia.app.simplechat.ui.user.presenter.UserInfoPresenter;
import com.normevia.app.simplechat.util.TextHttpUtil;
import com.normevia.app.simplechat.util.UserInfoUtil;
import com.normevia.app.simplechat.util.app.AppHelper;
import com.normevia.app.simplechat.util.down.DownLoadUtil;
import com.normevia.app.simplechat.util.empty.EmptyUtils;
import com.normevia.app.simplechat.util.glide.GlideUtils;
import com.normevia.app.simplechat.util.image.ImageUtil;
import com.normevia.app.simplechat.util.log.LogUtils;
import com.normevia.app.simplechat.util.qrcode.QRCodeParseUtils;
import com.normevia.app.simplechat.view.autogridview.PhotoLoader;
import com.normevia.app.simplechat.view.autogridview.PhotoProgressUi;
import com.normevia.app.simplechat.view.imageview.RoundImageView;

import indi.liyi.viewer.ImageViewer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class UserInfoActivity extends BaseActivity implements UserInfoContract.View {

    /**
     * Extra key that initData reads for the member id; userInfoResultByCode also opens this screen
     * with this key.
     */
    public static final String INTENT_USER_ID = "INTENT_USER_ID";

    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.imageViewer)
    ImageViewer imageViewer;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_remark_name)
    TextView tvRemarkName;
    @BindView(R.id.rv_moment_img)
    RecyclerView rvMomentImg;
    @BindView(R.id.tv_moment_background)
    TextView tvMomentBackground;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.tv_moment)
    TextView tvMoment;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_to_chat)
    TextView tvToChat;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_black)
    TextView tvBlack;
    @BindView(R.id.switch_black)
    Switch switchBlack;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.view_bottom_line)
    View viewBottomLine;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.cons_main)
    ConstraintLayout consMain;
    @BindView(R.id.tv_banned)
    TextView tvBanned;

    /**
     * Member id from the intent, 0 when the extra is absent; passed to every presenter call and
     * delete event for this user.
     */
    private int userId;
    private MomentImgAdapter imgAdapter;
    /**
     * Backing list the adapter was built over, so it must be changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<UserInfoBean.DynamicDataBean> imgData;
    /**
     * Latest profile from the presenter or a remark event; null until userInfoResult first runs.
     */
    private UserInfoBean userInfoBean;
    /**
     * Image view last long-pressed in the viewer, kept so the later "save to album" menu entry can
     * read its bitmap.
     */
    private ImageView saveImageView;
    /*
     * 环信用户信息
     */
    private HxUserInfoBean hxUserInfoBean;

    /**
     * 黑名单开关是否响应用户操作（请求进行中或程序设置状态时为false）
     */
    private boolean isBlackReady = false;


    @Override
    public void initPresenter() {
        mPresenter = new UserInfoPresenter();
    }

    @Override
    public void initView() {
        //图片查看加载器
        imageViewer.imageLoader(new PhotoLoader());
        tvTitle.setText("个人信息");
        ivTitleRight.setImageResource(R.mipmap.ic_icon_title_more);

        imgData = new ArrayList<>();
        imgAdapter = new MomentImgAdapter(imgData);
        // Moment images scroll in one horizontal row.
        rvMomentImg.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvMomentImg.setAdapter(imgAdapter);
    }

    @Override
    public void initData() {
        userId = getIntent().getIntExtra(INTENT_USER_ID, 0);
        ((UserInfoPresenter) mPresenter).getUserInfo(this, userId);
        // The listener fires for user taps and for setChecked calls alike, and isBlackReady tells
        // them apart so that only taps send requests.
        switchBlack.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isBlackReady) {
                return;
            }
            if (isChecked) {
                ((UserInfoPresenter) mPresenter).putUserInBlack(this, userId);
            } else {
                ((UserInfoPresenter) mPresenter).putUserOutBlack(this, userId);
            }
            // Disarms the switch right after a request, so further toggles are ignored until
            // inBlackSuccess, inBlackFail or outBlackSuccess sets the flag back to true.
            isBlackReady = false;
        });
    }

    /**
     * One handler covers nine views; every branch except delete, share and chat dereferences
     * userInfoBean, so a tap before the profile arrives would fail.
     */
    @OnClick({R.id.iv_head, R.id.tv_user_id, R.id.tv_moment, R.id.tv_moment_background, R.id.tv_remark, R.id.tv_delete, R.id.tv_report, R.id.tv_title_right, R.id.tv_to_chat})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                //点击预览图片
                List<String> imgDatas = new ArrayList<>();
                // The viewer gets a single entry, the getBavatar value rather than the getAvatar
                // value used for the small head, so watch(0) opens that image.
                imgDatas.add(userInfoBean.getBavatar());
                //图片查看加载器
                imageViewer
                        .overlayStatusBar(true)
                        .imageData(imgDatas)

                        .loadProgressUI(new PhotoProgressUi())
                        .setOnItemLongPressListener((i, iv) -> {
                            // A long press starts QR decoding; the action menu appears only after
                            // the worker thread reports back.
                            saveImgToPhoto(iv);
                            return false;
                        }).watch(0);
                break;
            case R.id.tv_moment_background:
            case R.id.tv_moment:
                // Both moment entries open the same screen and pass the whole profile bean as an
                // extra.
                startActivity(new Intent(this, UserMomentActivity.class).putExtra("INTENT_USER_INFO", userInfoBean));
                break;
            case R.id.tv_remark:
                //设置备注
                startActivity(new Intent(this, UserRemarkActivity.class).putExtra("INTENT_USER_INFO", userInfoBean));
                break;
            case R.id.tv_delete:
                showDeleteDialog();
                break;
            case R.id.tv_report:
                // Report uses the loaded member id, while share below uses the id from the intent.
                startActivity(new Intent(this, ReportActivity.class).putExtra("INTENT_USER_ID", userInfoBean.getMember_id()));
                break;
            case R.id.tv_user_id:
                // Copies the chat number to the clipboard and confirms with a toast.
                AppHelper.copy(getApplicationContext(), userInfoBean.getChatnumber());
                showToast(getString(R.string.app_name) + "号复制成功");
                break;
            case R.id.tv_title_right:
                startActivity(new Intent(this, ShareActivity.class).putExtra("INTENT_USER_ID", userId));
                break;
            case R.id.tv_to_chat:
                ChatUtil.getInstance().toChatUi(this, hxUserInfoBean);
                break;
        }
    }

    /**
     * Stores the pressed view and decodes the bitmap on a new thread to keep the work off the main
     * thread. The result, which may be empty, is posted with what = 3 so that handler shows the
     * menu on the main thread.
     */
    private void saveImgToPhoto(ImageView iv) {
        saveImageView = iv;
        new Thread(() -> {
            // Requires the viewer's drawable to be a BitmapDrawable, or the cast throws on the
            // worker thread.
            String result = QRCodeParseUtils.syncDecodeQRCode(((BitmapDrawable) iv.getDrawable()).getBitmap());
            Message message = new Message();
            message.what = 3;
            message.obj = result;
            handler.sendMessage(message);
        }).start();
    }

    private void showDeleteDialog() {
        // The presenter deletes only after the user confirms, and it reports back through
        // deleteSuccess.
        showConfirmDialog("提示", "是否删除好友？", null, () -> {
            ((UserInfoPresenter) mPresenter).deleteFriend(UserInfoActivity.this, userId);
        });
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may touch views posted from the decode thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                String result = msg.obj == null ? null : ((String) msg.obj);
                LogUtils.d(result);
                if (EmptyUtils.isEmpty(result)) {
                    showError("未识别到二维码信息");
                } else {
                    // A result containing "chat_number" is sent to the presenter for a user
                    // lookup. Text with a web URL head opens the web view, and any other text
                    // shows as a raw result.
                    if (result.contains("chat_number")) {
                        ((UserInfoPresenter) mPresenter).getUserInfoByQrCode(UserInfoActivity.this, result);
                    } else {
                        if (TextHttpUtil.hasNetUrlHead(result)) {
                            startActivity(new Intent(UserInfoActivity.this, WebViewActivity.class).putExtra("INTENT_WEB_URL", result));
                        } else {
                            startActivity(new Intent(UserInfoActivity.this, CaptureResultActivity.class).putExtra("INTENT_RESULT", result));
                        }
                    }
                }
            } else if (msg.what == 3) {
                // Null or empty when no code was found in the image.
                String result = (String) msg.obj;
                List<String> stringList = new ArrayList<>();
                stringList.add("发送给朋友");
                stringList.add("收藏");
                stringList.add("保存到相册");

                // The QR entry is added only when decoding produced text, so the menu has three or
                // four items.
                if (EmptyUtils.isNotEmpty(result)) stringList.add("识别图中二维码");
                new PublicRoundDialog(UserInfoActivity.this, stringList, (position, item) -> {

                    // Dispatch matches on the label strings, so each case must equal the text
                    // added above exactly.
                    switch (item) {
                        case "发送给朋友":
                            // Opens the contact picker with tag 5. The choice returns as a
                            // ChatShareUserEvent, and selectUserResult acts only on tag 5.
                            startActivity(new Intent(UserInfoActivity.this, ChatShareUserActivity.class).putExtra("INTENT_FROM_TAG", 5));
                            break;
                        case "收藏":
                            collectImg();
                            break;
                        case "识别图中二维码":
                            if (EmptyUtils.isEmpty(result)) {
                                showError("未识别到二维码信息");
                            } else {
                                // Same routing as the other branch: a user lookup by QR payload,
                                // the web view for a URL, or the raw result screen.
                                if (result.contains("chat_number")) {
                                    ((UserInfoPresenter) mPresenter).getUserInfoByQrCode(UserInfoActivity.this, result);
                                } else {
                                    if (TextHttpUtil.hasNetUrlHead(result)) {
                                        startActivity(new Intent(UserInfoActivity.this, WebViewActivity.class).putExtra("INTENT_WEB_URL", result));
                                    } else {
                                        startActivity(new Intent(UserInfoActivity.this, CaptureResultActivity.class).putExtra("INTENT_RESULT", result));
                                    }
                                }
                            }
                            break;
                        case "保存到相册":
                            // The millisecond timestamp in the file name keeps separate saves from
                            // overwriting one another.
                            ImageUtil.saveMyBitmap(UserInfoActivity.this, ((BitmapDrawable) saveImageView.getDrawable()).getBitmap(), "chat_" + System.currentTimeMillis() + ".jpg");
                            break;
                    }
                }).show();
            }
        }
    };

    /**
     * Collecting runs as a chain. The avatar is downloaded to a local path, then uploaded by the
     * presenter. upLoadImgSuccess then calls addChatCollect with the returned URL, and
     * collectSuccess shows the toast.
     */
    private void collectImg() {
        DownLoadUtil.downLoadImg(userInfoBean.getBavatar(), new DownLoadUtil.OnDownLoadListener() {
            @Override
            public void success(String path) {
                ((UserInfoPresenter) mPresenter).upLoadImg(UserInfoActivity.this, path);
            }

            @Override
            public void fail() {
                showError("图片下载失败");
            }
        });
    }

    @Override
    public void userInfoResult(UserInfoBean data) {
        // Stored first because loadChatUserData and every later click read userInfoBean.
        userInfoBean = data;
        loadChatUserData();
        GlideUtils.loadImg(this, data.getAvatar(), ivHead);
        // A remark name takes precedence and becomes the title, with the nickname moved to a
        // secondary line. Without a remark, the nickname is the title and that line is hidden.
        // setRemarkNameSuccess repeats this rule.
        if (EmptyUtils.isEmpty(data.getRemarks_name())) {
            tvRemarkName.setText(data.getNickname());
            tvNickName.setVisibility(View.GONE);
        } else {
            tvRemarkName.setText(data.getRemarks_name());
            tvNickName.setText("昵称：" + data.getNickname());
            tvNickName.setVisibility(View.VISIBLE);
        }

        // "G" shows the ic_icon_sex_gril icon and "M" shows ic_icon_sex_boy; any other value hides
        // the icon.
        if (data.getGender().equals("G")) {
            ivSex.setImageResource(R.mipmap.ic_icon_sex_gril);
            ivSex.setVisibility(View.VISIBLE);
        } else if (data.getGender().equals("M")) {
            ivSex.setImageResource(R.mipmap.ic_icon_sex_boy);
            ivSex.setVisibility(View.VISIBLE);
        } else {
            ivSex.setVisibility(View.GONE);
        }
        tvUserId.setText(getResources().getString(R.string.app_name) + "号：" + data.getChatnumber());
        tvCity.setText(data.getArea());
        tvSign.setText("个性签名：" + data.getBio());

        // Appends to the current list instead of replacing it, then refreshes the strip.
        if (data != null && data.getDynamic_data() != null && data.getDynamic_data().size() > 0) {
            imgData.addAll(data.getDynamic_data());
            imgAdapter.notifyDataSetChanged();
        }

        // The switch is set while isBlackReady is still false, so the listener ignores this
        // change; only afterwards is it armed for user taps.
        if (data.getIs_black() == 1) {
            switchBlack.setChecked(true);
        } else {
            switchBlack.setChecked(false);
        }
        isBlackReady = true;

        // The content container is shown only after all fields above are filled.
        consMain.setVisibility(View.VISIBLE);

        //如果是小助手
        if (data.getIs_assistant() == 1) {
            // Hides the remark, blacklist, report and delete controls and the bottom divider; the
            // chat button stays.
            tvRemark.setVisibility(View.GONE);
            tvBlack.setVisibility(View.GONE);
            switchBlack.setVisibility(View.GONE);
            tvReport.setVisibility(View.GONE);
            tvDelete.setVisibility(View.GONE);
            viewBottomLine.setVisibility(View.GONE);
        }

        //被禁言
        if (data.getIs_banned() == 1) {
            // A banned user's chat button is greyed and disabled and the notice is shown; nothing
            // in this activity re-enables them.
            tvToChat.setBackgroundResource(R.drawable.btn_send_code_bg_normal);
            tvToChat.setTextColor(getResources().getColor(R.color.color_282F3E));
            tvToChat.setEnabled(false);
            tvBanned.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies the profile into a chat-side bean and upserts it into LitePal, keyed by hxusername
     * plus the current user's id, so each signed-in account keeps its own row. On a miss the new
     * bean is saved; on a hit the existing row's fields are overwritten and saved, so the pair
     * never gains a duplicate row.
     */
    private void loadChatUserData() {
        hxUserInfoBean = new HxUserInfoBean();
        hxUserInfoBean.setHxusername(userInfoBean.getHxusername());
        hxUserInfoBean.setAvatar(userInfoBean.getAvatar());
        hxUserInfoBean.setBy_remarks_name(userInfoBean.getBy_remarks_name());
        hxUserInfoBean.setMember_id(userInfoBean.getMember_id());
        hxUserInfoBean.setNickname(userInfoBean.getNickname());
        hxUserInfoBean.setRemarks_name(userInfoBean.getRemarks_name());
        hxUserInfoBean.setMyUserId(UserInfoUtil.getUserId());
        hxUserInfoBean.setIs_assistant(userInfoBean.getIs_assistant());

        // The "" + turns the int user id into the string the query arguments need; the lookup
        // finishes asynchronously after this method returns.
        LitePal.where("hxusername=? and myUserId=?", hxUserInfoBean.getHxusername(), "" + UserInfoUtil.getUserId()).findFirstAsync(HxUserInfoBean.class).listen(
                t -> {
                    if (t == null) {
                        hxUserInfoBean.save();
                    } else {
                        t.setRemarks_name(userInfoBean.getRemarks_name());
                        t.setAvatar(userInfoBean.getAvatar());
                        t.setBy_remarks_name(userInfoBean.getBy_remarks_name());
                        t.setMember_id(userInfoBean.getMember_id());
                        t.setNickname(userInfoBean.getNickname());
                        t.setIs_assistant(userInfoBean.getIs_assistant());
                        t.save();
                    }
                }
        );

    }

    @Override
    public void deleteSuccess() {
        // Two events carry the deleted id, one for the friend list and one for any open chat, and
        // both are posted before the screen finishes.
        EventBus.getDefault().post(new DeleteFriendEvent(userId));
        //给聊天界面发通知
        EventBus.getDefault().post(new ChatFriendDeleteEvent(userId));
        showError("删除成功");
        finish();
    }

    /**
     * 拉黑成功
     */
    @Override
    public void inBlackSuccess() {
        isBlackReady = true;
    }

    /**
     * 拉黑失败
     */
    @Override
    public void inBlackFail() {
        // Flips the switch back to its state before the tap. isBlackReady is still false here, so
        // the listener ignores this change and sends no second request.
        switchBlack.setChecked(!switchBlack.isChecked());
        isBlackReady = true;
    }

    /**
     * 解除拉黑成功
     */
    @Override
    public void outBlackSuccess() {
        isBlackReady = true;
    }

    @Override
    public void collectSuccess() {
        // Confirmation toast at the end of the collect chain.
        showError("收藏成功");
    }

    /**
     * 上传图片成功结果
     */
    @Override
    public void upLoadImgSuccess(UpLoadImgBean data) {
        ((UserInfoPresenter) mPresenter).addChatCollect(this, null, data.getUrl(), userInfoBean.getMember_id());
    }

    @Override
    public void userInfoResultByCode(UserInfoBean data) {
        // Routes a user found by QR code. The current user's own id opens their own profile. A
        // friend (is_buddy 1) opens a new instance of this screen, and anyone else opens the
        // add-friend screen with INTENT_TYPE 2.
        if (data.getMember_id() == UserInfoUtil.getUserId()) {
            startActivity(new Intent(this, MineUserInfoActivity.class));
        } else {
            if (data.getIs_buddy() == 1) {
                startActivity(new Intent(this, UserInfoActivity.class).putExtra(UserInfoActivity.INTENT_USER_ID, data.getMember_id()));
            } else {
                startActivity(new Intent(this, AddFriendActivity.class).putExtra("INTENT_USER_ID", data.getMember_id()).putExtra("INTENT_TYPE", 2));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRemarkNameSuccess(UserRemarkEvent event) {
        // Replaces the whole bean, so later clicks such as moments or report see the updated
        // remark.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userLableSuccess(UserLableEvent event) {
        // Syncs the bean's label list with the event, creating the list when it is missing. Any
        // exception, including one from userInfoBean still being null, is only printed.
        try {
            if (userInfoBean.getLable_name_arr() == null) {
                userInfoBean.setLable_name_arr(new ArrayList<>());
            }
            userInfoBean.getLable_name_arr().clear();
            userInfoBean.getLable_name_arr().addAll(event.getData());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectUserResult(ChatShareUserEvent event) {
        // Share picks that arrive before the profile loads are rejected with a message.
        if (this.userInfoBean == null) {
            showError("暂未获取到用户信息，请稍后重试");
            return;
        }
        // Asks the chat SDK for this user's conversation, with the final true creating it locally
        // when absent.
        EMClient.getInstance().chatManager().getConversation(userInfoBean.getHxusername(), ChatUtil.getConversationType(1), true);
        // A card is not sent when the profile's is_del is 1.
        if (this.userInfoBean.getIs_del() == 1) {
            showError("您还不是对方好友，请先加对方好友");
            return;
        }
        // Only tag 5, the value the image menu passes to the contact picker, triggers sending.
        if (event.getTag() == 5) {
            LogUtils.d("分享名片");
            if (this.userInfoBean == null) {
                showError("暂未获取到用户信息，请稍后重试");
                return;
            }
            showLoading();
            // Downloads the profile's large avatar and sends it as an image message to the picked
            // contact. The message is addressed by that contact's hxusername and member id, and
            // labelled with the remark name when set, otherwise the nickname. Loading is hidden on
            // both outcomes.
            DownLoadUtil.downLoadImg(userInfoBean.getBavatar(), new DownLoadUtil.OnDownLoadListener() {
                @Override
                public void success(String path) {
                    UserInfoActivity.this.hideLoading();
                    ChatUtil.getInstance().sendImgMessage(UserInfoActivity.this, path, event.getBean().getHxusername(), 1, event.getBean().getMember_id(), EmptyUtils.isEmpty(event.getBean().getRemarks_name()) ? event.getBean().getNickname() : event.getBean().getRemarks_name(), null);
                    showError("发送成功");
                }

                @Override
                public void fail() {
                    UserInfoActivity.this.hideLoading();
                    showError("图片下载失败");
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        // Layout that holds every bound view id above.
        return R.layout.activity_user_info;
    }


}
