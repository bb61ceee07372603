/*
 * Binds comment rows on a moment's detail screen into one layout: avatar, name, date and text,
 * plus a quoted box for the comment being replied to. The quoted box is hidden when there is no
 * replied-to data, and the more icon is reported as a child click to the host.
 */
package com.normevia.app.simplechat.ui.moment.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.moment.bean.MomentCommentBean;
import com.normevia.app.simplechat.util.glide.GlideUtils;

import java.util.List;

/**
 * 类描述：动态详情回复适配器
 */
public class MomentCommentAdapter extends BaseQuickAdapter<MomentCommentBean, BaseViewHolder> {

    public MomentCommentAdapter(List<MomentCommentBean> data) {
        super(R.layout.rv_item_moment_info_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MomentCommentBean item) {
        GlideUtils.loadImg(mContext,item.getAvatar(), (ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_nick_name, item.getNickname());
        helper.setText(R.id.tv_date, item.getCreatetime());
        helper.setText(R.id.tv_content, item.getReview_content());

        ConstraintLayout consComment = helper.getView(R.id.cons_comment);

        if (item.getBy_review_data() == null) {
            consComment.setVisibility(View.GONE);
        } else {
            consComment.setVisibility(View.VISIBLE);
            // A full-width colon follows the quoted nickname, so a nickname "A" shows as "A："
            // before the replied-to text.
            helper.setText(R.id.tv_comment_nick_name, item.getBy_review_data().getBy_nickname() + "：");
            helper.setText(R.id.tv_comment_content, item.getBy_review_data().getBy_review_content());
        }

        helper.addOnClickListener(R.id.iv_more);
    }
}
