/*
 * Runs a live barcode scanner, plus a gallery-image decode path, and sends each decoded text to
 * one of several screens. Camera results reach onScanQRCodeSuccess and picked images reach
 * onResult; both end in pasResult. pasResult treats text with "chat_number" but no "group_number"
 * as a user code, text with both as a group code, and anything else as a web link or plain text.
 * User lookups go through CapturePresenter, which answers via userInfoResult or onFail. Failure
 * paths call startSpotAndShowRect to resume scanning; success paths open another screen and
 * usually finish this one.
 */
package com.normevia.app.simplechat.ui.publicui;

import android.content.Intent;
import android.net.Uri;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.model.GroupModel;
import com.normevia.app.simplechat.ui.chat.bean.GroupSearchBean;
import com.normevia.app.simplechat.ui.home.AddFriendActivity;
import com.normevia.app.simplechat.ui.mine.MineUserInfoActivity;
import com.normevia.app.simplechat.ui.publicui.contract.CaptureContract;
import com.normevia.app.simplechat.ui.publicui.presenter.CapturePresenter;
import com.normevia.app.simplechat.ui.user.UserInfoActivity;
import com.normevia.app.simplechat.ui.user.bean.UserInfoBean;
import com.normevia.app.simplechat.util.KtUtils;
import com.normevia.app.simplechat.util.TextHttpUtil;
import com.normevia.app.simplechat.util.UserInfoUtil;
import com.normevia.app.simplechat.util.empty.EmptyUtils;
import com.normevia.app.simplechat.util.file.FileUtils;
import com.normevia.app.simplechat.util.log.LogUtils;
import com.normevia.app.simplechat.util.photo.PhotoUtil;
import com.normevia.app.simplechat.util.qrcode.QRCodeParseUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.util.List;

/**
 * 二维码、条形码扫描
 */
public class CaptureActivity extends BaseActivity implements QRCodeView.Delegate, CaptureContract.View, OnResultCallbackListener<LocalMedia> {


