/*
 * Dialog that lets the user edit a remark and hand it back to the caller. The constructor stores a
 * listener, and initView wires the two buttons and pre-fills the text field. Only the commit
 * button reports the text; cancel just closes.
 */
package com.normevia.app.simplechat.ui.home.dialog;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseDialog;
import com.normevia.app.simplechat.util.UserInfoUtil;

public class AddFriendDialog extends BaseDialog {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_remark)
    EditText etRemark;
    private OnAddFriendRemarkListener listener;

    public AddFriendDialog(Context context,OnAddFriendRemarkListener listener) {
        super(context);
        this.listener=listener;
    }

    @Override
    public void initView() {
        tvCancel.setOnClickListener(v -> {
            dismiss();
        });
        // Commit reports the field's current text, possibly empty, and dismisses either way; with
        // a null listener it only dismisses.
        tvCommit.setOnClickListener(v -> {
            if (listener != null) {
                listener.remark(etRemark.getText().toString());
            }
            dismiss();
        });
        // Pre-fills a greeting prefix followed by the stored nickname, so committing without edits
        // still sends non-empty text.
        etRemark.setText("我是"+ UserInfoUtil.getUserNickName());
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayout() {
        return R.layout.dialog_add_friend;
    }

    @Override
    public void initPresenter() {

    }

    public interface OnAddFriendRemarkListener{
        public void remark(String remark);
    }
}
