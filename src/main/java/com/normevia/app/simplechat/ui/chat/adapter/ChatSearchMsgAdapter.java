/*
 * Shows text messages that matched a search, each with the single avatar and nickname given at
 * construction and a short snippet around the key with the key coloured. setKey must be called
 * before rows bind, and every item's body is cast to a text body.
 */
package com.normevia.app.simplechat.ui.chat.adapter;

import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.util.glide.GlideUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChatSearchMsgAdapter extends BaseQuickAdapter<EMMessage, BaseViewHolder> {
    private String head;
    private String nickName;
    /**
     * Search text; it is quoted before use, so characters such as dots match literally.
     */
    private String key;

    public ChatSearchMsgAdapter(int layoutResId, List<EMMessage> data, String head, String nickName) {
        super(layoutResId, data);
        this.head = head;
        this.nickName = nickName;
    }


    @Override
    protected void convert(BaseViewHolder helper, EMMessage item) {
        EMTextMessageBody textMessageBody = (EMTextMessageBody) item.getBody();
        GlideUtils.loadImg(mContext, head, (ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_nick_name, nickName);
        String content = textMessageBody.getMessage();
        Pattern pattern = Pattern.compile(Pattern.quote(key));
        Matcher matcher = pattern.matcher(content);
        String newMsg = "";
        // Each match rebuilds newMsg, so the snippet comes from the last match, and with no match
        // it stays empty; up to seven characters are kept on each side, with "..." where more were
        // cut. In "hello there my good friend" with key "good", the match starts at 15, giving
        // "...ere my good", and exactly seven characters follow it, so the result is "...ere my
        // good friend".
        while (matcher.find()) {
            int startIndex = matcher.start();
            int mEndIndex = matcher.end();
            if (startIndex > 7) {
                newMsg = "..." + content.substring(startIndex - 7, startIndex) + key;
            } else {
                newMsg = content.substring(0, startIndex) + key;
            }
            if (content.length() - mEndIndex > 7) {
                newMsg = newMsg + content.substring(mEndIndex, mEndIndex + 7) + "...";
            } else {
                newMsg = newMsg + content.substring(mEndIndex);
            }
        }
        helper.setText(R.id.tv_content, findSearch(mContext.getResources().getColor(R.color.color_2D7CFD), newMsg, Pattern.quote(key)));
    }

    /**
     * 对指定字符串内匹配的文字改变颜色。
     *
     * @param color   想要显示的颜色
     * @param content 指定的字符串
     * @param list    指定的字符
     * @return 返回处理后的 {@link SpannableString} 字符串。
     */
    public static SpannableString findSearch(int color, String content, String list) {
        // list is compiled as a regular expression, so callers pass a quoted string to match
        // literally; each match gets its own colour span.
        SpannableString builder = new SpannableString(content);
        //用于创建颜色样式
        ForegroundColorSpan colorSpan;
        Pattern pattern = Pattern.compile(list);
        Matcher matcher = pattern.matcher(builder);
        while (matcher.find()) {
            int startIndex = matcher.start();
            int mEndIndex = matcher.end();
            colorSpan = new ForegroundColorSpan(color);
            builder.setSpan(colorSpan, startIndex, mEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
