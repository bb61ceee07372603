/*
 * Confirms sharing a contact card into a chat. The top of the dialog shows the recipient, which is
 * either a user or a group depending on the constructor used. Below it is the label of the contact
 * being shared. On send, the shared FriendCityBean and the typed remark go to
 * OnChatShareUserListener, and both buttons close the dialog.
 */
package com.normevia.app.simplechat.ui.chat.dialog;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseDialog;
import com.normevia.app.simplechat.ui.friend.bean.FriendCityBean;
import com.normevia.app.simplechat.ui.group.bean.GroupInfoBean;
import com.normevia.app.simplechat.ui.user.bean.UserInfoBean;
import com.normevia.app.simplechat.util.empty.EmptyUtils;
import com.normevia.app.simplechat.util.glide.GlideUtils;
import com.normevia.app.simplechat.view.imageview.RoundImageView;

/**
 * app 分享名片
 */
public class ChatShareUserDialog extends BaseDialog {


    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_share_name)
    TextView tvShareName;
    @BindView(R.id.et_share_remark)
    EditText etShareRemark;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_send)
    TextView tvSend;

    /**
     * Each constructor sets just one of these two, leaving the other null. initView uses that null
     * to decide which one to display.
     */
    private UserInfoBean userInfoBean;
    private GroupInfoBean groupInfoBean;
    /**
     * The contact being shared, as opposed to the recipient shown at the top; it is the object
     * returned through the listener.
     */
    private FriendCityBean bean;
    private OnChatShareUserListener listener;

    public ChatShareUserDialog(Context context, UserInfoBean userInfoBean, FriendCityBean bean, OnChatShareUserListener listener) {
        super(context);
        this.userInfoBean = userInfoBean;
        this.bean = bean;
        this.listener = listener;
    }

    public ChatShareUserDialog(Context context, GroupInfoBean groupInfoBean, FriendCityBean bean, OnChatShareUserListener listener) {
        super(context);
        this.groupInfoBean = groupInfoBean;
        this.bean = bean;
        this.listener = listener;
    }

    @Override
    public void initView() {
        // A null userInfoBean sends control to the group branch, which then relies on
        // groupInfoBean having been set by the second constructor.
        if (userInfoBean != null) {
            GlideUtils.loadImg(context, userInfoBean.getAvatar(), ivHead);
            tvNickName.setText(userInfoBean.getNickname());
        } else {
            GlideUtils.loadImg(context, groupInfoBean.getGroup_image(), ivHead);
            tvNickName.setText(groupInfoBean.getGroup_name());
        }

        // The remark name wins over the nickname. For example, remarks_name "Ann" shows
        // "[个人名片]Ann", while an empty remarks_name falls back to the contact's nickname after the
        // same prefix.
        if(EmptyUtils.isEmpty(bean.getRemarks_name())) {
            tvShareName.setText("[个人名片]"+bean.getNickname());
        } else {
            tvShareName.setText("[个人名片]"+bean.getRemarks_name());
        }

        tvCancel.setOnClickListener(view -> {
            dismiss();
        });
        // The listener gets the shared bean, not the recipient, plus the remark, which may be
        // empty. The dialog closes even when the listener is null.
        tvSend.setOnClickListener(view -> {
            if(listener!=null) {
                listener.shareUser(bean, etShareRemark.getText().toString());
            }
            dismiss();
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayout() {
        return R.layout.dialog_chat_share_user;
    }

    @Override
    public void initPresenter() {

    }


    /**
     * The callback receives the shared contact bean first and the remark text second.
     */
    public interface OnChatShareUserListener {
        void shareUser(FriendCityBean userInfoBean, String remark);
    }
}
