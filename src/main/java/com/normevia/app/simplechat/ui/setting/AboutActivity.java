/*
 * Shows the about screen with the app name and version. From here the user can open the user
 * agreement or the privacy policy, or check for an update. Clicks call AboutPresenter, which
 * replies through protocolResult or updateVersionResult. protocolResult opens the document in
 * WebViewActivity. updateVersionResult either reports that the app is current or shows an update
 * dialog whose link is opened by another app.
 */
package com.normevia.app.simplechat.ui.setting;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.ui.publicui.UpdateVersionDialog;
import com.normevia.app.simplechat.ui.publicui.WebViewActivity;
import com.normevia.app.simplechat.ui.publicui.bean.ProtocolBean;
import com.normevia.app.simplechat.ui.publicui.bean.UpdateVersionBean;
import com.normevia.app.simplechat.ui.setting.contract.AboutContract;
import com.normevia.app.simplechat.ui.setting.presenter.AboutPresenter;
import com.normevia.app.simplechat.util.app.AppHelper;
import com.normevia.app.simplechat.util.empty.EmptyUtils;

public class AboutActivity extends BaseActivity implements AboutContract.View {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;
    @BindView(R.id.tv_protocol_user)
    TextView tvProtocolUser;
    @BindView(R.id.tv_protocol_private)
    TextView tvProtocolPrivate;

    @Override
    public void initPresenter() {
        mPresenter = new AboutPresenter();
    }

    @Override
    public void initView() {
        // The title and the app-name label are built from the app_name string resource plus fixed
        // text, so renaming the app updates both.
        tvTitle.setText("关于" + getResources().getString(R.string.app_name));
        tvVersionName.setText(AppHelper.getVersionName(this));
        tvAppName.setText(getResources().getString(R.string.app_name) + "聊天");
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_protocol_user, R.id.tv_protocol_private,R.id.tv_update_version})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            // The strings "agreement" and "policy" tell the presenter which document to fetch, and
            // the reply arrives in protocolResult.
            case R.id.tv_protocol_user:
                ((AboutPresenter) mPresenter).getProtocol(this, "agreement");
                break;
            case R.id.tv_protocol_private:
                ((AboutPresenter) mPresenter).getProtocol(this, "policy");
                break;
            case R.id.tv_update_version:
                ((AboutPresenter) mPresenter).updateVersion(this);
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_about;
    }

    @Override
    public void protocolResult(ProtocolBean data) {
        // The document's name becomes the page title, and its content URL is what WebViewActivity
        // loads, both passed as intent extras.
        startActivity(new Intent(this, WebViewActivity.class).putExtra("INTENT_TITLE", data.getName()).putExtra("INTENT_WEB_URL", data.getContenturl()));
    }

    @Override
    public void updateVersionResult(UpdateVersionBean data) {
        // Any exception while reading the reply or building the dialog is caught and printed, so a
        // bad reply leaves the screen open.
        try {
            // 没有下载地址即为最新版本
            if(data ==null || EmptyUtils.isEmpty(data.getDownload_link())) {
                showTips("提示","您已经是最新版本",null);
                return;
            }
            // The dialog hands back a link string, which is parsed as a URI and opened with
            // ACTION_VIEW by whichever app handles it.
            UpdateVersionDialog updateDialog = new UpdateVersionDialog(this, data, s -> {
                Uri uri = Uri.parse(s);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            });
            updateDialog.show();
        }
        catch (Exception ex){
            ex.printStackTrace();
        }

    }
}
