/*
 * Dialog that shows a searched group's image, name and custom number, with a cancel button and an
 * add button. Add calls the optional listener's addGroup and then dismisses, and cancel only
 * dismisses. data must be non-null, because initView reads it right away.
 */
package com.normevia.app.simplechat.ui.home;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseDialog;
import com.normevia.app.simplechat.ui.chat.bean.GroupSearchBean;
import com.normevia.app.simplechat.util.glide.GlideUtils;
import com.normevia.app.simplechat.view.imageview.RoundImageView;

public class SloganGroupDialog extends BaseDialog {

    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_add_friend)
    TextView tvAddFriend;

    private GroupSearchBean data;
    private OnSloganGroupListener listener;


    public SloganGroupDialog(Context context, GroupSearchBean data, OnSloganGroupListener listener) {
        super(context);
        this.data = data;
        this.listener = listener;
    }


    @Override
    public void initView() {
        GlideUtils.loadImg(context, data.getGroup_image(), ivHead);
        tvNickName.setText(data.getGroup_name());
        // The custom number is shown after a fixed label and is not the group's internal id.
        tvUserId.setText("群号:" + data.getCustom_number());

        tvCancel.setOnClickListener(v -> {
            dismiss();
        });
        // The dialog dismisses after the callback whether or not a listener was given.
        tvAddFriend.setOnClickListener(v -> {
            if (listener != null) {
                listener.addGroup();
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
        return R.layout.dialog_slogan_group;
    }

    public interface OnSloganGroupListener {
        void addGroup();
    }
}
