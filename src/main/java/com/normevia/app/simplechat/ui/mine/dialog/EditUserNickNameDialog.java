/*
 * Shows a dialog for entering a new nickname. On commit it checks that the field is not empty,
 * passes the text to the caller's listener and then closes.
 */
package com.normevia.app.simplechat.ui.mine.dialog;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseDialog;
import com.normevia.app.simplechat.util.empty.EmptyUtils;

public class EditUserNickNameDialog extends BaseDialog {

    @BindView(R.id.et_nick_name)
    EditText etNickName;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    private String nickName;
    private OnEditNickNameListener listener;

    public EditUserNickNameDialog(Context context, String nickName, OnEditNickNameListener listener) {
        super(context);
        this.nickName = nickName;
        this.listener = listener;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_edit_user_nickname;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The current name is set only as a hint, so the field itself starts empty and the user
        // must type a name before committing.
        etNickName.setHint(nickName);
        tvCancel.setOnClickListener(v -> dismiss());
        tvCommit.setOnClickListener(v -> {
            // For empty input the dialog shows an error and stays open, and the listener is not
            // called.
            if (EmptyUtils.isEmpty(etNickName.getText().toString())) {
                showError("请输入昵称");
                return;
            }
            // The listener may be null; the dialog still closes after a valid commit.
            if (null != listener) {
                listener.editNickName(etNickName.getText().toString());
            }
            dismiss();
        });
    }

    @Override
    public void initPresenter() {

    }

    public interface OnEditNickNameListener {
        void editNickName(String nickName);
    }

}
