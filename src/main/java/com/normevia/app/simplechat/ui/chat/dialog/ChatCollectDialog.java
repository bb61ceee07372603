/*
 * Shows a confirmation dialog before sending a collected chat item. It fills in a head image, a
 * nickname and a bracketed preview of the item, then passes the remark typed by the user to
 * OnChatCollectListener when send is tapped. All display data comes in through the constructor and
 * is drawn in initView, which also wires both buttons to close the dialog.
 */
package com.normevia.app.simplechat.ui.chat.dialog;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseDialog;
import com.normevia.app.simplechat.util.empty.EmptyUtils;
import com.normevia.app.simplechat.util.glide.GlideUtils;
import com.normevia.app.simplechat.view.imageview.RoundImageView;

/**
 * app 聊天页面弹窗
 */
public class ChatCollectDialog extends BaseDialog {


    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_send)
    TextView tvSend;

    /**
     * imgContent only picks the preview text: when it is non-empty, the image placeholder is shown
     * and content is ignored.
     */
    private String head, nickName, content, imgContent;
    private OnChatCollectListener listener;

    public ChatCollectDialog(Context context, String head, String nickName, String content, String imgContent, OnChatCollectListener listener) {
        super(context);
        this.head = head;
        this.nickName = nickName;
        this.listener = listener;
        this.content = content;
        this.imgContent = imgContent;
    }

    @Override
    public void initView() {
        GlideUtils.loadImg(context, head, ivHead);
        tvNickName.setText(nickName);
        // For example, content "hi" with an empty imgContent shows "[hi]", while any non-empty
        // imgContent shows "[图片]". A null content is concatenated as "[null]".
        if(EmptyUtils.isEmpty(imgContent)) {
            tvContent.setText("["+content+"]");
        } else {
            tvContent.setText("[图片]");
        }
        tvCancel.setOnClickListener(view -> {
            dismiss();
        });
        // With no listener the remark is dropped, but the dialog still closes. The remark is
        // passed as typed and may be an empty string.
        tvSend.setOnClickListener(view -> {
            if(listener != null) {
                listener.sendCollect(etRemark.getText().toString());
            }

            dismiss();
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayout() {
        return R.layout.dialog_chat_collect;
    }

    @Override
    public void initPresenter() {

    }


    public interface OnChatCollectListener {
        void sendCollect(String remark);
    }
}
