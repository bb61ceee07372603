/*
 * Binds new-message notification rows, picking one of four layouts by the bean's type: 1, 2 and 3
 * get their own layouts and any other value gets the default one. Every row gets avatar, nickname,
 * date and a preview of the moment, which is its first image when images exist and its text
 * otherwise. Comment rows show the comment text, and reply rows show a bold "回复 name：" prefix
 * before it. The avatar is reported as a child click to the host activity.
 */
package com.normevia.app.simplechat.ui.moment.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.moment.bean.NewMessageListBean;
import com.normevia.app.simplechat.util.glide.GlideUtils;

import java.util.List;

/**
 * 类描述：新消息适配器
 */
public class NewMessageAdapter extends BaseQuickAdapter<NewMessageListBean, BaseViewHolder> {


    private static final int TYPE_FABULOUS = 1;
    private static final int TYPE_COMMENT = 2;
    private static final int TYPE_REPLY = 3;
    private static final int TYPE_DEFAULT = 0;
    private static final int FABULOUS = R.layout.rv_item_new_msg_fabulous;
    private static final int COMMENT = R.layout.rv_item_new_msg_comment;
    private static final int REPLY = R.layout.rv_item_new_msg_reply;
    private static final int DEFAULT = R.layout.rv_item_chat_message_default;

    public NewMessageAdapter(List<NewMessageListBean> data) {

        super(data);
        setMultiTypeDelegate(new MultiTypeDelegate<NewMessageListBean>() {
            @Override
            protected int getItemType(NewMessageListBean newMessageListBean) {
                // Type 2 selects the COMMENT layout; type 0 or 7 falls through to the DEFAULT
                // layout.
                if (newMessageListBean.getType() == 1) {
                    return TYPE_FABULOUS;
                } else if (newMessageListBean.getType() == 2) {
                    return TYPE_COMMENT;
                } else if (newMessageListBean.getType() == 3) {
                    return TYPE_REPLY;
                }

                return TYPE_DEFAULT;
            }

        });
        getMultiTypeDelegate().registerItemType(TYPE_FABULOUS, FABULOUS)
                .registerItemType(TYPE_COMMENT, COMMENT)
                .registerItemType(TYPE_REPLY, REPLY)
                .registerItemType(TYPE_DEFAULT, DEFAULT);


    }

    @Override
    protected void convert(BaseViewHolder helper, NewMessageListBean item) {

        // These ids are set on every row regardless of type, so each registered layout is expected
        // to contain them.
        GlideUtils.loadImg(mContext, item.getMember_avatar(), (ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_nick_name, item.getMember_nickname());

        // The image and text previews are toggled together, so a recycled holder never shows both.
        if (item.getDynamic_images() != null && item.getDynamic_images().size() > 0) {
            helper.setVisible(R.id.iv_moment_img, true);
            helper.setVisible(R.id.tv_moment_content, false);
            try {

                // An error while reading or loading the first image is only logged, and the image
                // view stays visible.
                GlideUtils.loadImgAsCenter(mContext, item.getDynamic_images().get(0).getImgurl(), (ImageView) helper.getView(R.id.iv_moment_img));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            helper.setVisible(R.id.iv_moment_img, false);
            helper.setVisible(R.id.tv_moment_content, true);
            helper.setText(R.id.tv_moment_content, item.getDynamic_content());
        }

        helper.setText(R.id.tv_date, item.getCreatetime());

        // Type 1 rows set no content text.
        if (item.getType() == 2) {
            helper.setText(R.id.tv_content, item.getReview_content());
        }
        if (item.getType() == 3) {

            // Because both values are escaped, markup in them shows as text: a nickname "<b>"
            // renders literally. String.valueOf turns a null into the text "null".
            TextView content = helper.getView(R.id.tv_content);

            // 用户输入的内容先转义，避免被当作 HTML 解析
            content.setText(Html.fromHtml("回复" + "<strong>" + TextUtils.htmlEncode(String.valueOf(item.getBymember_nickname())) + "：</strong>" + TextUtils.htmlEncode(String.valueOf(item.getReview_content()))));
        }

        helper.addOnClickListener(R.id.iv_head);
    }
}
