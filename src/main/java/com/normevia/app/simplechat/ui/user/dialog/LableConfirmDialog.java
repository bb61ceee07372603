/*
 * Confirmation dialog with a title, a message and cancel and confirm buttons, inflated from the
 * shared public-confirm layout. The constructor only stores the texts and the listener, and
 * initView later applies them to the bound views and wires both buttons. Either button dismisses
 * the dialog, and the optional listener learns which one was pressed.
 */
package com.normevia.app.simplechat.ui.user.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseDialog;
import com.normevia.app.simplechat.util.empty.EmptyUtils;

/**
 * 公共确认dialog
 */

public class LableConfirmDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private String title;
    private String content;
    private String confirm;
    private OnLableConfirmClickListener listener;

    public LableConfirmDialog(Context context, String title, String content, String confirm, OnLableConfirmClickListener listener) {
        super(context);
        this.title = title;
        this.content = content;
        this.confirm = confirm;
        this.listener = listener;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayout() {
        return R.layout.dialog_public_confirm;
    }

    @Override
    public void initView() {
        // The title view is filled and made visible only when a non-empty title was given;
        // otherwise the layout's own state for it is left untouched.
        if (EmptyUtils.isNotEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        tvContent.setText(content);
        // Cancel dismisses before notifying the listener, whereas confirm notifies first and
        // dismisses afterwards.
        tvCancel.setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.publicCancel();
            }
        });
        // An empty or missing confirm label keeps the button text defined in the layout.
        if (EmptyUtils.isNotEmpty(confirm)) {
            tvConfirm.setText(confirm);
        }
        tvConfirm.setOnClickListener(view -> {
            if (listener != null) {
                listener.publicConfirm();
            }
            dismiss();
        });
    }

    @Override
    public void initData() {

    }

    public interface OnLableConfirmClickListener {
        void publicCancel();
        void publicConfirm();
    }
}
