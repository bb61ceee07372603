/*
 * Binds each collected chat item to a list row that shows either its text or its image, never
 * both. convert picks the mode from whether the item has an image URL. It then rebuilds the date
 * label's layout params so the label sits under whichever view is visible. Taps on the delete
 * button and the content area are reported through the adapter's child click listener.
 */
package com.normevia.app.simplechat.ui.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.chat.bean.ChatCollectBean;
import com.normevia.app.simplechat.util.dp.DpUtils;
import com.normevia.app.simplechat.util.empty.EmptyUtils;
import com.normevia.app.simplechat.util.glide.GlideUtils;

import java.util.List;

public class ChatCollectAdapter extends BaseQuickAdapter<ChatCollectBean, BaseViewHolder> {

    public ChatCollectAdapter(List<ChatCollectBean> data) {
        super(R.layout.rv_item_chat_collect, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatCollectBean item) {
        TextView tvContent = helper.getView(R.id.tv_content);
        ImageView ivImg = helper.getView(R.id.iv_img);
        TextView tvDate = helper.getView(R.id.tv_date);
        // The date line joins the nickname and the creation time with four spaces.
        tvDate.setText(item.getNickname()+"    "+item.getCreatetime());
        if (EmptyUtils.isEmpty(item.getCollectimage())){
            tvContent.setText(item.getCollectdetail());
            tvContent.setVisibility(View.VISIBLE);
            ivImg.setVisibility(View.GONE);
            // New params are built on every bind because rows are recycled, so a reused row cannot
            // keep the date anchored to a hidden view; leftToLeft 0 is ConstraintLayout's parent
            // id, which aligns the label to the row's left edge.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            params.topToBottom = R.id.tv_content;
            params.topMargin = DpUtils.dp2px(mContext, 20);
            params.leftToLeft = 0;
            params.leftMargin = DpUtils.dp2px(mContext, 15);
            tvDate.setLayoutParams(params);
        }else {
            // Image rows give the date a 16dp left margin, while text rows use 15dp.
            GlideUtils.loadImgAsCenter(mContext,item.getCollectimage(),ivImg);
            tvContent.setVisibility(View.GONE);
            ivImg.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            params.topToBottom = R.id.iv_img;
            params.topMargin = DpUtils.dp2px(mContext, 20);
            params.leftToLeft = 0;
            params.leftMargin = DpUtils.dp2px(mContext, 16);
            tvDate.setLayoutParams(params);
        }

        // Registering these child clicks on each bind lets the host's item-child listener receive
        // tv_delete and cons_content taps by id.
        helper.addOnClickListener(R.id.tv_delete,R.id.cons_content);
    }
}
