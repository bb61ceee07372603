/*
 * Shows a web page in the com.tencent.smtt WebView, taking the address and an optional header
 * title from Intent extras. Links starting with http stay inside the view, while other schemes and
 * downloads go to outside apps through ACTION_VIEW. The title-bar button opens a WebShareDialog
 * whose clicks reach mFunction1: copy, reload, open in a browser, send to a chat user, or share to
 * WeChat. Sending to a chat user goes through ChatShareUserActivity with tag 3 and a later
 * ChatShareUserEvent. WeChat sharing first loads the user's avatar with Glide. A long press on an
 * image offers to save it, either from a URL or from an inline base64 data string.
 */
package com.normevia.app.simplechat.ui.publicui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hyphenate.EMCallBack;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.chat.ChatUtil;
import com.normevia.app.simplechat.mvvm.dialog.WebShareDialog;
import com.normevia.app.simplechat.ui.chat.ChatShareUserActivity;
import com.normevia.app.simplechat.ui.chat.event.ChatShareUserEvent;
import com.normevia.app.simplechat.util.UserInfoUtil;
import com.normevia.app.simplechat.util.app.AppHelper;
import com.normevia.app.simplechat.util.down.DownLoadUtil;
import com.normevia.app.simplechat.util.empty.EmptyUtils;
import com.normevia.app.simplechat.util.toast.ToastUtils;
import com.normevia.app.simplechat.util.wx.WxShareUtils;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebHistoryItem;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebViewActivity extends BaseActivity {

    /**
     * Read once in initData as the page to load, and kept in url.
     */
    public static final String INTENT_WEB_URL = "INTENT_WEB_URL";
    /**
     * When non-empty it fixes the header; when empty, onReceivedTitle and onBackPressed fill the
     * header from page titles.
     */
    public static final String INTENT_TITLE = "INTENT_TITLE";

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    /**
     * Set only in initData, so it keeps the first address even after the user navigates. Copy,
     * share, send and open-in-browser all use this first address. The url parameters of
     * shouldOverrideUrlLoading and onDownloadStart shadow it.
     */
    private String url;
    /**
     * Created on the first showDialog call and reused afterwards.
     */
    WebShareDialog mWebShareDialog;

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initView() {
        // Header set from the extra here; with an empty extra, page titles replace it later.
        String title = getIntent().getStringExtra(INTENT_TITLE);
        tvTitle.setText(title);
        ivTitleRight.setVisibility(View.VISIBLE);
        ivTitleRight.setImageResource(R.mipmap.ic_icon_title_more);
        ivTitleRight.setOnClickListener(v->showDialog());
    }

    /**
     * tag goes unchanged to WxShareUtils.shareWeb: 0 from the WeChat entry, 1 from the moments
     * entry. The avatar bitmap is fetched first and becomes the share thumbnail, so if the avatar
     * fails to load, an error is shown and nothing is shared.
     */
    private void selectWechat(int tag){
        String avatar = UserInfoUtil.getUserInfo().getAvatar();
        showLoading();
        Glide.with(this)
                .asBitmap()
                .load(avatar)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        hideLoading();
                        // A null or empty page title falls back to a fixed text. A null
                        // description becomes empty so that toString below never runs on null.
                        String webTitle = webView.getTitle();
                        CharSequence description = webView.getContentDescription();
                        if (webTitle == null || webTitle.equals("")){
                            webTitle = "分享了一个网址";
                        }
                        if (description == null || description.equals("")){
                            description = "";
                        }
                        WxShareUtils.shareWeb(WebViewActivity.this,
                                "YOUR_WX_APP_ID",
                                url,webTitle,description.toString(),resource,tag);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        hideLoading();
                        showError("头像下载失败");
                    }
                });
    }

    /**
     * Click handler given to WebShareDialog, dispatched on the clicked view's id; it returns true
     * for every id, including ids it does not handle.
     */
    Function1<View, Boolean> mFunction1 = view -> {
        switch (view.getId()) {
            case R.id.ll_copy_url: // 复制链接
                AppHelper.copy(getApplicationContext(),url);
                showToast("复制成功");
                break;
            case R.id.ll_friend: // 分享到好友
                // Tag 3 starts the chat-share flow; the chosen user later arrives in
                // selectUserResult, which sends url as text.
                startActivity(new Intent(WebViewActivity.this,ChatShareUserActivity.class)
                        .putExtra("INTENT_FROM_TAG", 3));
                break;
            case R.id.ll_wechat: // 微信
                selectWechat(0);
                break;
            case R.id.ll_friend_moment: // 朋友圈
                selectWechat(1);
                break;
            case R.id.llReload: // 刷新
                webView.reload();
                break;
            case R.id.llOtherOpen: // 浏览器打开
                // Hands the initially loaded url, not the current page, to whichever app handles
                // ACTION_VIEW.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                break;
        }

        return true;
    };


    private void showDialog(){
        if (mWebShareDialog == null){
            mWebShareDialog = new WebShareDialog(WebViewActivity.this, mFunction1);
        }
        mWebShareDialog.show();
    }


    @Override
    public void initData() {
        // url is read here rather than in initView; the dialog actions that use it are reachable
        // only after the page has been set up.
        url = getIntent().getStringExtra(INTENT_WEB_URL);
        // 启用JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        // 开启缩放功能
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(false);
        // 显示页面适应我们的webView并且允许缩放
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Any value from 0 to 99 shows the bar at that value, for example 40 fills 40
                // percent; 100 hides it.
                if (newProgress >= 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The extra is re-read on every title, so a title given by the caller is never
                // overwritten by page titles.
                String intentTitle = getIntent().getStringExtra(INTENT_TITLE);
                    if (EmptyUtils.isEmpty(intentTitle)) {
                        tvTitle.setText(title);
                    }

            }
        });
        //使用此webViewClient，则不是打开系统浏览器显示页面，直接显示在当前webView
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // Any URL starting with http, which also covers https, is loaded in this view.
                    // Other schemes are offered to outside apps. If starting them throws, the
                    // exception is swallowed and the click still counts as handled.
                    if (url.startsWith("http") || url.startsWith("https")) {
                        webView.loadUrl(url);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    return true;
                }

                // Returning true in every path means the WebView never navigates by itself; each
                // load comes from the loadUrl call above.
                return true;
            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimeType, long contentLength) {
                // Downloads are not saved here; the URL is passed to a browser app.
                downloadByBrowser(url);
            }
        });
        webView.loadUrl(url);

        // Only hits on an image or an image link show the save dialog and consume the press. Other
        // hits return false, so the default long-press handling runs.
        webView.setOnLongClickListener(v -> {
                final WebView.HitTestResult htr = webView.getHitTestResult();//获取所点击的内容
                if (htr.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                    htr.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {// 判断被点击的类型为图片
                new AlertDialog.Builder(this)
                    .setItems(new String[] { "保存图片到本地" }, (dialog, which) -> {
                        String picUrl = htr.getExtra();//获取图片的路径
                        if (which==0){
                            // Saving runs on a new thread, so every toast it shows goes through
                            // runOnUiThread.
                            new Thread(() -> saveImage(picUrl)).start();
                        }
                     })
                    .show();
                return true;
            }
            return false;
        });
    }

    public void saveImage(String picUrl){
        try {
            if (picUrl.contains("http://")||picUrl.contains("https://") ){
                DownLoadUtil.downLoadImg(picUrl, new DownLoadUtil.OnDownLoadListener() {
                    @Override
                    public void success(String urlPath) {
                        runOnUiThread(() -> ToastUtils.show("保存成功"));
                    }
                    @Override
                    public void fail() {
                        runOnUiThread(() -> ToastUtils.show("保存失败"));
                    }
                });
            }else {
                // A string without a comma, or with invalid base64, throws here, and the catch
                // below reports the failure.
                Bitmap bitmap = webData2bitmap(picUrl);
                if(bitmap != null) {
                    // The name is built from the current time down to the second, so two saves in
                    // the same second get the same name, and the second save overwrites the first.
                    String fileName = new SimpleDateFormat("'tmp_save_'yyyyMMddHHmmss", Locale.getDefault()).format(new Date()) + ".jpg";
                    save2Album(bitmap, fileName);
                }else {
                    runOnUiThread(() -> ToastUtils.show("保存失败"));
                }
            }
        }catch (Exception e){
            runOnUiThread(() -> ToastUtils.show("保存失败"));
            e.printStackTrace();
        }
    }

    private void save2Album(Bitmap bitmap, String fileName) {
        // Written straight into the public DCIM directory as a JPEG at quality 100.
        File imgFile = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM), fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imgFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // 通知系统相册刷新
            runOnUiThread(() -> {
                // The media-scan broadcast lets the gallery list the new file.
                this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imgFile)));
                ToastUtils.show("保存成功");
            });
        } catch (Exception e) {
            runOnUiThread(() -> ToastUtils.show("保存失败"));
            e.printStackTrace();
        } finally {
            try {
                // Second close after the one in the try block; its exceptions are swallowed. If
                // the stream never opened, fos is null and that exception is swallowed too.
                fos.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Decodes the text between the first comma and the next one, or to the end when there is only
     * one comma. Returns null when the bytes are not a decodable image.
     */
    public Bitmap webData2bitmap(String base64Data) {
        byte[] imageBytes = Base64.decode(base64Data.split(",")[1], Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
    }

    private void downloadByBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back walks the web history first and closes only when there is none. The header is then
        // reset from the history entry when no INTENT_TITLE was given.
        if (webView.canGoBack()) {
            webView.goBack();
            if (EmptyUtils.isEmpty(getIntent().getStringExtra(INTENT_TITLE))) {
                getWebTitle();
            }
        }else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed and the field cleared before the base class cleanup runs.
        webView.destroy();
        webView = null;
        super.onDestroy();
    }

    /**
     * Acts on any ChatShareUserEvent delivered, whatever its tag, and sends the initial url as a
     * text message. The recipient is named by the remark name when non-empty, otherwise by the
     * nickname.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectUserResult(ChatShareUserEvent event) {
        ChatUtil.getInstance().sendTxtMessage(url,
                event.getBean().getHxusername(),
                1,
                event.getBean().getMember_id(),
                EmptyUtils.isEmpty(event.getBean().getRemarks_name()) ? event
                        .getBean()
                        .getNickname()
                        : event.getBean().getRemarks_name(),
                new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        showToast("发送成功");
                    }

                    @Override
                    public void onError(int i, String s) {
                        showToast("发送失败");
                    }
                });
    }

    /**
     * Sets the header from the current item of a copied back-forward list; when there is no
     * current item, the header stays unchanged.
     */
    private void getWebTitle(){
        final WebBackForwardList webBackForwardList = webView.copyBackForwardList();
        final WebHistoryItem currentItem = webBackForwardList.getCurrentItem();
        if (currentItem != null) {
            final String title = currentItem.getTitle();
            tvTitle.setText(title);
        }
    }
}
