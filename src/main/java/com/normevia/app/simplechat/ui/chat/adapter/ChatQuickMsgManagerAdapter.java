/*
 * Lists quick-reply entries for managing them, in one of two modes set by setIsLeft: with isLeft
 * true rows can be swiped and show an edit action, with it false swiping is off and a move handle
 * shows instead. Entries with reply images get the same blue text and trailing icon as in the
 * plain quick-message list.
 */
package com.normevia.app.simplechat.ui.chat.adapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.chat.bean.ChatQuickMsgBean;
import com.normevia.app.simplechat.ui.moment.util.CenterAlignImageSpan;
import com.normevia.app.simplechat.util.dp.DpUtils;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.List;

public class ChatQuickMsgManagerAdapter extends BaseQuickAdapter<ChatQuickMsgBean, BaseViewHolder> {
    /**
     * Starts true, so rows are swipeable and show edit until setIsLeft(false) is called.
     */
    private boolean isLeft = true;
    public ChatQuickMsgManagerAdapter(List<ChatQuickMsgBean> data) {
        super(R.layout.rv_item_quick_msg_manager, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatQuickMsgBean item) {
        SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.swipe_menu);
        if (isLeft) {
            swipeMenuLayout.setSwipeEnable(true);
            helper.setVisible(R.id.iv_move, false);
            helper.setVisible(R.id.tv_edit, true);
        } else {
            swipeMenuLayout.setSwipeEnable(false);
            helper.setVisible(R.id.iv_move, true);
            helper.setVisible(R.id.tv_edit, false);
        }
        helper.setText(R.id.tv_content, item.getMaincontent());
        // Taps on delete and edit reach the adapter's item-child click listener rather than the
        // whole-row listener.
        helper.addOnClickListener(R.id.tv_delete, R.id.tv_edit);
        // Two characters are appended and covered by a 20 by 17 dp icon, so for maincontent "Hi"
        // the span runs from 2 to 4.
        if (item.getReply_images_arr() != null && item.getReply_images_arr().size() > 0) {
            helper.setTextColor(R.id.tv_content, mContext.getResources().getColor(R.color.color_2D7CFD));
            String mSource = item.getMaincontent() + "图片";
            SpannableString spannableString = new SpannableString(mSource);
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_icon_chat_qucik_img);
            drawable.setBounds(0, 0, DpUtils.dp2px(mContext, 20), DpUtils.dp2px(mContext, 17));
            CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);
            spannableString.setSpan(span, item.getMaincontent().length(), item.getMaincontent().length() + 2, 1);   //用图标替换末尾的"图片"两字
            helper.setText(R.id.tv_content, spannableString);
        } else {
            helper.setTextColor(R.id.tv_content, mContext.getResources().getColor(R.color.color_282F3E));
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, since convert reads isLeft only while binding.
     */
    public void setIsLeft(boolean isLeft) {
        this.isLeft = isLeft;
        notifyDataSetChanged();
    }
}
