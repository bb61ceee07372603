/*
 * Shows a group's card and QR code and offers save, share, copy-number and share-phrase actions.
 * initView reads a group id from the intent and fetches the cached group record. initData fills
 * the card from that record and asks the server for the QR content, then draws it. Saving goes
 * through a permission request whose result PermissionGen sends to openSuccess or openFail by
 * request code 1002. Clicks arrive through viewOnClick, which switches on the view id.
 */
package com.normevia.app.simplechat.ui.publicui;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.model.PublicModel;
import com.normevia.app.simplechat.ui.group.LiveData.InfoBeanLiveData;
import com.normevia.app.simplechat.ui.group.bean.GroupInfoBean;
import com.normevia.app.simplechat.ui.publicui.bean.ShareInfoBean;
import com.normevia.app.simplechat.util.app.AppHelper;
import com.normevia.app.simplechat.util.glide.GlideUtils;
import com.normevia.app.simplechat.util.image.ImageUtil;
import com.normevia.app.simplechat.util.qrcode.QRCodeUtil;
import com.normevia.app.simplechat.util.toast.ToastUtils;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class GroupQrCodeActivity extends QrCodeActivity {
    /**
     * Intent extra key under which callers pass the group id.
     */
    public static String GroupInfoBeanKeyGroupID = "QrCodeActivity_GroupInfoBeanKeyGroupID";
    private String groupID;
    GroupInfoBean groupInfoBean;

    @Override
    public void initView() {
        tvTitle.setText("群二维码");
        ivTitleRight.setImageResource(R.mipmap.ic_icon_title_more);
        ivTitleRight.setVisibility(View.GONE);
        groupID = getIntent().getStringExtra(GroupInfoBeanKeyGroupID);
        // initData reads this record without a null check, so the cached lookup must find the
        // group.
        groupInfoBean = InfoBeanLiveData.getGroupInfoBean(groupID);
        tvCardName.setText(getResources().getString(R.string.app_name) + "名片");
        tvTips.setText("用" + getResources().getString(R.string.app_name) + "APP扫描二维码,加入群聊");

    }

    @Override
    public void initData() {

        GlideUtils.loadImgAsCircle(this, groupInfoBean.getGroup_image(),
                ivHead);
        tvNickName.setText(groupInfoBean.getGroup_name());
        tvUserId.setText("群号: " + groupInfoBean.getCustom_number());
        //获取二维码
        PublicModel.getQrCode(getApplicationContext(), 2, groupInfoBean.getGroup_id(), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data) {
                GroupQrCodeActivity.this.ivQrcode.setImageBitmap(QRCodeUtil.createQRCode(data));
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_group_qrcode;
    }

    @Override
    @OnClick({R.id.iv_title_right, R.id.tvGetPass, R.id.tv_save, R.id.tv_share, R.id.tv_user_id})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            // The title button is hidden in initView, so its case does nothing.
            case R.id.iv_title_right:
                break;
            case R.id.tv_save:
                // Saving waits for the permission result, which lands in openSuccess or openFail.
                super.registerPermission();
                break;
            case R.id.tv_share:
                Intent intent = new Intent(this, ShareActivity.class)
                        .putExtra("INTENT_USER_ID", Integer.valueOf(groupInfoBean.getGroup_id()))
                        .putExtra("INTENT_TAG", 2);
                startActivity(intent);
                break;
            case R.id.tvGetPass:
                //获取分享口令
                PublicModel.getShareInfoNew(getApplicationContext(), groupInfoBean.getGroup_id(), 2, new BaseDialogObserver<ShareInfoBean>(getApplicationContext()) {
                    @Override
                    protected void onSuccess(ShareInfoBean data) {
                        AppHelper.copy(GroupQrCodeActivity.this, data.getSlogan_copy());

                        GroupQrCodeActivity.this.showConfirmDialog("复制成功", data.getSlogan_show(), "去粘贴", () -> {
                            try {
                                Intent intent = new Intent(Intent.ACTION_MAIN);
                                ComponentName cn = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setComponent(cn);
                                GroupQrCodeActivity.this.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                ToastUtils.show("检查到您手机没有安装微信，请安装后使用该功能");
                            }
                            GroupQrCodeActivity.this.finish();
                        });
                    }
                });
                break;
            case R.id.tv_user_id:
                AppHelper.copy(getApplicationContext(), groupInfoBean.getCustom_number());
                showToast("群组号复制成功");
                break;
            default:
                // Any other bound id reaching this method crashes here, so a new click target
                // needs its own case.
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }


    //授权  权限申请
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to PermissionGen, which calls the annotated method matching request
        // code 1002.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionFail(requestCode = 1002)
    @Override
    public void openFail() {
        ToastUtils.show("权限获取失败，无法保存图片");
    }

    @PermissionSuccess(requestCode = 1002)
    @Override
    public void openSuccess() {
        // Saves the bitmap from saveQrCode under a time-stamped name, "chat_" plus the current
        // milliseconds plus ".jpg", so repeated saves do not collide.
        ImageUtil.saveMyBitmap(this, saveQrCode(), "chat_" + System.currentTimeMillis() + ".jpg");

    }
}
