/*
 * Edits a nickname in a dialog that starts filled with the current name. Confirm returns the
 * entered text through OnGroupNameListener and closes the dialog, but only when the text is not
 * empty.
 */
package com.normevia.app.simplechat.ui.chat.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseDialog;
import com.normevia.app.simplechat.util.empty.EmptyUtils;

public class ChatGroupNicknameDialog extends BaseDialog {


    @BindView(R.id.et_nick_name)
    EditText etNickName;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private String name;
    private OnGroupNameListener listener;


    public ChatGroupNicknameDialog(Context context, String name, OnGroupNameListener listener) {
        super(context);
        this.name = name;
        this.listener = listener;
    }

    @Override
    public void initView() {
        // Prefilling means that confirming without editing sends the original name back unchanged.
        etNickName.setText(name);
        tvCancel.setOnClickListener(view -> {
            dismiss();
        });
        tvConfirm.setOnClickListener(view -> {
            String s = etNickName.getText().toString();
            // Empty input leaves the dialog open with an error message and never reaches the
            // listener.
            if(EmptyUtils.isEmpty(s)) {
                showError("请输入昵称");
                return;
            }
            // When the listener is null, a valid name is discarded but the dialog still closes.
            if(listener != null) {
                listener.groupName(s);
            }
            dismiss();

        });
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayout() {
        return R.layout.dialog_chat_grou_nickname;
    }

    @Override
    public void initPresenter() {

    }

    public interface OnGroupNameListener {
        void groupName(String name);
    }
}
