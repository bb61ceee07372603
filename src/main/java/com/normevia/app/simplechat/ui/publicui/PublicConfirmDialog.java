/*
 * Shows a message with cancel and confirm buttons, where the constructor's title and confirm label
 * override the layout only when non-empty. Cancel simply dismisses, while confirm calls the
 * listener, if one is set, and then dismisses.
 */
package com.normevia.app.simplechat.ui.publicui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseDialog;
import com.normevia.app.simplechat.util.empty.EmptyUtils;

public class PublicConfirmDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private String title;
    private String content;
    private String confirm;
    private OnPublicConfirmClickListener listener;

    /**
     * The listener is read at click time, so replacing it here takes effect even after the dialog
     * is shown, and null makes confirm only dismiss.
     */
    public void setListener(OnPublicConfirmClickListener listener) {
        this.listener = listener;
    }

    public PublicConfirmDialog(Context context, String title, String content, String confirm, OnPublicConfirmClickListener listener) {
        super(context);
        this.title = title;
        this.content = content;
        this.confirm = confirm;
        this.listener = listener;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_public_confirm;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        if (EmptyUtils.isNotEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        // Content is set unconditionally, so a null or empty string leaves the body blank.
        tvContent.setText(content);

        tvCancel.setOnClickListener(v -> dismiss());
        if (EmptyUtils.isNotEmpty(confirm)) {
            tvConfirm.setText(confirm);
        }
        tvConfirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.publicConfirm();
            }
            dismiss();
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Fired once per confirm tap, before the dialog is dismissed.
     */
    public interface OnPublicConfirmClickListener {
        void publicConfirm();
    }
}
