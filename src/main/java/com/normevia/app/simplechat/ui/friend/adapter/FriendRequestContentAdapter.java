/*
 * Binds one friend request row, showing the avatar, nickname and message. It switches between an
 * action button and a status label according to the request's state code.
 */
package com.normevia.app.simplechat.ui.friend.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.friend.bean.FriendRequestBean;
import com.normevia.app.simplechat.util.glide.GlideUtils;

import java.util.List;

public class FriendRequestContentAdapter extends BaseQuickAdapter<FriendRequestBean.OneDataBean, BaseViewHolder> {

    public FriendRequestContentAdapter(List<FriendRequestBean.OneDataBean> data) {
        super(R.layout.rv_item_friend_request_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendRequestBean.OneDataBean item) {
        ImageView ivHead = helper.getView(R.id.iv_head);
        GlideUtils.loadImg(mContext, item.getAvatar(), ivHead);
        helper.setText(R.id.tv_nick_name, item.getNickname());
        helper.setText(R.id.tv_remark, item.getDescription());
        // States -2, -1 and 1 hide the button and show the matching status text, while 0 shows the
        // button and hides the label. Any other value sets neither view, so both keep their
        // previous visibility.
        switch (item.getState()) {
            case -2://过期
                helper.setVisible(R.id.btn_send, false);
                helper.setVisible(R.id.tv_state, true);
                helper.setText(R.id.tv_state, "已过期");
                break;
            case -1://拒绝
                helper.setVisible(R.id.btn_send, false);
                helper.setVisible(R.id.tv_state, true);
                helper.setText(R.id.tv_state, "已拒绝");
                break;
            case 0://待处理
                helper.setVisible(R.id.btn_send, true);
                helper.setVisible(R.id.tv_state, false);
                break;
            case 1://通过
                helper.setVisible(R.id.btn_send, false);
                helper.setVisible(R.id.tv_state, true);
                helper.setText(R.id.tv_state, "已添加");
                break;
        }
        // The button is registered for child clicks in every state, but it can be tapped only when
        // visible, which in the cases above means state 0.
        helper.addOnClickListener(R.id.btn_send);
    }
}
