/*
 * Binds each blocked-list entry's nickname, creation time and avatar into the row layout passed to
 * the constructor, and forwards taps on its delete area to the adapter's child-click listener.
 */
package com.normevia.app.simplechat.ui.setting.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.setting.bean.BlackListBean;
import com.normevia.app.simplechat.util.glide.GlideUtils;

import java.util.List;

public class BlackListAdapter extends BaseQuickAdapter<BlackListBean, BaseViewHolder> {

    public BlackListAdapter(int layoutResId, @org.jetbrains.annotations.Nullable List<BlackListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlackListBean item) {
        helper.setText(R.id.tv_nick_name, item.getNickname());
        helper.setText(R.id.tv_date, item.getCreatetime());
        GlideUtils.loadImg(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_head));
        // This only marks the view; the handler is whatever item-child-click listener the owner
        // sets on this adapter.
        helper.addOnClickListener(R.id.ll_delete);
    }

}
