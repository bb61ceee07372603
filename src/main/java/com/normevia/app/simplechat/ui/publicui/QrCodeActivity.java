/*
 * Shows the signed-in user's card (circular avatar, nickname and app-branded number) with a QR
 * image drawn from a string fetched from the server. Share opens ShareActivity with the user id.
 * Save requests storage permissions through PermissionGen under request code 1002, and only the
 * success callback snapshots the card layout into a bitmap and writes it as a timestamped JPEG.
 * The more menu is built with PublicRoundDialog, and its reset entry leads to a confirmation
 * dialog.
 */
package com.normevia.app.simplechat.ui.publicui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.model.PublicModel;
import com.normevia.app.simplechat.util.UserInfoUtil;
import com.normevia.app.simplechat.util.glide.GlideUtils;
import com.normevia.app.simplechat.util.image.ImageUtil;
import com.normevia.app.simplechat.util.qrcode.QRCodeUtil;
import com.normevia.app.simplechat.util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * 我的二维码
 */
public class QrCodeActivity extends BaseActivity {


    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.tv_card_name)
    TextView tvCardName;
    @Override
    public int getLayout() {
        return R.layout.activity_qrcode;
    }

    @Override
    public void initPresenter() {

    }
    @Override
    public void initView() {
        tvTitle.setText("我的二维码");
        ivTitleRight.setImageResource(R.mipmap.ic_icon_title_more);
        ivTitleRight.setVisibility(View.GONE);
        // Labels are built from the app_name resource so they follow the app's display name.
        tvCardName.setText(getResources().getString(R.string.app_name) + "名片");
        tvTips.setText("扫描二维码,加入" + getResources().getString(R.string.app_name));

    }

    @Override
    public void initData() {
        GlideUtils.loadImgAsCircle(this, UserInfoUtil.getUserHead(), ivHead);
        tvNickName.setText(UserInfoUtil.getUserNickName());
        tvUserId.setText(getResources().getString(R.string.app_name) + "号：" + UserInfoUtil.getUserNumber());
        // The server returns the QR payload as text and the bitmap is drawn locally; on failure
        // ivQrcode keeps whatever image it had.
        PublicModel.getQrCode(getApplicationContext(), 1, "", new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data) {
                ivQrcode.setImageBitmap(QRCodeUtil.createQRCode(data));
            }
        });
    }

    /**
     * One handler serves three views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.iv_title_right, R.id.tv_save, R.id.tv_share})
    public void viewOnClick(View v) {

        switch (v.getId()) {

            case R.id.tv_share:
                startActivity(new Intent(this, ShareActivity.class).putExtra("INTENT_USER_ID", UserInfoUtil.getUserId()));

                break;

            case R.id.tv_save:
                registerPermission();
                break;

            case R.id.iv_title_right:
                showMoreDialog();
                break;
            default:
                break;
        }

    }

    public void registerPermission() {

        // Code 1002 ties this request to the annotated openSuccess and openFail methods below, so
        // changing it means changing all three.
        PermissionGen.with(this)
                .addRequestCode(1002)
                .permissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .request();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to PermissionGen is what invokes the matching annotated success or fail
        // method; without it neither runs.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionFail(requestCode = 1002)
    public void openFail() {
        ToastUtils.show("权限获取失败，无法保存图片");

    }

    @PermissionSuccess(requestCode = 1002)
    public void openSuccess() {

        // The file name embeds the current millisecond time, so saves made at different
        // milliseconds get distinct names; saveQrCode can return null when no drawing cache was
        // available.
        ImageUtil.saveMyBitmap(this, saveQrCode(), "chat_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * qrCodeRoot is the container captured by saveQrCode, so everything it encloses ends up in the
     * saved image.
     */
    @BindView(R.id.qrCodeRoot)
    ConstraintLayout qrCodeRoot;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    /**
     * 更多按钮
     */
    public void showMoreDialog() {
        List<String> menuList = new ArrayList<>();
        menuList.add("换个样式");
        menuList.add("重置二维码");
        PublicRoundDialog dialog = new PublicRoundDialog(this, menuList, (position, text) -> {
            // Entries are matched by label text, not by position, so renaming a menu string
            // requires changing the case to match.
            switch (text) {
                case "重置二维码":
                    refreshQrCode();
                    break;
                default:
                    break;
            }
        });

        dialog.show();
    }

    private void refreshQrCode() {
        showConfirmDialog("确定重置二维码", "重置将更新现有二维码名片，以前的二 维码名片都会失效", "重置二维码", new PublicConfirmDialog.OnPublicConfirmClickListener() {
            @Override
            public void publicConfirm() {
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind runs after super.onCreate returns and fills the @BindView fields from
        // this activity's views.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    Bitmap saveQrCode() {
        // Enabling the high-quality drawing cache lets getDrawingCache render the layout into a
        // bitmap, which may still be null, for example when the view has no size yet.
        qrCodeRoot.setDrawingCacheEnabled(true);
        qrCodeRoot.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        Bitmap cache = qrCodeRoot.getDrawingCache();
        Bitmap newCache = null;
        if (cache != null && !cache.isRecycled()) {
            // The cache is copied because destroyDrawingCache below releases the original; a null
            // or recycled cache makes this method return null.
            newCache = Bitmap.createBitmap(cache);
        }
        // Restore the view
        qrCodeRoot.destroyDrawingCache();
        qrCodeRoot.setDrawingCacheEnabled(false);
        return newCache;
    }

}
