/*
 * Binds each image URL string to a cell. An entry EmptyUtils judges empty shows the default
 * picture with the delete icon hidden; any other entry loads the URL and shows the delete icon.
 * Delete taps go to the adapter's child-click listener.
 */
package com.normevia.app.simplechat.ui.setting.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.util.empty.EmptyUtils;
import com.normevia.app.simplechat.util.glide.GlideUtils;

import java.util.List;

public class ImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImgAdapter(int layoutResId, @org.jetbrains.annotations.Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (EmptyUtils.isEmpty(item)) {
            helper.setImageResource(R.id.iv_img, R.mipmap.ic_icon_img_default);
            helper.setVisible(R.id.iv_delete, false);
        } else {
            GlideUtils.loadImgAsCenter(mContext, item, (ImageView) helper.getView(R.id.iv_img));
            helper.setVisible(R.id.iv_delete, true);
        }
        // Registered even when the icon is hidden; a hidden view receives no taps, so empty cells
        // report no deletes.
        helper.addOnClickListener(R.id.iv_delete);
    }
}
