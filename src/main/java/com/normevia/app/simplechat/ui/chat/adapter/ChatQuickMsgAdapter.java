/*
 * Shows each quick-reply entry as one line of text, marking entries that carry reply images with a
 * blue colour and a trailing image icon.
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

import java.util.List;

public class ChatQuickMsgAdapter extends BaseQuickAdapter<ChatQuickMsgBean, BaseViewHolder> {
    public ChatQuickMsgAdapter(List<ChatQuickMsgBean> data) {
        super(R.layout.rv_item_chat_quick_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatQuickMsgBean item) {
        helper.setText(R.id.tv_content, item.getMaincontent());
        // With at least one reply image, two characters are appended and covered by an icon span
        // of 20 by 17 dp; for maincontent "Hi" the source is four characters long and the span
        // covers indices 2 to 4.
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
            // The colour is reset here because a recycled row may still carry the blue from an
            // earlier entry.
            helper.setTextColor(R.id.tv_content, mContext.getResources().getColor(R.color.color_282F3E));
        }
    }
}
