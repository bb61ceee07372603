/*
 * Single-button notice dialog that shows an optional title and the given content; its confirm
 * button calls the listener when one was supplied and always dismisses afterwards.
 */
package com.normevia.app.simplechat.ui.publicui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseDialog;
import com.normevia.app.simplechat.util.empty.EmptyUtils;

public class PublicTipsDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private String title;
    private String content;
    private OnPublicTipsClickListener listener;

    public PublicTipsDialog(Context context, String title, String content, OnPublicTipsClickListener listener) {
        super(context);
        this.title = title;
        this.content = content;
        this.listener = listener;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_public_tips;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // A null or empty title leaves the title view as the layout defines it; only a non-empty
        // one is written and made visible.
        if (EmptyUtils.isNotEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        tvContent.setText(content);
        tvConfirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.publicTips();
            }
            dismiss();
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Invoked before dismiss, so the dialog is still showing while the callback runs.
     */
    public interface OnPublicTipsClickListener {
        void publicTips();
    }
}
