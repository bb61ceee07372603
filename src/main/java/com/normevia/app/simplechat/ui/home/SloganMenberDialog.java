/*
 * Dialog that shows a searched user's avatar, display name, number and signature, with cancel and
 * add-friend buttons. The display name is the remark name when that is not empty, otherwise the
 * nickname. Add hands the member id and that same name to the optional listener and then
 * dismisses. data must be non-null, because initView reads it right away.
 */
package com.normevia.app.simplechat.ui.home;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseDialog;
import com.normevia.app.simplechat.ui.user.bean.UserInfoBean;
import com.normevia.app.simplechat.util.empty.EmptyUtils;
import com.normevia.app.simplechat.util.glide.GlideUtils;
import com.normevia.app.simplechat.view.imageview.RoundImageView;

public class SloganMenberDialog extends BaseDialog {

    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_add_friend)
    TextView tvAddFriend;

    private UserInfoBean data;
    private OnSloganAddFriendListener listener;


    public SloganMenberDialog(Context context, UserInfoBean data, OnSloganAddFriendListener listener) {
        super(context);
        this.data = data;
        this.listener = listener;
    }


    @Override
    public void initView() {
        GlideUtils.loadImg(context, data.getAvatar(), ivHead);
        // The same remark-over-nickname choice is repeated in the add callback, so the shown name
        // and the name passed to addFriend always match.
        tvNickName.setText(EmptyUtils.isNotEmpty(data.getRemarks_name()) ? data.getRemarks_name() : data.getNickname());
        // The label prefix is taken from the app_name string resource, so it follows the app's
        // localized name.
        tvUserId.setText(context.getResources().getString(R.string.app_name) + "号:" + data.getChatnumber());
        tvSign.setText("个性签名:" + data.getBio());
        tvCancel.setOnClickListener(v -> {
            dismiss();
        });
        tvAddFriend.setOnClickListener(v -> {
            if (listener != null) {
                // The member id, not chatnumber, identifies the user to the listener, and the
                // dialog closes after the call or when no listener is set.
                listener.addFriend(data.getMember_id(), EmptyUtils.isNotEmpty(data.getRemarks_name()) ? data.getRemarks_name() : data.getNickname());
            }
            dismiss();
        });
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {

    }


    @Override
    public int getLayout() {
        return R.layout.dialog_slogan_member;
    }

    /**
     * Callback for the add button, receiving the member id and the chosen display name.
     */
    public interface OnSloganAddFriendListener {
        void addFriend(int member_id, String friendName);
    }
}
