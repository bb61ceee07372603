/*
 * Shows an update prompt built from UpdateVersionBean, with the version name, release notes
 * rendered from HTML, an update button and a cancel link. The update button gives the download
 * link to OnUpdateVersionListener and then closes the dialog. When the bean's state is 1, the
 * cancel link is hidden and neither an outside touch nor the back key closes the dialog. When the
 * bean is null, no view is filled or wired.
 */
package com.normevia.app.simplechat.ui.publicui;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseDialog;
import com.normevia.app.simplechat.ui.publicui.bean.UpdateVersionBean;
import com.normevia.app.simplechat.util.log.LogUtils;
import com.normevia.app.simplechat.view.MainBlueConfirmButton;

public class UpdateVersionDialog extends BaseDialog {

    private UpdateVersionBean bean;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_update)
    MainBlueConfirmButton btnUpdate;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    private OnUpdateVersionListener listener;

    public UpdateVersionDialog(Context context, UpdateVersionBean bean, OnUpdateVersionListener listener) {
        super(context);
        this.bean = bean;
        this.listener = listener;
    }


    @Override
    public int getLayout() {
        return R.layout.dialog_update_version;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        if (bean != null) {
            tvVersionName.setText(bean.getVersion_number());
            // maincontent is parsed as HTML, so markup such as line breaks or bold text in the
            // notes is rendered, not shown as raw text.
            tvContent.setText(Html.fromHtml(bean.getMaincontent()));
            btnUpdate.setBtnEnabled(true);
            tvCancel.setOnClickListener(view -> dismiss());
            //1 强制更新
            if (bean.getState() == 1) {
                setCanceledOnTouchOutside(false);
                tvCancel.setVisibility(View.GONE);
            }
            btnUpdate.setOnClickListener(view -> {
                // With no listener, clicking update does nothing and the dialog stays open.
                if (listener != null) {
                    listener.update(bean.getDownload_link());
                    dismiss();
                }
            });
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onBackPressed() {
        //1 强制更新
        if (bean != null && bean.getState() == 1) {
            LogUtils.i("强制更新");
        } else {
            dismiss();
        }
    }

    public interface OnUpdateVersionListener {
        /**
         * Receives the bean's download_link unchanged.
         */
        void update(String downloadUrl);
    }
}