    @BindView(R.id.zbar_view)
    ZBarView zbarView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_photo)
    TextView tvPhoto;

    @Override
    public void initPresenter() {
        // The cast in pasResult relies on this being a CapturePresenter.
        mPresenter = new CapturePresenter();

    }


    @Override
    public void initView() {
        changeStatusBarTextColor(false);
        // Routes scan results, camera errors and brightness changes from the ZBar view to this
        // activity.
        zbarView.setDelegate(this);
    }

    @OnClick({R.id.tv_photo})
    public void viewOnClick(View v) {
        if (v.getId() == R.id.tv_photo) {
            // Passes this activity as the result listener, so a picked image arrives in onResult
            // and a dismissed picker in onCancel.
            PhotoUtil.showPhoto(CaptureActivity.this, PictureMimeType.ofImage(), 1, false, false, null, this);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_capture;
    }

    @Override
    public void initData() {

    }


    @Override
    protected void onStart() {
        super.onStart();
        zbarView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        zbarView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    @Override
    protected void onStop() {
        zbarView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        zbarView.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }

    /**
     * Gives a 200 ms buzz as feedback on each scan callback, including empty results.
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.i(TAG, "result:" + result);
        vibrate();
        if (EmptyUtils.isEmpty(result)) {
            showError("未识别到二维码内容");
            finish();
            return;
        }
        // Stops the preview so no second result arrives while this one is handled; failure paths
        // restart spotting.
        zbarView.stopCamera();
        pasResult(result);
    }

    /**
     * Order matters: the single-user test needs "group_number" absent, so text with both keys
     * always counts as a group. For example, "...chat_number=5" goes to the presenter and
     * "...group_number=1&chat_number=5" to jumpSearchGroup.
     */
    private void pasResult(String result) {
        LogUtils.d("SamQrCode", result);
        boolean isGroupInfoScan = result.contains("chat_number") && result.contains("group_number");//群聊
        boolean isSingleUserInfoScan = result.contains("chat_number") && !result.contains("group_number");//单人
        if (isSingleUserInfoScan) {
            //用户个人
            CapturePresenter presenter = (CapturePresenter) this.mPresenter;
            // The answer comes back in userInfoResult on success or onFail otherwise.
            presenter.getUserInfoByQrCode(this, result);

        } else if (isGroupInfoScan) {
            //群组
            jumpSearchGroup(result);

        } else {
            //检查是否为网络地址
            if (TextHttpUtil.hasNetUrlHead(result)) {
                // Only text with a web-address prefix opens in the web view; everything else is
                // shown verbatim.
                startActivity(new Intent(this, WebViewActivity.class)
                        .putExtra("INTENT_WEB_URL", result));
            } else {
                startActivity(new Intent(this, CaptureResultActivity.class)
                        .putExtra(CaptureResultActivity.INTENT_RESULT, result));
            }
        }
    }

    /**
     * Parses the two parameter values after the last "?", then searches for the group and opens
     * its join screen from the first match.
     */
    private void jumpSearchGroup(String result) {
        try {
            // Expects exactly two query parameters, group_number first, then chat_number. For
            // example "x?group_number=12&chat_number=34" gives "12" and "34". Any other shape
            // starts no search and resumes spotting, as does an exception.
            String value = result.substring(result.lastIndexOf("?") + 1);
            String[] values = value.split("&");
            if (values.length == 2) {
                String[] group_numbers = values[0].split("=");
                String[] chat_numbers = values[1].split("=");
                if (group_numbers.length == 2 && chat_numbers.length == 2) {
                    String group_number = group_numbers[1];
                    String chat_number = chat_numbers[1];

                    // The values are taken by position, not by key name, so swapped parameters
                    // send the chat number as the group number.
                    GroupModel.searchGroupListNew(getApplicationContext(), "3", group_number, new BaseObserver<List<GroupSearchBean>>() {
                        @Override
                        protected void onSuccess(List<GroupSearchBean> data) {
                            // An empty list shows an error and resumes spotting; a null first
                            // element does neither and leaves the camera stopped.
                            if (data.size() > 0) {
                                GroupSearchBean bean = data.get(0);
                                if (bean != null) {
                                    // Passes type "1" for a non-empty group number and "4" for an
                                    // empty one.
                                    String type = group_number.equals("") ? "4" : "1";
                                    KtUtils.INSTANCE.jumpAddGroupForSearch(CaptureActivity.this, bean, type, chat_number);
                                    CaptureActivity.this.finish();
                                }
                            } else {
                                CaptureActivity.this.showError("未查到群组信息");
                                zbarView.startSpotAndShowRect();
                            }
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) {
                            super.onFailure(e, errorMsg);
                            zbarView.startSpotAndShowRect();
                        }
                    });
                    // Returning here skips the resume below, because the callback resumes spotting
                    // itself on every path except success.
                    return;
                }
            }

        } catch (Exception e) {

        }
        // Reached on a malformed query or an exception, so the user can scan again.
        zbarView.startSpotAndShowRect();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // 通过修改提示文案来展示环境是否过暗的状态
        String tipText = zbarView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                zbarView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                zbarView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // Shows an error and closes the screen, since there is nothing to scan without a camera.
        showError("打开相机出错,请稍后重试");
        finish();
    }

    @Override
    public void userInfoResult(UserInfoBean data) {
        // Matching the logged-in user's id opens their own profile rather than a friend or
        // add-friend screen.
        if (data.getMember_id() == UserInfoUtil.getUserId()) {
            //是自己
            startActivity(new Intent(this, MineUserInfoActivity.class));
            finish();
            return;
        }

        // Is_buddy 1 opens the contact's profile; any other value opens the add-friend screen with
        // type 2. Both paths finish the scanner.
        if (data.getIs_buddy() == 1) {
            //是好友
            startActivity(new Intent(this, UserInfoActivity.class)
                    .putExtra("INTENT_USER_ID", data.getMember_id()));
        } else {
            startActivity(new Intent(this, AddFriendActivity.class)
                    .putExtra("INTENT_USER_ID", data.getMember_id())
                    .putExtra("INTENT_TYPE", 2));
        }
        finish();
    }

    @Override
    public void onFail() {
        // Resumes scanning after a failed user lookup so the user can try another code.
        zbarView.startSpotAndShowRect();
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        zbarView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        new Thread(() -> {
            String picturePath = PhotoUtil.getPath(result.get(0));
            File file = new File(picturePath);
            // If the picker's path is not a file on disk, it is treated as a URI and resolved to
            // an absolute image path.
            if (!file.exists()) {
                //不存在以绝对路径加载
                picturePath = FileUtils.getImageAbsolutePath(this, Uri.parse(picturePath));
            }
            final String s = QRCodeParseUtils.syncDecodeQRCode(picturePath);
            // A null decode takes no further action.
            if (s != null) {
                runOnUiThread(() -> {
                    pasResult(s);
                });
            }
        }).start();
    }

    @Override
    public void onCancel() {

    }
}
