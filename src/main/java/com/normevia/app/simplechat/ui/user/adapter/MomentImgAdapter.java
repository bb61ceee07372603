/*
 * Shows each DynamicDataBean of a user as an image in a BaseQuickAdapter list. Each row inflates
 * rv_item_moment_img and loads the item's imgurl into iv_img through GlideUtils with centre
 * scaling.
 */
package com.normevia.app.simplechat.ui.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.user.bean.UserInfoBean;
import com.normevia.app.simplechat.util.glide.GlideUtils;

import java.util.List;

public class MomentImgAdapter extends BaseQuickAdapter<UserInfoBean.DynamicDataBean, BaseViewHolder> {
    public MomentImgAdapter(List<UserInfoBean.DynamicDataBean> data) {
        super(R.layout.rv_item_moment_img,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoBean.DynamicDataBean item) {
        GlideUtils.loadImgAsCenter(mContext,item.getImgurl(),helper.getView(R.id.iv_img));
    }
}
