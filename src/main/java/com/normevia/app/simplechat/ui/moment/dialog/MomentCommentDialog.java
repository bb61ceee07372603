/*
 * Bottom-anchored, full-width dialog for typing a comment. initView pins the window to the screen
 * bottom and opens the soft keyboard on the text field. On commit, blank text is rejected with an
 * error; otherwise the text and the user id given at construction go to the listener before the
 * dialog closes.
 */
package com.normevia.app.simplechat.ui.moment.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseDialog;
import com.normevia.app.simplechat.util.app.AppHelper;
import com.normevia.app.simplechat.util.empty.EmptyUtils;

public class MomentCommentDialog extends BaseDialog {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    private OnCommentListener listener;
    /**
     * Passed back unchanged as the second argument of every comment callback.
     */
    private String commentUserId;

    public MomentCommentDialog(Context context,String commentUserId, OnCommentListener listener) {
        super(context);
        this.listener = listener;
        this.commentUserId = commentUserId;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvCommit.setOnClickListener(v -> {
            // Blank input stops here with an error and leaves the dialog open for another try.
            if (EmptyUtils.isEmpty(etContent.getText().toString())){
                showError("请输入评论内容");
                return;
            }
            if (listener != null){
                listener.comment(etContent.getText().toString(),commentUserId);
            }
            // Dismisses even when no listener is set, in which case the typed text is simply
            // dropped.
            dismiss();
        });
        AppHelper.showSoftKeyboard(etContent, context);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_moment_comment;
    }

    @Override
    public void initData() {

    }

    public interface OnCommentListener{
        void comment(String content,String userId);
    }
}
