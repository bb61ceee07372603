/*
 * The entry screen for adding contacts, with two segments: friends at index 0 and groups at index
 * 1. Switching segment changes the search hint and shows or hides the scan, WeChat invite and
 * my-QR-code views. segmentIndex then decides which search screen the search field opens. Scanning
 * first asks for the camera through PermissionGen with request code 1002, and opens
 * CaptureActivity once it is granted. The WeChat invite asks the presenter for share info.
 * shareResult downloads the avatar as a Bitmap with Glide and then hands it, with the link, title
 * and description, to WxShareUtils.
 */
package com.normevia.app.simplechat.ui.home;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.ui.chat.GroupContactSearchActivity;
import com.normevia.app.simplechat.ui.home.contract.AddFriendFirstContract;
import com.normevia.app.simplechat.ui.home.presenter.AddFriendFirstPresenter;
import com.normevia.app.simplechat.ui.publicui.CaptureActivity;
import com.normevia.app.simplechat.ui.publicui.QrCodeActivity;
import com.normevia.app.simplechat.ui.publicui.bean.ShareMineInfoBean;
import com.normevia.app.simplechat.util.toast.ToastUtils;
import com.normevia.app.simplechat.util.wx.WxShareUtils;
import com.normevia.app.simplechat.view.SegmentControlView;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class AddFriendFirstActivity extends BaseActivity implements AddFriendFirstContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.tv_zxing_title)
    TextView tvZxingTitle;
    @BindView(R.id.cons_zxing)
    ConstraintLayout consZxing;
    @BindView(R.id.tv_wechat_title)
    TextView tvWechatTitle;
    @BindView(R.id.cons_wechat)
    ConstraintLayout consWechat;
    @BindView(R.id.tv_mine_qrcode)
    TextView tvMineQrcode;

    @BindView(R.id.tv_wechat_tips)
    TextView tvWechatTips;
    @BindView(R.id.navigation_segment_control_view)
    SegmentControlView segmentControlView;



    /**
     * Mirrors the selected segment and starts at 0, which matches the views' state on launch. The
     * search click reads it to pick a destination.
     */
    private int segmentIndex=0;
    @Override
    public void initPresenter() {
        mPresenter=new AddFriendFirstPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_friend_first;
    }

    @Override
    public void initView() {
        tvTitle.setText("添加好友");
        // This hint shows only until the first switch. Going back to segment 0 sets the different
        // text 搜索手机号、群号.
        tvSearch.setText("搜索手机号/"+getResources().getString(R.string.app_name)+"号");
        tvWechatTips.setText("邀请微信好友进入"+getResources().getString(R.string.app_name));
        segmentControlView.setVisibility(View.VISIBLE);
        String[] strings = {"加好友","加群"};
        segmentControlView.setTexts(strings);
        segmentControlView.setOnSegmentChangedListener(newSelectedIndex -> {
            // Selecting the current segment again changes nothing.
            if (newSelectedIndex==segmentIndex){
                return;
            }
            segmentIndex=newSelectedIndex;
            // Index 0 shows all six scan and invite views and index 1 hides them. With only two
            // texts set, no other index can occur.
            if (segmentIndex==0){
                tvSearch.setText("搜索手机号、群号");
                tvZxingTitle.setVisibility(View.VISIBLE);
                consZxing.setVisibility(View.VISIBLE);
                tvWechatTitle.setVisibility(View.VISIBLE);
                consWechat.setVisibility(View.VISIBLE);
                tvMineQrcode.setVisibility(View.VISIBLE);
                tvWechatTips.setVisibility(View.VISIBLE);
            }
            if (segmentIndex==1){
                tvSearch.setText("搜索群名称/群号");
                tvZxingTitle.setVisibility(View.GONE);
                consZxing.setVisibility(View.GONE);
                tvWechatTitle.setVisibility(View.GONE);
                consWechat.setVisibility(View.GONE);
                tvMineQrcode.setVisibility(View.GONE);
                tvWechatTips.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.cons_zxing, R.id.cons_wechat, R.id.tv_mine_qrcode, R.id.tv_search})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.cons_zxing:
                registerPermission();
                break;
            case R.id.cons_wechat:
                ((AddFriendFirstPresenter)mPresenter).getShareMineInfo(this);
                break;
            case R.id.tv_mine_qrcode:
                startActivity(new Intent(this, QrCodeActivity.class));
                break;
            case R.id.tv_search:
                // Opens friend search on the friends segment and group search on the groups
                // segment.
                if (segmentIndex==0){
                    startActivity(new Intent(this, AddFriendSearchActivity.class));
                }
                if (segmentIndex==1){
                    startActivity(new Intent(this, GroupContactSearchActivity.class));
                }
                break;
        }
    }

    private void registerPermission() {
        // The number 1002 must equal the requestCode on openFail and openSuccess. Otherwise
        // PermissionGen calls neither of them.
        PermissionGen.with(this)
                .addRequestCode(1002)//requestcode随意
                .permissions(
                        Manifest.permission.CAMERA
                )
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system's result on to PermissionGen, which then calls the matching
        // @PermissionSuccess or @PermissionFail method.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionFail(requestCode = 1002)
    public void openFail() {
        ToastUtils.show("权限获取失败，无法保存图片");
    }

    @PermissionSuccess(requestCode = 1002)
    public void openSuccess() {
        startActivity(new Intent(this,CaptureActivity.class));
    }

    @Override
    public void shareResult(ShareMineInfoBean data) {
        // Glide.with(this) ties the download to this activity's lifecycle. Both callbacks call
        // hideLoading, so the indicator closes whether the avatar loads or not. Only a loaded
        // bitmap leads to a share, where it is passed as the image.
        Glide.with(this).asBitmap().load(data.getAvatar()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                hideLoading();
                WxShareUtils.shareWeb(AddFriendFirstActivity.this,"YOUR_WX_APP_ID",data.getShare_url(),data.getTitle(),data.getDescription(),resource,0);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                hideLoading();
                showError("头像下载失败");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
